package net.belbemex.mod.client.gui.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot that takes only what its inventory's func_94041_b accepts for that index.
 */
public class SlotRestrictable extends Slot
{
    private final IInventory inventory;
    private final int index;

    public SlotRestrictable(IInventory inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
        this.inventory = inventory;
        this.index = index;
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return stack != null && inventory.func_94041_b(index, stack);
    }
}
