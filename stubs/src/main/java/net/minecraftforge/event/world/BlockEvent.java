// Stand-in for Forge's net.minecraftforge.event.world.BlockEvent (a block is broken or placed by a player; both cancelable).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEvent extends Event {
    public final int x, y, z;
    public final World world;
    public final Block block;
    public final int blockMetadata;

    public BlockEvent(int x, int y, int z, World world, Block block, int meta) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
        blockMetadata = meta;
    }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        public BreakEvent(int x, int y, int z, World world, Block block, int meta, EntityPlayer player) {
            super(x, y, z, world, block, meta);
            this.player = player;
        }

        public EntityPlayer getPlayer() { return player; }
    }

    @Cancelable
    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;
        public final ItemStack itemInHand;
        public final Block placedAgainst;

        public PlaceEvent(World world, int x, int y, int z, Block placed, int meta, Block placedAgainst, EntityPlayer player, ItemStack stack) {
            super(x, y, z, world, placed, meta);
            this.player = player;
            this.placedAgainst = placedAgainst;
            itemInHand = stack;
        }
    }
}
