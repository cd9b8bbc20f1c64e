package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of BlockWreckage4. It keeps no state; the block does the work.
 */
public class EntityWreckage4 extends TileEntity
{

}
