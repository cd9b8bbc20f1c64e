package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of BlockWreckageMilitary1. It keeps no state; the block does the work.
 */
public class EntityWreckageMilitary1 extends TileEntity
{

}
