package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of BlockWaterpump. It keeps no state; the block does the work.
 */
public class EntityWaterpump extends TileEntity
{

}
