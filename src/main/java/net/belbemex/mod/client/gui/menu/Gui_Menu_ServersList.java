/*
 * Shows the official server list. It has a scrolling column of server slots built from the given
 * list, a header button that switches to the community list and shows connection status, and
 * buttons for singleplayer and other servers. The doRefresh flag is passed to the slots on the
 * first layout only; after that it is cleared, so later layouts of the same screen build slots
 * with false. Each frame draws the scroller and an online or offline icon, plus the global player
 * count while the client connection is up.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.util.List;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiCustomButtonImage;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.api.GuiServerSlot;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.UpdateChecker;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("ALL")
public class Gui_Menu_ServersList extends GuiCustomMainMenu {

	private final List<Server> servers;
	private final GuiScroller serverScroller = new GuiScroller(3, 0, 73, 350, 150, this);

	private boolean doRefresh;

	public Gui_Menu_ServersList(List<Server> servers, boolean doRefresh) {
		this.servers = servers;
		this.doRefresh = doRefresh;
	}

	@Override
	public void func_73866_w_() {
		this.initOverheadMenu();
		// The layout is anchored on x = width/2 - 173; with a width of 427, x is 40 and the
		// scroller starts at 145.
		int x = field_146294_l / 2 - 173;

		serverScroller.posX = x + 105;
		serverScroller.width = 242;
		serverScroller.height = 104;
		this.addContainer(serverScroller);

		// Copied into a final local because the lambda needs an effectively final value; the field
		// is cleared right after so the refresh request is passed on once.
		final boolean doRefresh = this.doRefresh;
		serverScroller.setSlotList(servers.stream()
				.map(server -> new GuiServerSlot(server, doRefresh))
				.iterator());
		this.doRefresh = false;

		String singleplayer = "Singleplayer";
		String multiplayer = "Other servers";
		String communityservers = "Community Servers";
		String status = "";

		// The header status is a green count of ClientVariables.serverObjects when connected, for
		// example "3 Server(s)", and a red "Offline" otherwise.
		if (ClientNetworkConnection.client.isConnected()) {
			status = EnumChatFormatting.GREEN + "" + ClientVariables.serverObjects.size() + "" + EnumChatFormatting.WHITE + " Server(s)";
		} else {
			status = EnumChatFormatting.RED + "Offline";
		}

		this.field_146292_n.add(new GuiCustomButtonMenu(13, x + 110, 60, field_146289_q.func_78256_a(communityservers) + 30, 12, communityservers, status, Color.black));

		// Button widths are the label's font width plus 10 of padding; the header button above
		// uses 30.
		this.field_146292_n.add(new GuiCustomButtonMenu(1, x + 110, 178, field_146289_q.func_78256_a(singleplayer) + 10, 12, singleplayer));
		this.field_146292_n.add(new GuiCustomButtonMenu(2, x + 185, 178, field_146289_q.func_78256_a(multiplayer) + 10, 12, multiplayer));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		setTitle("Official Server List");

		serverScroller.drawScreen(mouseX, mouseY, partialTicks);

		int x = field_146294_l / 2 - 173;

		if (ClientNetworkConnection.client.isConnected()) {
			GuiUtils.drawImage(x + 113, 62, new ResourceLocation("deci:textures/gui/menu/icon_online.png"), 8, 8);
			String playerCount = EnumChatFormatting.WHITE + "Players Online: " + EnumChatFormatting.GREEN + ClientVariables.globalPlayerCount;
			// The backing box is the text width plus 3 and starts 2 left of the text, so it grows
			// with the count.
			int playerCountLength = field_146289_q.func_78256_a(playerCount) + 3;

			GuiUtils.drawRectWithShadow2(x + 241, 61, playerCountLength, 11, Color.black, 100);
			GuiUtils.renderText(playerCount, x + 243, 63);
		} else {
			GuiUtils.drawImage(x + 113, 62, new ResourceLocation("deci:textures/gui/menu/icon_offline.png"), 8, 8);
		}

	}

	/**
	 * Builds the left column: the home icon at the top, the refresh button (ID 9) beside it, the
	 * donate image button 21 below, and exit (ID 0) 84 below the column's top.
	 */
	@Override
	public void initOverheadMenu() {
		int x = field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;

		this.field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, iconHome));

		if (this instanceof Gui_Menu_ServersList) {
			this.field_146292_n.add(new GuiCustomButtonMenu(9, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh")));
		} else if (this instanceof Gui_Menu_ServersList) {
			this.field_146292_n.add(new GuiCustomButtonMenu(13, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh")));
		} else if (UpdateChecker.hasUpdate()) {
			this.field_146292_n.add(new GuiCustomButtonMenu(8, x + 32, y, I18n.func_135052_a("menu.button.update"), "0xff5050", EnumChatFormatting.YELLOW + "Update Game!"));
		} else {
			this.field_146292_n.add(new GuiCustomButtonMenu(9, x + 32, y, I18n.func_135052_a("menu.button.play"), "0x339933", EnumChatFormatting.GREEN + "Play now!"));
		}

		this.field_146292_n.add(new GuiCustomButtonImage(x + 1, y + 21, buttonWidth, I18n.func_135052_a("menu.button.donate"), EnumChatFormatting.WHITE + "Goto BeastNode", new ResourceLocation("deci:textures/gui/menu/beastnode.png")));
		this.field_146292_n.add(new GuiCustomButtonMenu(0, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit")));
	}
}
