// Stand-in for Forge's net.minecraftforge.event.entity.item.ItemTossEvent (a player throws an item; cancelable: then it never enters the world).
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class ItemTossEvent extends ItemEvent {
    public final EntityPlayer player;

    public ItemTossEvent(EntityItem item, EntityPlayer player) {
        super(item);
        this.player = player;
    }
}
