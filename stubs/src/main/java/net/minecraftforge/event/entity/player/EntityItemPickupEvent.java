// Stand-in for Forge's net.minecraftforge.event.entity.player.EntityItemPickupEvent (a player touches an item entity; cancelable).
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class EntityItemPickupEvent extends PlayerEvent {
    public final EntityItem item;

    public EntityItemPickupEvent(EntityPlayer player, EntityItem item) {
        super(player);
        this.item = item;
    }
}
