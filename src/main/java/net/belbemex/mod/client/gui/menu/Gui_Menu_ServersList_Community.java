/*
 * Shows the community server list with the same layout as the official list: a scroller of server
 * slots, a header button back to the official list, and singleplayer and other-server buttons. The
 * doRefresh flag reaches the slots on the first layout only and is cleared afterwards. Unlike the
 * official list, it draws no connection icon, only the global player count while the client is
 * connected.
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
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("ALL")
public class Gui_Menu_ServersList_Community extends GuiCustomMainMenu {

	private final List<Server> servers;
	private final GuiScroller serverScroller = new GuiScroller(3, 0, 73, 350, 150, this);

	private boolean doRefresh;

	public Gui_Menu_ServersList_Community(List<Server> servers, boolean doRefresh) {
		this.servers = servers;
		this.doRefresh = doRefresh;
	}

	@Override
	public void func_73866_w_() {
		this.initOverheadMenu();
		int x = field_146294_l / 2 - 173;

		serverScroller.posX = x + 105;
		serverScroller.width = 242;
		serverScroller.height = 104;
		this.addContainer(serverScroller);

		// Captured before the field is cleared, so the first layout's slots get the caller's value
		// and any later layout's slots get false.
		final boolean doRefresh = this.doRefresh;
		serverScroller.setSlotList(servers.stream()
				.map(server -> new GuiServerSlot(server, doRefresh))
				.iterator());
		this.doRefresh = false;

		String singleplayer = "Singleplayer";
		String multiplayer = "Other servers";
		String officialservers = "Official Servers";

		// ID 9 here labels the switch back to the official list; the official list uses ID 9 for
		// its refresh button.
		this.field_146292_n.add(new GuiCustomButtonMenu(9, x + 110, 60, field_146289_q.func_78256_a(officialservers) + 10, 12, officialservers));

		this.field_146292_n.add(new GuiCustomButtonMenu(1, x + 110, 178, field_146289_q.func_78256_a(singleplayer) + 10, 12, singleplayer));
		this.field_146292_n.add(new GuiCustomButtonMenu(2, x + 185, 178, field_146289_q.func_78256_a(multiplayer) + 10, 12, multiplayer));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		serverScroller.drawScreen(mouseX, mouseY, partialTicks);

		setTitle("Community Server List");

		int x = field_146294_l / 2 - 173;

		// The player count box follows the text width plus 3, drawn just left of the text.
		if (ClientNetworkConnection.client.isConnected()) {
			String playerCount = EnumChatFormatting.WHITE + "Players Online: " + EnumChatFormatting.GREEN + ClientVariables.globalPlayerCount;
			int playerCountLength = field_146289_q.func_78256_a(playerCount) + 3;

			GuiUtils.drawRectWithShadow2(x + 241, 61, playerCountLength, 11, Color.black, 100);
			GuiUtils.renderText(playerCount, x + 243, 63);
		}

	}

	@Override
	public void initOverheadMenu() {
		int x = field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;

		this.field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, iconHome));
		// Refresh uses ID 13, the same ID the official list gives its Community Servers button.
		this.field_146292_n.add(new GuiCustomButtonMenu(13, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh")));

		this.field_146292_n.add(new GuiCustomButtonImage(x + 1, y + 21, buttonWidth, I18n.func_135052_a("menu.button.donate"), EnumChatFormatting.WHITE + "Goto BeastNode", new ResourceLocation("deci:textures/gui/menu/beastnode.png")));
		this.field_146292_n.add(new GuiCustomButtonMenu(0, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit")));
	}
}
