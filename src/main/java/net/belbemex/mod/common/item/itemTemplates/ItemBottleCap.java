/*
 * Models a plain item whose only custom behaviour is a gray "Used for trading" tooltip, added
 * without calling the parent's tooltip method.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemBottleCap extends Item
{

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List itemInformation, boolean advanced)
    {
        itemInformation.add(EnumChatFormatting.GRAY + "Used for trading");
    }
}
