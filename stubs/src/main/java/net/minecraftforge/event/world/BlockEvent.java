// Stand-in for Forge's net.minecraftforge.event.world.BlockEvent (a block is broken or placed by a player; both cancelable).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

public class BlockEvent extends Event {
    public final int x, y, z;
    public final Block block;

    /**
     * Forge's constructor also takes the World and block metadata and keeps both as fields; this
     * stub has neither.
     */
    public BlockEvent(int x, int y, int z, Block block) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.block = block;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        public BreakEvent(int x, int y, int z, Block block, EntityPlayer player) {
            super(x, y, z, block);
            this.player = player;
        }

        public EntityPlayer getPlayer() { return player; }
    }

    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;

        /**
         * Forge builds a PlaceEvent from a block snapshot instead.
         */
        public PlaceEvent(int x, int y, int z, Block placed, EntityPlayer player) {
            super(x, y, z, placed);
            this.player = player;
        }
    }
}
