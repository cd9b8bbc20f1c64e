package net.belbemex.mod.common.block.multiblock;

/**
 * Tile entity of a Multiblock cell. A cell that was never given an origin is its own origin.
 */
public interface MultiblockTile {

	public int getOriginX();

	public int getOriginY();

	public int getOriginZ();

	public void setOrigin(int x, int y, int z);

}
