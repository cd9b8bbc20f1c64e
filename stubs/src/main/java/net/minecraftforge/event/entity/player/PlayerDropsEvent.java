// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerDropsEvent (a dead player is about to drop the inventory; cancelable).
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

@Cancelable
public class PlayerDropsEvent extends LivingDropsEvent {
    public PlayerDropsEvent(EntityPlayer player) {
        super(player);
    }
}
