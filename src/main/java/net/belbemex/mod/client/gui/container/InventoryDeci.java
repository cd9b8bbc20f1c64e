/*
 * Keeps the player's backpack, mask and vest in slots 0, 1 and 2 of a 47-slot inventory and copies
 * changes into the player data. On each change, a slot that holds a different stack from the
 * player data, and is empty or of the right item kind, is written into CommonPlayerData. The new
 * equipment is broadcast from the non-remote side, and the linked ContainerDeciInventory is
 * re-initialised. While editing is true, changes reach only the base class and the player data is
 * left alone.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.utilities.net.Message_ArmorPack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryDeci extends InventoryBasic {

	/**
	 * While true, the change handler skips all syncing with the player data.
	 */
	public boolean editing = false;
	EntityPlayer player;
	ContainerDeciInventory cdi;

	public InventoryDeci(ContainerDeciInventory cdi, EntityPlayer playerIn) {
		super("", true, 47);
		this.player = playerIn;
		this.cdi = cdi;
	}

	@Override
	public void func_70296_d() { //copies changed backpack, mask and vest slots into the player data
		if (!this.editing){
			CommonPlayerData data = CommonPlayerData.get(player);
			// The comparison is by reference, so only a different stack object counts as a change.
			// An empty slot is accepted, which lets removing the backpack clear it. A stack of any
			// other item kind is ignored.
			if (data.getBackpack() != this.func_70301_a(0) && (this.func_70301_a(0) == null || this.func_70301_a(0).func_77973_b() instanceof ItemBackpack)){
				data.setBackpack(this.func_70301_a(0));
				player.field_71071_by.func_70437_b(null); //clears the dragging item
				if (!player.field_70170_p.field_72995_K){
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				}
				// A newly equipped backpack that has no tag gets an empty compound before the
				// container is rebuilt.
				if (data.getBackpack() != null && data.getBackpack().field_77990_d == null){
					data.getBackpack().func_77982_d(new NBTTagCompound());
				}
				// The container is re-initialised with its own current w, h and type, so only its
				// slots are rebuilt after the change.
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
			if (data.getMask() != this.func_70301_a(1) && (this.func_70301_a(1) == null || this.func_70301_a(1).func_77973_b() instanceof ItemMaskDeci)){
				data.setMask(this.func_70301_a(1));
				player.field_71071_by.func_70437_b(null); //clears the dragging item
				if (!player.field_70170_p.field_72995_K){
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				}
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
			if (data.getVest() != this.func_70301_a(2) && (this.func_70301_a(2) == null || this.func_70301_a(2).func_77973_b() instanceof ItemVestDeci)){
				data.setVest(this.func_70301_a(2));
				player.field_71071_by.func_70437_b(null); //clears the dragging item
				if (!player.field_70170_p.field_72995_K){
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				}
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
		}
		
		// The base handler runs in every case, including while editing is set.
		super.func_70296_d();
	}
	
	/**
	 * Checks if the specified item can be put into the specified slot
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack){
		// Slot 0 takes only backpacks, slot 1 only masks and slot 2 only vests, and every other
		// index returns false. For slots 0 to 2 the stack's item is read, so the stack must not be
		// null there.
		return slot == 0 ? stack.func_77973_b() instanceof ItemBackpack : slot == 1 ? stack.func_77973_b() instanceof ItemMaskDeci : slot == 2 && stack.func_77973_b() instanceof ItemVestDeci;
	}
}
