/*
 * Models backpack items that keep other item stacks inside their own tag compound, one nested
 * compound per slot under keys "stack_0", "stack_1" and so on. The per-tick update gives a pack an
 * empty tag, and setStackInSlot writes nothing until that has happened. capacity and modelName are
 * set per instance; the client-only model field is not assigned in this class.
 */
package net.belbemex.mod.common.item.itemTemplates;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.common.TabManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemBackpack extends Item
{
    @SideOnly(Side.CLIENT)
    public ModelBeardieBase model;

    public String modelName;

    public ItemBackpack(int capacity, String mName)
    {
        this.func_77625_d(1);
        this.func_77656_e(1);
        this.func_77637_a(TabManager.tabDecimationBackpacks);

        this.capacity = capacity;
        modelName = mName;
    }

    /**
     * Although declared after the constructor, this initialiser runs before the constructor body,
     * so the constructor's argument always replaces the 30.
     */
    public int capacity = 30;

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List itemInformation, boolean advanced)
    {
        itemInformation.add(EnumChatFormatting.GRAY + "Backpack");
        itemInformation.add(EnumChatFormatting.GRAY + "Holds " + EnumChatFormatting.RED + capacity + EnumChatFormatting.GRAY + " item(s)");
    }


    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        if (stack.field_77990_d == null)
        {
            stack.func_77982_d(new NBTTagCompound());
        }
    }

    /**
     * Returns null for a pack with no tag. Otherwise the slot's compound is turned into a stack by
     * the static ItemStack loader.
     */
    public ItemStack getStackInSlot(ItemStack pack, int slot)
    {
        return pack.field_77990_d != null && (pack.field_77990_d.func_74775_l("stack_" + slot) != null) ? ItemStack.func_77949_a(pack.field_77990_d.func_74775_l("stack_" + slot)) : null;
    }

    /**
     * Each write first puts an empty compound under the slot key, so passing null clears the slot.
     * A non-null stack is then written into the compound read back under that same key.
     */
    public void setStackInSlot(ItemStack pack, ItemStack stack, int slot)
    {
        if (pack.field_77990_d != null)
        {
            pack.field_77990_d.func_74782_a("stack_" + slot, new NBTTagCompound());

            if (stack != null)
            {
                stack.func_77955_b(pack.field_77990_d.func_74775_l("stack_" + slot));
            }
        }
    }
}
