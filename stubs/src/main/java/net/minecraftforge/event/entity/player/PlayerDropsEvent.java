// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerDropsEvent (the items a dead player drops; cancelable).
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

@Cancelable
public class PlayerDropsEvent extends LivingDropsEvent {
    public final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer player, DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        super(player, source, drops, 0, recentlyHit, 0);
        entityPlayer = player;
    }
}
