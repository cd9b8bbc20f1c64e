package net.belbemex.mod.utilities;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class InventoryHelper
{
	/**
	 * Puts the stack into the first empty slot behind the hotbar (main inventory slots 9 and up).
	 * Returns false, leaving the inventory as it was, when none is empty.
	 */
	public static boolean addItemStackToBackInventory(ItemStack stack, InventoryPlayer inventory)
	{
		for (int i = 9; i < inventory.field_70462_a.length; i++)
		{
			if (inventory.field_70462_a[i] == null)
			{
				inventory.func_70299_a(i, stack);
				return true;
			}
		}
		return false;
	}
}
