/*
 * Keeps a radio frequency as the int "frequency" in the stack's tag, starting at 50 when a tag is
 * first created, either on use or in func_77663_a. Each func_77659_a call, when CommonPlayerData
 * has an entry for the player, plays the error sound and moves the frequency by one: down when
 * player.func_70093_af() is true, up otherwise. The value wraps within 0 to 120, and getFrequency
 * reads it for other code.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRadio extends Item {

    public ItemRadio() {
        this.func_77625_d(1);
        this.func_77656_e(1);
        this.func_77645_m();
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Up Frequency");
        itemInformation.add(EnumChatFormatting.GRAY + "Shift-Right-click " + EnumChatFormatting.RED + "Lower Frequency");
        itemInformation.add(EnumChatFormatting.GRAY + "Radio must be in hot-bar!");
    }
    
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        // The tag must exist before the frequency reads and writes below, which go straight
        // through field_77990_d.
        if (itemStackIn.field_77990_d == null) { createNBTData(itemStackIn); }
        if (CommonPlayerData.get(player) != null) {
            worldIn.func_72956_a(player, "deci:item.supplydropradio.radio.error", 3f, 1f);
            if (player.func_70093_af()) { itemStackIn.field_77990_d.func_74768_a("frequency", itemStackIn.field_77990_d.func_74762_e("frequency") - 1); }
            else { itemStackIn.field_77990_d.func_74768_a("frequency", itemStackIn.field_77990_d.func_74762_e("frequency") + 1); }
            // The wrap checks run after the step. For example, 120 plus one gives 121, which is
            // reset to 0, and 0 minus one gives -1, which becomes 120. Each call moves by only
            // one, so a single check each way is enough.
            if (itemStackIn.field_77990_d.func_74762_e("frequency") > 120) { itemStackIn.field_77990_d.func_74768_a("frequency", 0); }
            if (itemStackIn.field_77990_d.func_74762_e("frequency") < 0) { itemStackIn.field_77990_d.func_74768_a("frequency", 120); }
        }
        return itemStackIn;
    }
    
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (stack.field_77990_d == null) { createNBTData(stack); }
    }
    
    /**
     * Replaces any existing tag with a new one that holds only the frequency, so callers use it
     * only when the tag is null.
     */
    public void createNBTData(ItemStack stack) {
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("frequency", 50);
    }
    
    public int getFrequency(ItemStack stack) {
        // Expects the tag to exist; a stack that has been neither ticked nor used has none.
        return stack.field_77990_d.func_74762_e("frequency");
    }
}
