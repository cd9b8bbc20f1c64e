package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Drink, food or syringe: a 32-tick use, started only when canUse allows it; when it finishes the
 * server takes one item, applies onUsed and hands back returnedItem (an empty bottle, can or
 * syringe), if any.
 */
public class ItemConsumable extends Item {

    public ItemStack returnedItem;
    private EnumAction action;
    private String sound;
    private String desc;

    public ItemConsumable(EnumAction action, ItemStack returnedItem, String sound, String desc) {
        this.action = action;
        this.returnedItem = returnedItem;
        this.sound = sound;
        this.desc = desc;
    }

    public boolean canUse(EntityPlayer player) {
        return true;
    }

    public void onUsed(EntityPlayer player) {
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return action;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + desc);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (canUse(player)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return stack;
        stack.field_77994_a--;
        onUsed(player);
        world.func_72956_a(player, sound, 0.5F, 1.0F);
        if (returnedItem == null) return stack;
        // The last one leaves its slot to what it hands back
        if (stack.field_77994_a <= 0) return returnedItem.func_77946_l();
        player.field_71071_by.func_70441_a(returnedItem.func_77946_l());
        return stack;
    }
}
