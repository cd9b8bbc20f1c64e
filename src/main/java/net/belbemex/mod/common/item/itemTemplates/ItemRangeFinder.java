package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * While held, the in-game HUD shows the distance to what the player looks at.
 */
public class ItemRangeFinder extends Item {

    public ItemRangeFinder() {
        this.func_77625_d(1);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Hold to measure distance");
    }
}
