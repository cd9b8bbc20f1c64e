package net.belbemex.mod.common.block.multiblock;

/**
 * Extent of a multiblock, counted from its origin towards +x, +y and +z. When rotated() is true,
 * the x and z extents swap.
 */
public interface RotatableMultiblockStats {

	public int sizeX();

	public int sizeY();

	public int sizeZ();

	public boolean rotated();

}
