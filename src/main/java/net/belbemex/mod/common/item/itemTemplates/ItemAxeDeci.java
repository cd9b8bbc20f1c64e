/*
 * Models a tool item that the constructor configures with the values 1 and 100 passed to inherited
 * setters, and that shows a fixed two-line gray tooltip.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemAxeDeci extends Item
{
    public ItemAxeDeci()
    {
        this.func_77625_d(1);
        this.func_77645_m();
        this.func_77656_e(100);
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List itemInformation, boolean advanced)
    {
        // The tooltip ignores the stack, the player and the advanced flag, so every axe shows the
        // same lines.
        itemInformation.add(EnumChatFormatting.GRAY + "Used to chop tree\'s");
        itemInformation.add(EnumChatFormatting.GRAY + "Helps forge Log Lumps");
    }
}
