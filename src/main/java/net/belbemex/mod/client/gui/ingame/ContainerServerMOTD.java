/*
 * A slot-less container: shift-clicks move nothing, every player may keep it open, and closing
 * drops whatever sits in index 0 of its own attachments inventory, 1.0 above the player.
 */
package net.belbemex.mod.client.gui.ingame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class ContainerServerMOTD extends Container {


	public InventoryPlayer playerInv; 
	private InventoryAttachments inventory = new InventoryAttachments();

	@Override
	public void func_75134_a(EntityPlayer player) {
		if (inventory.func_70301_a(0) != null) {
			player.func_70099_a(inventory.func_70301_a(0), 1.0F);
		}
	}

	/**
	 * Adds no slots, so the container has none.
	 */
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
	}

	/**
	 * Called when a player shift-clicks on a slot
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		return null;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

}
