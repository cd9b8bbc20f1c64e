package net.belbemex.mod.client.gui.ingame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container indices 0 to 4 are the gun and attachment slots, and 5 to 13 are the player's hotbar.
 */
public class ContainerAttachments extends Container {

	public InventoryPlayer playerInv; 
	private InventoryAttachments inventory;

	public ContainerAttachments(InventoryPlayer inv) {
		this.playerInv = inv;
		this.inventory = new InventoryAttachments();
		AttachmentSlot gunSlot = new AttachmentSlot(inventory, 0, 80, 41, null);
		this.func_75146_a(gunSlot); //Gun slot
		this.func_75146_a(new AttachmentSlot(inventory, 1, 58, 41, gunSlot)); //Barrel Slot
		this.func_75146_a(new AttachmentSlot(inventory, 2, 80, 20, gunSlot)); //Sight Slot
		this.func_75146_a(new AttachmentSlot(inventory, 3, 101, 41, gunSlot)); //Stock Slot
		this.func_75146_a(new AttachmentSlot(inventory, 4, 80, 62, gunSlot)); //Grip Slot
		bindPlayerInventory(inv);

	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		// The held stack is dropped, and of the slots only the gun, whose tag holds the
		// attachments, at a height of 1.0 above the player.
		super.func_75134_a(player);
		if (inventory.func_70301_a(0) != null) {
			player.func_70099_a(inventory.func_70301_a(0), 1.0F);
		}
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {

		int i;

		for (i = 0; i < 9; ++i) {
			// Hotbar slots 0 to 8 sit 18 pixels apart, with x running from 8 to 152.
			this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Called when a player shift-clicks on a slot
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		// Returning null means a shift-click moves nothing.
		return null;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}

}
