// Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.PlayerControllerMP (a container click acts on the client and the server).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
	private final Minecraft mc;

	public PlayerControllerMP(Minecraft mc) {
		this.mc = mc;
	}

	public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
		ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
		EntityPlayerMP server = mc.serverPlayer();
		// No click packet is sent: the server player's container takes the same click directly,
		// and only when its window id matches.
		if (server != null && server.field_71070_bA.field_75152_c == windowId) mc.onServer(() -> server.field_71070_bA.func_75144_a(slotId, button, mode, server));
		return result;
	}
}
