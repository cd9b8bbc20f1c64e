/*
 * Holds one slot of the gun attachment screen. Index 0 accepts a gun or an empty stack. Indexes 1
 * to 4 accept an attachment only when the shared gun slot holds a gun listed in that attachment's
 * guns array and the attachment's type matches the slot.
 */
package net.belbemex.mod.client.gui.ingame;

import java.util.Arrays;

import net.belbemex.mod.common.item.weapon.AttachmentType;
import net.belbemex.mod.common.item.weapon.ItemAttachment;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class AttachmentSlot extends Slot {

	private int slotID;
	/**
	 * The gun slot that gates this slot. It is null for the gun slot itself, which never reads it.
	 */
	private AttachmentSlot gunSlot;

	public AttachmentSlot(IInventory inventory, int slotIndex, int x, int y, AttachmentSlot gunSlot) {
		super(inventory, slotIndex, x, y);
		slotID = slotIndex;
		this.gunSlot = gunSlot;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		if (slotID == 0){
			return stack == null || stack.func_77973_b() instanceof ItemGun;
		}
		//Attachments need a gun in the gun slot that they fit
		if (!(gunSlot.func_75211_c() == null) && stack.func_77973_b() instanceof ItemAttachment){
			ItemAttachment attachment = (ItemAttachment) stack.func_77973_b();
			if (!Arrays.asList(attachment.guns).contains(gunSlot.func_75211_c().func_77973_b())){
				return false;
			}
		}else{ //if the gunslot is empty the attachment slots must be too
			return false;
		}
		// Index 1 maps to barrel, 2 to sight and 3 to stock, and any other index to grip. For
		// example, a sight attachment offered to index 4 returns false.
		AttachmentType at = slotID == 1 ? AttachmentType.barrel : slotID == 2 ? AttachmentType.sight : slotID == 3 ? AttachmentType.stock : AttachmentType.grip;
		ItemAttachment attachment = (ItemAttachment) stack.func_77973_b();
		return attachment.type == at;
	}
}
