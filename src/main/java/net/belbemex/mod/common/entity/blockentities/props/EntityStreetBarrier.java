/*
 * Keeps the origin relative to this cell: setOrigin subtracts the cell's own coordinates, and each
 * getter adds them back. The three offsets are saved with the tile. Until setOrigin is called they
 * are zero, so the cell reports itself as origin.
 */
package net.belbemex.mod.common.entity.blockentities.props;

import net.belbemex.mod.common.block.multiblock.MultiblockTile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of each BlockStreetBarrier cell. The origin is kept as an offset from this cell, so a cell never
 * given one is its own origin.
 */
public class EntityStreetBarrier extends TileEntity implements MultiblockTile
{
    private int originOffsetX, originOffsetY, originOffsetZ;

    public int getOriginX()
    {
        return field_145851_c + originOffsetX;
    }

    public int getOriginY()
    {
        return field_145848_d + originOffsetY;
    }

    public int getOriginZ()
    {
        return field_145849_e + originOffsetZ;
    }

    public void setOrigin(int x, int y, int z)
    {
        // With the origin at (10, 64, 5) and this cell at (11, 64, 5), the offsets are -1, 0, 0,
        // and getOriginX returns 11 + -1 = 10.
        originOffsetX = x - field_145851_c;
        originOffsetY = y - field_145848_d;
        originOffsetZ = z - field_145849_e;
        // Marks the tile changed so the new offsets are saved.
        func_70296_d();
    }

    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        // A tag without these keys reads 0, which makes the cell its own origin again.
        originOffsetX = tag.func_74762_e("originOffsetX");
        originOffsetY = tag.func_74762_e("originOffsetY");
        originOffsetZ = tag.func_74762_e("originOffsetZ");
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74768_a("originOffsetX", originOffsetX);
        tag.func_74768_a("originOffsetY", originOffsetY);
        tag.func_74768_a("originOffsetZ", originOffsetZ);
    }
}
