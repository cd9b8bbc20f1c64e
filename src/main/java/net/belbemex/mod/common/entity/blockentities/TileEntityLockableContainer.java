package net.belbemex.mod.common.entity.blockentities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A lock with an inventory behind it. Slots are saved as item_0 .. item_(size-1), an empty slot
 * as an empty compound.
 */
public class TileEntityLockableContainer extends TileEntityLockableBase implements IInventory
{
    private ItemStack[] slots;
    private String name;

    /**
     * Used when the tile is loaded from a save, which then sets the size and lock length.
     */
    public TileEntityLockableContainer()
    {
        this(27, "container.chest", 4);
    }

    public TileEntityLockableContainer(int size, String name, int lockLength)
    {
        super(lockLength);
        this.slots = new ItemStack[size];
        this.name = name;
    }

    public int func_70302_i_()
    {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot)
    {
        return slots[slot];
    }

    public ItemStack func_70298_a(int slot, int amount)
    {
        if (slots[slot] == null)
        {
            return null;
        }
        // The whole stack goes when no more than it holds is asked for.
        if (slots[slot].field_77994_a <= amount)
        {
            ItemStack stack = slots[slot];
            slots[slot] = null;
            func_70296_d();
            return stack;
        }
        ItemStack stack = slots[slot].func_77979_a(amount);
        func_70296_d();
        return stack;
    }

    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = slots[slot];
        slots[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        slots[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_())
        {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    public String func_145825_b()
    {
        return name;
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Only while this tile is still in place and the player is within 8 blocks of it.
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        return func_145831_w().func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
                && player.func_70011_f(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 8.0D;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }

    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        slots = new ItemStack[tag.func_74762_e("size")];
        for (int i = 0; i < slots.length; i++)
        {
            slots[i] = ItemStack.func_77949_a(tag.func_74775_l("item_" + i));
        }
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74768_a("size", slots.length);
        for (int i = 0; i < slots.length; i++)
        {
            NBTTagCompound stack = new NBTTagCompound();
            if (slots[i] != null)
            {
                slots[i].func_77955_b(stack);
            }
            tag.func_74782_a("item_" + i, stack);
        }
    }
}
