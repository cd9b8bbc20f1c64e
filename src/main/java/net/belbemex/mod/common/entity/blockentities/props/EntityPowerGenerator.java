package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of BlockPowerGenerator. It keeps no state; the block does the work.
 */
public class EntityPowerGenerator extends TileEntity
{

}
