package net.belbemex.mod.common.block.multiblock;

/**
 * Marks a block that fills several cells; each of its cells holds a MultiblockTile pointing to the
 * origin cell.
 */
public interface Multiblock {

}
