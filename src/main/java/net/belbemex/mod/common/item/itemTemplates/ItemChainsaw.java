package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Melee weapon with an "on" flag in the stack tag, flipped by right-click. It only starts while the
 * player carries fuel (a jerry can); running with fuel it cuts logs and hits harder.
 */
public class ItemChainsaw extends ItemMelee {

    public ItemChainsaw(int givenMaxHits, int givenDamage) {
        super(givenMaxHits, givenDamage);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        super.func_77624_a(stack, player, itemInformation, advanced);
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Start/Stop" + EnumChatFormatting.GRAY + " (needs a Jerry Can)");
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (stack.field_77990_d == null) { stack.func_77982_d(new NBTTagCompound()); }
        stack.field_77990_d.func_74757_a("on", !isOn(stack) && playerHasFuel(player));
        return stack;
    }

    public boolean isOn(ItemStack stack) {
        return stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74767_n("on");
    }

    public boolean playerHasFuel(EntityPlayer player) {
        return player.field_71071_by.func_146028_b(ItemManager.itemJerryCan);
    }
}
