/*
 * Generic material item whose tooltip shows one gray line with the description supplied at
 * construction.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemMaterial extends Item {

    /**
     * Public, and read again on every tooltip call, so assigning it later changes the line players
     * see.
     */
    public String desc;

    public ItemMaterial(String descriptionGiven) {
        this.desc = descriptionGiven;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + this.desc);
    }
}
