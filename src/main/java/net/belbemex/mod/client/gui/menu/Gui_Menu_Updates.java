/*
 * Runs a main-menu screen with a scrolling news panel and a live tally of players on the listed
 * servers. On its first init, refresh starts two async jobs. One fills the scroller with fetched
 * news, or replaces it with an update notice or an Anticheat warning. The other fetches the server
 * list and pings each server, gathering the results in a static PingState that other code can
 * read. Each frame draws either the fading intro logo or, once ClientVariables marks the menu as
 * loaded, the intro notification panel, whose fade and slide values live in ClientVariables.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Anticheat;
import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.NewsManager;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.ServersManager;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.UpdateChecker;
import net.belbemex.mod.utilities.ping.MinecraftPingReply;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import static java.lang.String.format;
import static net.minecraft.util.EnumChatFormatting.*;

public class Gui_Menu_Updates extends GuiCustomMainMenu {

	/**
	 * Scroller holding the news lines; its x is set again in each initGui so it stays centred on
	 * the current width.
	 */
	private final GuiScroller newsContainer;

	/**
	 * Lets initGui run again, as it does when the screen is rebuilt, without refetching news or
	 * re-pinging servers.
	 */
	private boolean init = false;

	private static final String GETTING_LIST_TEXT = DARK_RED + "Searching Servers..." + RESET;

	private static final String PINGING_TEXT = DARK_RED + "Pinging Servers..." + RESET;

	private static final int imageWidth = 247;
	private static final int imageHeight = 116;

	public Gui_Menu_Updates() {
		this.newsContainer = new GuiScroller(3, 0, 73, 247, 104, this);
	}

	/**
	 * Results of the latest refresh. Each refresh swaps in a new object, and every callback
	 * compares its own state with this one by identity, so late results from an older refresh are
	 * dropped.
	 */
	public static PingState pingState;

	/**
	 * Runs once per ping. It counts the completion, adds online players to the total and replaces
	 * this server's line by index. playerCount starts at -1 to mean no reply yet, and Math.max(0,
	 * -1) is 0, so replies of 5 and then 3 give totals of 5 and 8.
	 */
	private static void handlePingComplete(PingState state, int serverIndex, MinecraftPingReply reply, Throwable x) {
		if(pingState == state) {
			state.completedPings++;
			Server server = state.servers.get(serverIndex);
			if(x == null) {
				int onlinePlayers = reply.getPlayers().getOnline();
				state.playerCount = Math.max(0, state.playerCount) + onlinePlayers;
				state.pingText = WHITE + "Survivors Online: " + state.playerCount + RESET;
				state.serverTexts.set(serverIndex, getServerStatusText(server, format("%s / %s", onlinePlayers, reply.getPlayers().getMax())));
			} else {
				state.serverTexts.set(serverIndex, getServerStatusText(server, "Not reachable"));
			}

			// The count only reaches servers.size() after the last ping returns; if every ping
			// failed, playerCount is still -1 and the summary reports the servers as unreachable.
			if(state.completedPings == state.servers.size() && state.playerCount == -1) {
				state.pingText = "Not reachable";
			}
		}
	}

	private static String getServerStatusText(Server server, String status) {
		return server.getName() + ": " + status;
	}

	/**
	 * Desktop browsing can be unsupported on some platforms; those failures and IO errors are only
	 * logged.
	 */
	private static void openURL(URI uri) {
		try {
			Desktop.getDesktop().browse(uri);
		} catch (IOException | UnsupportedOperationException e) {
			Decimation.log.warn("Failed to open link");
		}
	}

	@Override
	public void func_73866_w_() { //initGui
		super.func_73866_w_();
		// The same base x is used in initOverheadMenu, so the news panel at x + 104 lines up with
		// the buttons placed there.
		int x = this.field_146294_l / 2 - 173;
		newsContainer.posX = x + 104;
		addContainer(newsContainer);

		if(!init) {
			refresh();
			init = true;
		}
	}

	public void refresh() {
		initNews();
		initPing();
		NotificationManager.triggerNotification("Want more Info?", RED + "www.survival-news.example", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
	}

	/**
	 * The new state is published before the list request starts, so a callback belonging to any
	 * earlier refresh fails its identity check.
	 */
	private void initPing() {
		PingState state = new PingState();
		Gui_Menu_Updates.pingState = state;
		state.pingText = Gui_Menu_Updates.GETTING_LIST_TEXT;
		ServersManager.getServerList().whenCompleteAsync((servers, x) -> handlePlayerCountList(state, servers, x));
	}

	/**
	 * Called when the server list arrives. It resets the tally to the -1 sentinel and starts one
	 * ping per server.
	 */
	private void handlePlayerCountList(PingState state, List<Server> list, Throwable err) {
		if(Gui_Menu_Updates.pingState == state) {
			if(err == null) {
				state.pingText = PINGING_TEXT;
				state.servers = list;
				state.playerCount = -1;
				// A mutable ArrayList is required here because handlePingComplete calls set on it
				// by index, which the initial ImmutableList.of() would not allow.
				state.serverTexts = list.stream()
						.map(s -> getServerStatusText(s, "Pinging..."))
						.collect(Collectors.toCollection(ArrayList::new));
				for(int i = 0; i < list.size(); i++) {
					Server server = list.get(i);
					// Effectively final copy of the index so the lambda can capture it.
					int thisI = i;
					// Ping callbacks run on Scheduler.client(), the same executor the news
					// callbacks use.
					server.getPingData(true).whenCompleteAsync((reply, x) -> handlePingComplete(state, thisI, reply, x), Scheduler.client());
				}
				// With no servers no ping completes, so none of them answered.
				if(list.isEmpty()) {
					state.pingText = "Not reachable";
				}
			} else {
				// On failure, servers and playerCount stay unset; only the summary text changes.
				err.printStackTrace();
				state.pingText = "Couldn't get server list";
			}
		}
	}

	private void initNews() {
		// Placeholder line, shown until injectNews replaces it.
		this.newsContainer.setTextList(Collections.singletonList("&cLoading News & Updates..."));
		NewsManager.fetchNews().whenCompleteAsync(this::injectNews, Scheduler.client());
	}

	/**
	 * Serves both fetchNews and fetchUpdates. An available update takes priority, then the
	 * Anticheat warning, then the fetched list. The Throwable is ignored and a null list is read
	 * as failure.
	 */
	private void injectNews(List<String> news, Throwable x) {
		if(UpdateChecker.hasUpdate()) {
			if(ClientVariables.isModpack) {
				// The modpack variant adds lines pointing to the button for updating by hand.
				newsContainer.setTextList(ImmutableList.of("", RED + "A new version of Decimation is out! Get it now!", "Your current version is " + GRAY + "0.11b", WHITE + "New version is " + GRAY + UpdateChecker.latestUpdate, "", "Because you're running the mod on a Modpack,", "this update should apply automatically!", "", "However, if you want to manually update, click", "the button below:"));
			} else {
				newsContainer.setTextList(ImmutableList.of("", RED + "A new version of Decimation is out! Get it now!", "Your current version is " + GRAY + "0.11b", WHITE + "New version is " + GRAY + UpdateChecker.getLatestUpdate()));
			}
		} else if (Anticheat.isCheating()) {
			newsContainer.setTextList(ImmutableList.of("", RED + "Warning!", DARK_RED + "You have additional mods installed! Because of", DARK_RED + "this, you may be unable to join Official Servers"));
		} else {
			if(news != null) {
				newsContainer.setTextList(news);
			} else {
				newsContainer.setTextList(ImmutableList.of("Failed to grab news and updates!", "Are the Official Servers offline?"));
			}
		}
	}

	@Override
	public void func_146284_a(GuiButton button) {
		// Base button handling is skipped until the intro fade has dropped to 0.1 or below, while
		// the switch below always runs.
		if(ClientVariables.menuIntroFade <= 0.1f) {
			super.func_146284_a(button);
		}

		// Ids 3 and 4 match the buttons created in initOverheadMenu when no update is available.
		switch(button.field_146127_k) {
			case 3:
				NewsManager.fetchNews().whenCompleteAsync(this::injectNews, Scheduler.client());
				break;
			case 4:
				NewsManager.fetchUpdates().whenCompleteAsync(this::injectNews, Scheduler.client());
				break;
		}
	}

	/**
	 * Draws the logo until menuIntroFade is at or below zero, then sets isMainMenuLoaded. From the
	 * next frame on, the fade is pinned at 0 and the notification panel is drawn instead.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		setTitle("News and Updates");

		if(ClientVariables.isMainMenuLoaded) {
			ClientVariables.menuIntroFade = 0F;
			drawIntroNotification();
		} else {
			if(ClientVariables.menuIntroFade <= 0) {
				ClientVariables.isMainMenuLoaded = true;
			}
			drawIntroLogo();
		}
	}

	/**
	 * Draws a full-screen black overlay at alpha notification_fade, plus a top bar and a bottom
	 * bar at their animated y values.
	 */
	public void drawIntroNotification() {
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer fr = mc.field_71466_p;

		GuiUtils.drawRectWithShadow2(0, 0, this.field_146294_l, this.field_146295_m, Color.black, ClientVariables.notification_fade);
		GuiUtils.drawRectWithShadow2(0, ClientVariables.notification_top_y, this.field_146294_l, 40, Color.black, 255);
		GuiUtils.drawRectWithShadow2(0, ClientVariables.notification_bottom_y, this.field_146294_l, 150, Color.black, 255);

		String title = RED + I18n.func_135052_a("menu.intro.title");
		String text = GRAY + I18n.func_135052_a("menu.intro.paragraph1.par1") + " " + "0.11b" + "! " + I18n.func_135052_a("menu.intro.paragraph1.par2");
		String close = GRAY + "<-- " + I18n.func_135052_a("menu.intro.instruction.par1") + " " + Keyboard.getKeyName(Keyboard.KEY_ESCAPE) + " " + I18n.func_135052_a("menu.intro.instruction.par2") + " -->";

		// Until Escape is pressed, each frame raises the fade by 20 toward 200 and slides the top
		// bar down toward 0 and the bottom bar up toward height - 40, 5 pixels at a time. Once
		// Escape has been pressed, each step reverses, moving the bars off-screen to -40 and to
		// the height.
		if(!ClientVariables.hasSeenNotification) {
			GuiUtils.drawRectWithShadow2(this.field_146294_l / 4, this.field_146295_m / 2 - 60, this.field_146294_l / 4 * 2, 100, Color.black, 150);
			GuiUtils.drawTextScaled(title, this.field_146294_l / 2 - fr.func_78256_a(title) / 2, this.field_146295_m / 2 - 50, 1, 0);
			GuiUtils.drawTextScaled(text, this.field_146294_l / 2 - fr.func_78256_a(text) / 2, this.field_146295_m / 2 - 35, 1, 0);
			// This text is drawn at scale 0.5, so its visible width is half its measured width and
			// subtracting a quarter of that measured width centres it.
			GuiUtils.drawTextScaled(close, this.field_146294_l / 2 - fr.func_78256_a(close) / 4, this.field_146295_m / 2 + 45, 0.5F, 0);
			GuiUtils.drawImage(this.field_146294_l / 4 + 4, this.field_146295_m / 2 - 28 + 4, ClientProxy.bannerImage, this.field_146294_l / 4 * 2 - 8, 60);

			if(Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) {
				ClientVariables.hasSeenNotification = true;
			}

			if(ClientVariables.notification_fade < 200) {
				ClientVariables.notification_fade += 20;
			}

			if(ClientVariables.notification_top_y < 0) {
				ClientVariables.notification_top_y += 5;
			}

			if(ClientVariables.notification_bottom_y > this.field_146295_m - 40) {
				ClientVariables.notification_bottom_y -= 5;
			}
		} else {
			if(ClientVariables.notification_fade > 0) {
				ClientVariables.notification_fade -= 20;
			}

			if(ClientVariables.notification_top_y > -40) {
				ClientVariables.notification_top_y -= 5;
			}

			if(ClientVariables.notification_bottom_y < this.field_146295_m) {
				ClientVariables.notification_bottom_y += 5;
			}
		}
	}

	public void drawIntroLogo() {
		// The black backdrop and the banner share menuIntroFade as alpha, so both fade out
		// together. Blending must be on for the banner's alpha to apply.
		GuiUtils.drawRect(0, 0, this.field_146294_l, this.field_146295_m, "0x000000", ClientVariables.menuIntroFade);

		GL11.glPushMatrix();

		GL11.glEnable(GL11.GL_BLEND);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, ClientVariables.menuIntroFade);

		// The banner is centred in scaled GUI coordinates rather than raw window pixels.
		ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - (imageWidth / 2), sR.func_78328_b() / 2 - (imageHeight / 2), new ResourceLocation("deci:textures/gui/menu/banner_intro.png"), imageWidth, imageHeight);

		GL11.glDisable(GL11.GL_BLEND);

		GL11.glPopMatrix();
	}

	/**
	 * When an update is available, only button 8 is added, at y 224. Otherwise buttons 3 and 4 sit
	 * side by side at y 178. Each button's width is its label width plus 10.
	 */
	@Override
	public void initOverheadMenu() {
		super.initOverheadMenu();
		int x = this.field_146294_l / 2 - 173;
		int y = 20;
		int buttonWidth = 85;

		if(UpdateChecker.hasUpdate()) {
			field_146292_n.add(new GuiCustomButtonMenu(8, x + 104, 224, field_146289_q.func_78256_a(I18n.func_135052_a("menu.button.update")) + 10, 12, ITALIC + I18n.func_135052_a("menu.button.update")));
		} else {
			field_146292_n.add(new GuiCustomButtonMenu(3, x + 104, 178, field_146289_q.func_78256_a(I18n.func_135052_a("menu.button.news")) + 10, 12, ITALIC + I18n.func_135052_a("menu.button.news")));
			field_146292_n.add(new GuiCustomButtonMenu(4, x + 139, 178, field_146289_q.func_78256_a(I18n.func_135052_a("menu.button.updates")) + 10, 12, ITALIC + I18n.func_135052_a("menu.button.updates")));
		}
	}

	/**
	 * Holds the progress of one refresh. pingText and serverTexts are public for display, and
	 * playerCount is -1 until the first reply.
	 */
	public static class PingState {
		public String pingText;
		public List<String> serverTexts = ImmutableList.of();
		int playerCount;
		List<Server> servers;
		int completedPings;
	}

}
