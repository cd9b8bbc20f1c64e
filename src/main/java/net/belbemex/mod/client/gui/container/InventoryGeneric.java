package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.utilities.net.Message_Corpse;
import net.belbemex.mod.utilities.net.Message_Corpse_Client;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/**
 * Inventory whose slot writes and removals are mirrored into a second inventory, in, whenever one
 * is linked.
 */
public class InventoryGeneric extends InventoryBasic {

	public CommonPlayerData data;
	//true while packet handling is filling this inventory, so no sync is sent back
	public boolean adding = false; 
	IInventory in = null;

	public InventoryGeneric(int size, CommonPlayerData data) {
		super("", true, size);
		this.data = data;
	}

	public void func_70299_a(int slot, ItemStack stack){
		//mirror the slot into the linked inventory
		if (in != null){
			in.func_70299_a(slot, stack);
		}
		super.func_70299_a(slot, stack);
	}

	/**
	 * Writes only this inventory and leaves in untouched.
	 */
	public void setInventorySlotContentsNo(int slot, ItemStack stack){
		super.func_70299_a(slot, stack);
	}

	public void func_70296_d(){
		super.func_70296_d();
		// The contents are kept as the corpse's and broadcast only on the server, and never while adding is set.
		if (!adding && !data.getPlayer().field_70170_p.field_72995_K){
			IInventory corpse = Message_Corpse.corpses.get(data.getCorpseID());
			for (int i = 0; corpse != null && i < func_70302_i_(); i++){
				corpse.func_70299_a(i, func_70301_a(i) == null ? null : func_70301_a(i).func_77946_l());
			}
			Decimation.mainNetworkChannel.sendToAll(new Message_Corpse_Client(data.getCorpseID(), data.getPlayer(), this));
		}
	}

	public ItemStack func_70298_a(int slot, int quantity){
		//remove the item(s) from the linked inventory too
		if (this.in != null && this.in.func_70301_a(slot) != null){
			// If the linked stack is no larger than the request, it is emptied. Otherwise quantity
			// items are split off it, unless it is this inventory's own stack, split below.
			if (this.in.func_70301_a(slot).field_77994_a <= quantity){
				this.in.func_70301_a(slot);
				this.in.func_70299_a(slot, null);
			}
			else if (this.in.func_70301_a(slot) != this.func_70301_a(slot)){
				this.in.func_70301_a(slot).func_77979_a(quantity);
				if (this.in.func_70301_a(slot).field_77994_a == 0){
					this.in.func_70299_a(slot, null);
				}
			}
		}
		return super.func_70298_a(slot, quantity);
	}
}
