/*
 * Each row takes the server's ping future when it is built and polls it on every frame without
 * blocking, showing pending, failed or online/max players at the top right. clicked runs for every
 * visible row, so it checks the hover itself before opening a GuiConnecting screen that returns to
 * the scroller's parent.
 */
package net.belbemex.mod.client.gui.api;

import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.ping.MinecraftPingReply;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.EnumChatFormatting;

/**
 * A server's row: its name, its MOTD and its players from the ping. Clicking the row joins the
 * server.
 */
public class GuiServerSlot extends GuiScrollerSlot {

	private final Server server;
	private final CompletableFuture<MinecraftPingReply> ping;

	/**
	 * refresh pings the server again instead of reusing its last ping.
	 */
	public GuiServerSlot(Server server, boolean refresh) {
		this.server = server;
		this.ping = server.getPingData(refresh);
	}

	@Override
	public void clicked(int mouseX, int mouseY) {
		if(isHovered(mouseX, mouseY)) {
			Minecraft mc = Minecraft.func_71410_x();
			mc.func_147108_a(new GuiConnecting(scroller.parent, mc, new ServerData(server.getName(), server.getIp() + ":" + server.getPort())));
		}
	}

	@Override
	public void doRender(int mouseX, int mouseY) {
		super.doRender(mouseX, mouseY);
		Minecraft mc = Minecraft.func_71410_x();

		String status;
		// join is reached only once the future is done and not failed, so it returns at once
		// without throwing.
		if(!ping.isDone()) {
			status = EnumChatFormatting.GRAY + "Pinging...";
		} else if(ping.isCompletedExceptionally()) {
			status = EnumChatFormatting.RED + "Not reachable";
		} else {
			MinecraftPingReply reply = ping.join();
			status = EnumChatFormatting.GREEN + "" + reply.getPlayers().getOnline() + EnumChatFormatting.WHITE + " / " + EnumChatFormatting.GREEN + reply.getPlayers().getMax();
		}

		GuiUtils.renderTextWithShadow(EnumChatFormatting.WHITE + server.getName(), posX + 4, posY + 4);
		// Right-aligned with a 4 pixel margin: slotWidth 194 and a status 40 wide put it at posX +
		// 150.
		GuiUtils.renderTextWithShadow(status, posX + scroller.slotWidth() - 4 - mc.field_71466_p.func_78256_a(status), posY + 4);
		GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + server.getMotd(), posX + 4, posY + 16, 0.75, 1);
	}
}
