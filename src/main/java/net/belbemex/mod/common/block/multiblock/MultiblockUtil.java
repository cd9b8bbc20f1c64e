package net.belbemex.mod.common.block.multiblock;

import net.belbemex.mod.common.block.multiblock.props.BlockVendingMachineSize;
import net.belbemex.mod.common.block.props.BlockStreetBarrier;
import net.belbemex.mod.common.block.props.BlockStreetBarrierSize;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Places and removes the cells of a multiblock. The origin is the cell the player placed; the
 * other cells lie towards +x, +y and +z from it.
 */
public class MultiblockUtil {

	/** The largest extent of any multiblock, used when looking for the cells of a broken one. */
	private static final int MAX_SIZE = 3;

	/** Set while blockRemoved clears cells, so their own break hooks do not start it again. */
	private static boolean removing = false;

	/**
	 * True when every cell other than the origin is air. The origin itself was already found free
	 * by the item placing it.
	 */
	public static boolean canPlace(World world, int x, int y, int z, RotatableMultiblockStats stats) {
		int sizeX = stats.rotated() ? stats.sizeZ() : stats.sizeX();
		int sizeZ = stats.rotated() ? stats.sizeX() : stats.sizeZ();
		for (int dx = 0; dx < sizeX; dx++) {
			for (int dy = 0; dy < stats.sizeY(); dy++) {
				for (int dz = 0; dz < sizeZ; dz++) {
					if ((dx != 0 || dy != 0 || dz != 0) && world.func_147439_a(x + dx, y + dy, z + dz) != Blocks.field_150350_a) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Fills the other cells with the block and meta of the origin at x, y, z, and points their
	 * tiles at the origin.
	 */
	public static void blockPlaced(World world, int x, int y, int z, Block block, int meta) {
		RotatableMultiblockStats stats = statsOf(block, meta);
		int sizeX = stats.rotated() ? stats.sizeZ() : stats.sizeX();
		int sizeZ = stats.rotated() ? stats.sizeX() : stats.sizeZ();
		for (int dx = 0; dx < sizeX; dx++) {
			for (int dy = 0; dy < stats.sizeY(); dy++) {
				for (int dz = 0; dz < sizeZ; dz++) {
					if (dx == 0 && dy == 0 && dz == 0) {
						continue;
					}
					world.func_147449_b(x + dx, y + dy, z + dz, block);
					world.func_72921_c(x + dx, y + dy, z + dz, meta, 2);
					TileEntity tile = world.func_147438_o(x + dx, y + dy, z + dz);
					if (tile instanceof MultiblockTile) {
						((MultiblockTile) tile).setOrigin(x, y, z);
					}
				}
			}
		}
	}

	/**
	 * Called from the break hook of any cell while its tile is still there: clears every other
	 * cell whose tile points to the same origin.
	 */
	public static void blockRemoved(World world, int x, int y, int z) {
		TileEntity broken = world.func_147438_o(x, y, z);
		if (removing || !(broken instanceof MultiblockTile)) {
			return;
		}
		int originX = ((MultiblockTile) broken).getOriginX();
		int originY = ((MultiblockTile) broken).getOriginY();
		int originZ = ((MultiblockTile) broken).getOriginZ();
		removing = true;
		for (int dx = 0; dx < MAX_SIZE; dx++) {
			for (int dy = 0; dy < MAX_SIZE; dy++) {
				for (int dz = 0; dz < MAX_SIZE; dz++) {
					TileEntity tile = world.func_147438_o(originX + dx, originY + dy, originZ + dz);
					if (tile != broken && tile instanceof MultiblockTile && ((MultiblockTile) tile).getOriginX() == originX
							&& ((MultiblockTile) tile).getOriginY() == originY && ((MultiblockTile) tile).getOriginZ() == originZ) {
						world.func_147449_b(originX + dx, originY + dy, originZ + dz, Blocks.field_150350_a);
					}
				}
			}
		}
		removing = false;
	}

	/**
	 * The size of a placed multiblock. The meta is the one the props write from the yaw quadrant
	 * (0, 1, 2, 3 give 5, 2, 3, 4), so each block's rotated answer matches its item's check.
	 */
	private static RotatableMultiblockStats statsOf(Block block, int meta) {
		if (block instanceof BlockStreetBarrier) {
			BlockStreetBarrierSize size = () -> (meta == 2) || (meta == 4);
			return size;
		}
		BlockVendingMachineSize size = () -> (meta == 5) || (meta == 3);
		return size;
	}

}
