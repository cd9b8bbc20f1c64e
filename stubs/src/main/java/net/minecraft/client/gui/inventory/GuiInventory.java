// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiInventory (the player's inventory screen, opened with the inventory key).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends InventoryEffectRenderer {
	public GuiInventory(EntityPlayer player) {
		super(player.field_71069_bz);
	}

	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
