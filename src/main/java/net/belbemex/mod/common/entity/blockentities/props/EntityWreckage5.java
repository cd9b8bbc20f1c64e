package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of BlockWreckage5. It keeps no state; the block does the work.
 */
public class EntityWreckage5 extends TileEntity
{

}
