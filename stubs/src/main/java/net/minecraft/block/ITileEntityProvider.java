// Stand-in for Minecraft 1.7.10's net.minecraft.block.ITileEntityProvider (a block that has a tile entity).
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_149915_a(World world, int meta);
}
