package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

/**
 * Holds an amount (a battery's charge) in the stack's tag under "amount", from 0 (a new stack) up
 * to maxCapacity; type is the unit shown after it.
 */
public class ItemContainer extends Item {

    public int maxCapacity;
    public String type;

    public ItemContainer(int maxCapacity, String type) {
        this.maxCapacity = maxCapacity;
        this.type = type;
        this.func_77625_d(1);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Holds " + EnumChatFormatting.RED + getAmount(stack) + EnumChatFormatting.GRAY + "/" + maxCapacity + type);
    }

    public int getAmount(ItemStack stack) {
        return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("amount");
    }

    /**
     * Adds 20, up to maxCapacity (a generator charging a battery).
     */
    public void conserve(ItemStack stack) {
        if (stack.field_77990_d == null) { stack.func_77982_d(new NBTTagCompound()); }
        stack.field_77990_d.func_74768_a("amount", Math.min(getAmount(stack) + 20, maxCapacity));
    }
}
