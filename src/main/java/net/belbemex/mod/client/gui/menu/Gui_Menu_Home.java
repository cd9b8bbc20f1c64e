/*
 * Drives the main menu's opening screens. Each frame it first fades out a black intro overlay with
 * a banner. Once the intro has finished, it slides in a welcome notification that stays until
 * Escape is pressed. It also holds the logic that takes a server list, pings each server, and
 * stores status lines and a running player total in a PingState. Asynchronous results are applied
 * only while that PingState is the same object as the static pingState field. Button clicks reach
 * the parent handler only after the intro fade has dropped to 0.1 or below.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiContainerPlayer;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.belbemex.mod.utilities.ping.MinecraftPingReply;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class Gui_Menu_Home extends GuiCustomMainMenu {
	private static final String GETTING_LIST_TEXT =
			EnumChatFormatting.DARK_RED + "Searching Servers..." + EnumChatFormatting.RESET;
	private static final String PINGING_TEXT =
			EnumChatFormatting.DARK_RED + "Pinging Servers..." + EnumChatFormatting.RESET;
	private static final int imageWidth = 247;
	private static final int imageHeight = 116;
	public static PingState pingState;
	private boolean init = false;

	/**
	 * Applies one ping result. The callbacks set up in handlePlayerCountList run it on
	 * Scheduler.client(). Results for a PingState that is no longer the static pingState are
	 * dropped, so a newer run is not mixed with an older one. playerCount starts at -1, and the
	 * first success lifts it to 0 before adding. For example, servers reporting 5 and 3 online
	 * give 5 and then 8, and each gets a line such as "Name: 5 / 20". A failed server adds nothing
	 * and gets "Not reachable". The summary becomes "Not reachable" only once every ping is back
	 * and none succeeded.
	 */
	private static void handlePingComplete(PingState state, int serverIndex,
										   MinecraftPingReply reply, Throwable x) {
		if (pingState == state) {
			state.completedPings++;
			Server server = state.servers.get(serverIndex);
			if (x == null) {
				int onlinePlayers = reply.getPlayers().getOnline();
				state.playerCount = Math.max(0, state.playerCount) + onlinePlayers;
				state.pingText = EnumChatFormatting.WHITE + "Survivors Online: " + state.playerCount + EnumChatFormatting.RESET;
				state.serverTexts.set(serverIndex,
						getServerStatusText(server,
								String.format("%s / %s",
										onlinePlayers,
										reply.getPlayers().getMax())));
			} else {
				state.serverTexts.set(serverIndex, getServerStatusText(server, "Not reachable"));
			}
			if (state.completedPings == state.servers.size() && state.playerCount == -1) {
				state.pingText = "Not reachable";
			}
		}
	}

	private static String getServerStatusText(Server server, String status) {
		return server.getName() + ": " + status;
	}

	@Override
	public void func_73866_w_() {
		this.setTitle("Main Menu");

		super.func_73866_w_();

		int x = field_146294_l / 2 - 173;

		this.addContainer(new GuiContainerPlayer(field_146294_l/2 + field_146294_l/10, this));

		// The init flag keeps refresh to the first call of this method on an instance, while the
		// player container is added on every call.
		if (!this.init) {
			this.refresh();

			this.init = true;
		}
	}

	public void refresh() {
	}

	/**
	 * Takes a fetched server list for state, but only if state is still current. It resets
	 * playerCount to -1 as the no-reply marker. It fills serverTexts with a mutable ArrayList of
	 * "Pinging..." lines, which handlePingComplete later overwrites by index; the ImmutableList
	 * default could not take those set calls. Each server is then pinged, with the loop index
	 * copied to thisI so the callback knows which slot to fill. On error the server list is left
	 * as it was and only the summary text changes.
	 */
	private void handlePlayerCountList(PingState state, List<Server> list, Throwable err) {
		if (pingState == state) {
			if (err == null) {
				state.pingText = PINGING_TEXT;
				state.servers = list;
				state.playerCount = -1;
				state.serverTexts = list.stream()
						.map(s -> getServerStatusText(s, "Pinging..."))
						.collect(Collectors.toCollection(ArrayList::new));
				for (int i = 0; i < list.size(); i++) {
					Server server = list.get(i);
					int thisI = i;
					server.getPingData(true)
							.whenCompleteAsync((reply, x) -> handlePingComplete(state, thisI, reply, x),
									Scheduler.client());
				}
			} else {
				err.printStackTrace();
				state.pingText = "Couldn't get server list";
			}
		}
	}

	@Override
	public void func_146284_a(GuiButton button) {
		// Parent button handling is skipped until the intro overlay has nearly faded, so clicks
		// made during the intro do nothing there; the switch below still runs.
		if (ClientVariables.menuIntroFade <=0.1f) {
			super.func_146284_a(button);
		}
		switch (button.field_146127_k) {
			case 1337: {
				break;
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// After the intro, the fade stays pinned at 0 and only the notification layer is drawn.
		if (ClientVariables.isMainMenuLoaded) {
			ClientVariables.menuIntroFade = 0f;
			drawIntroNotification();
			return;
		}

		// Each frame lowers the overlay alpha by 0.01, so from 1.0 it takes about 100 frames
		// before the loaded flag flips. The notification then appears from the next frame on.
		ClientVariables.menuIntroFade -= 0.01f;
		if (ClientVariables.menuIntroFade <= 0.0f) {
			ClientVariables.isMainMenuLoaded = true;
		}

		drawIntroLogo();
	}

	/**
	 * Draws and animates the welcome notification, one step per frame. Its state is kept in static
	 * ClientVariables fields, so it carries over between screen instances. The dimmer alpha and
	 * the two black bars move toward their open positions until Escape marks the notification as
	 * seen, then move back. Each sound plays once because of its played flag.
	 */
	public void drawIntroNotification() {
		final Minecraft mc = Minecraft.func_71410_x();
		final FontRenderer fr = mc.field_71466_p;
		GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, ClientVariables.notification_fade);
		GuiUtils.drawRectWithShadow2(0, ClientVariables.notification_top_y, field_146294_l, 40, Color.black, 255);
		GuiUtils.drawRectWithShadow2(0, ClientVariables.notification_bottom_y, field_146294_l, 150, Color.black, 255);

		String title = EnumChatFormatting.RED + "Ohey! You there!";
		String text = EnumChatFormatting.GRAY + "Welcome to Decimation v" + "0.11b" + "! Have fun!";
		String close = EnumChatFormatting.GRAY + "<-- Press " + Keyboard.getKeyName(Keyboard.KEY_ESCAPE) + " to Close! -->";

		if (!ClientVariables.hasSeenNotification) {
			if (!ClientVariables.hasPlayedNotificationOpenSound) {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci:gui.menu.notification.open"), 1.0F));
				ClientVariables.hasPlayedNotificationOpenSound = true;
			}

			GuiUtils.drawRectWithShadow2(field_146294_l / 8 + field_146294_l / 16, (field_146295_m / 2) - 60, (field_146294_l / 8) * 5, 100, Color.black, 150);
			GuiUtils.drawTextScaled(title, (field_146294_l / 2) - fr.func_78256_a(title) / 2, (field_146295_m / 2) - 50, 1.0, 0);
			GuiUtils.drawTextScaled(text, (field_146294_l / 2) - fr.func_78256_a(text) / 2, (field_146295_m / 2) - 35, 1.0, 0);
			// The hint is centred using a quarter of its text width because this line is drawn at
			// scale 0.5.
			GuiUtils.drawTextScaled(close, (field_146294_l / 2) - fr.func_78256_a(close) / 4, (field_146295_m / 2) + 45, 0.5, 0);

			GuiUtils.drawImage((field_146294_l / 2) - 107, (field_146295_m / 2) - 28 + 4, ClientProxy.bannerImage, 214, 60);

			// Escape closes the notification for good and requests the server list; an IOException
			// from that request is only printed.
			if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) {
				ClientVariables.hasSeenNotification = true;
				try {
					ClientServerListManager.getServerListFormatted();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Alpha rises by 20 per frame until it reaches 200 or more, for example from 0 to 200
			// in ten frames. The bars move 5 per frame until the top bar reaches 0 and the bottom
			// bar reaches 40 above the screen height.
			if (ClientVariables.notification_fade < 200) {
				ClientVariables.notification_fade += 20;
			}

			if (ClientVariables.notification_top_y < 0) {
				ClientVariables.notification_top_y += 5;
			}
			if (ClientVariables.notification_bottom_y > field_146295_m - 40) {
				ClientVariables.notification_bottom_y -= 5;
			}
		} else {
			if (!ClientVariables.hasPlayedNotificationCloseSound) {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci:gui.menu.notification.close"), 1.0F));
				ClientVariables.hasPlayedNotificationCloseSound = true;
			}

			if (ClientVariables.notification_fade > 0) {
				ClientVariables.notification_fade -= 20;
			}

			// Closing reverses the motion: the top bar rises until it is at -41 or lower, and the
			// bottom bar drops until it reaches the screen height.
			if (ClientVariables.notification_top_y > -41) {
				ClientVariables.notification_top_y -= 5;
			}
			if (ClientVariables.notification_bottom_y < field_146295_m) {
				ClientVariables.notification_bottom_y += 5;
			}
		}
	}

	/**
	 * Draws the intro overlay: a black rectangle and the banner, both using menuIntroFade as
	 * alpha. This happens inside a matrix push and blend enable that are both undone at the end.
	 */
	public void drawIntroLogo() {
		GuiUtils.drawRect(0, 0, field_146294_l, field_146295_m, "0x000000", ClientVariables.menuIntroFade);
		GL11.glPushMatrix();
		// GL_BLEND is needed for the alpha in glColor4f to take effect.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, ClientVariables.menuIntroFade);
		String loadingResource = I18n.func_135052_a("menu.loading");

		// The loading text and its pulsing box show only while the fade is at 1.0 or more. The box
		// alpha is 100 + 60·sin(swing/5), so it swings between 40 and 160.
		if (ClientVariables.menuIntroFade >= 1.0) {
			int stringWidth = this.field_146289_q.func_78256_a(loadingResource);
			float realTick = ClientVariables.swing;
			float val = (float) (Math.sin(realTick / 5.0F) * 60.0);
			GuiUtils.renderText(loadingResource, field_146294_l / 2 - stringWidth / 2, field_146295_m / 2 + 50);
			GL11.glPushMatrix();
			GL11.glColor4d(255.0, 255.0, 255.0, 70.0);
			GuiUtils.drawRectWithShadow2(field_146294_l / 2 - stringWidth / 2 - 2, field_146295_m / 2 + 50 - 2, 100 + 5, 12, Color.BLACK, 100 + (int) val);
			GL11.glPopMatrix();
		}

		// The position comes from a ScaledResolution built from the display size; 123 and 58 are
		// about half of imageWidth and imageHeight, so the banner sits centred.
		ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - 123, sR.func_78328_b() / 2 - 58, new ResourceLocation("deci:textures/gui/menu/banner_intro.png"), imageWidth, imageHeight);

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	@Override
	public void initOverheadMenu() {
	    super.initOverheadMenu();
		int x = field_146294_l / 2 - 173;
		int y = 2;
		int buttonWidth = 85;
	}

	/**
	 * Holds the results of one refresh run. Screens read pingText and serverTexts. The
	 * package-private fields are bookkeeping for handlePingComplete, and a playerCount of -1 means
	 * no server has answered yet.
	 */
	public static class PingState {
		public String pingText;
		public List<String> serverTexts = ImmutableList.of();

		int playerCount;
		List<Server> servers;
		int completedPings;
	}
}
