// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent (player events; Clone on respawn, StartTracking).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        entityPlayer = player;
    }

    public static class Clone extends PlayerEvent {
        public final EntityPlayer original;

        /**
         * Forge's Clone also takes a wasDeath flag and keeps it in a field; this stub has neither.
         */
        public Clone(EntityPlayer player, EntityPlayer original) {
            super(player);
            this.original = original;
        }
    }

    public static class StartTracking extends PlayerEvent {
        public final Entity target;

        public StartTracking(EntityPlayer player, Entity target) {
            super(player);
            this.target = target;
        }
    }
}
