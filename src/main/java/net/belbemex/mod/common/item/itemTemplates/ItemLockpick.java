/*
 * Tool item listed in TabManager.tabDecimationTools whose only shown behaviour is a red tooltip
 * line about right-clicking a door to lockpick.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;
import java.util.Random;

import net.belbemex.mod.common.TabManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemLockpick extends Item {
    
    /**
     * Every instance creates its own Random when constructed.
     */
    protected Random random = new Random();
    
    public ItemLockpick() {
        this.func_77637_a(TabManager.tabDecimationTools);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.RED + "Right-click door to Lockpick");
    }
}
