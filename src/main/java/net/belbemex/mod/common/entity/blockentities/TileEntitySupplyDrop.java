package net.belbemex.mod.common.entity.blockentities;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of a landed BlockSupplyDrop, registered as "SupplyDrop"; RenderSupplyDrop draws the
 * crate from it. The loot itself comes from the loot table when the crate is looted.
 */
public class TileEntitySupplyDrop extends TileEntity
{

}
