// Stand-in for Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent (the tooltip lines of a stack, which handlers may change).
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    public ItemTooltipEvent(ItemStack stack, EntityPlayer player, List<String> toolTip, boolean advanced) {
        super(player);
        itemStack = stack;
        this.toolTip = toolTip;
    }
}
