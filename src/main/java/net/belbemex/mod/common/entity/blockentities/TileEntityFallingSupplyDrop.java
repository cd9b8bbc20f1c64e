package net.belbemex.mod.common.entity.blockentities;

import net.belbemex.mod.common.BlockManager;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A supply drop coming down on its parachute (mod entity 0, "FallingSupplyDrop"; drawn by
 * RenderSupplyDropParachute). It sinks FALL_SPEED blocks a tick and, on the server, turns into a
 * BlockSupplyDrop once the block below it is not air.
 */
public class TileEntityFallingSupplyDrop extends Entity
{
    private static final double FALL_SPEED = 0.2D;

    public TileEntityFallingSupplyDrop(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
    }

    public TileEntityFallingSupplyDrop(World worldIn, double givenX, double givenY, double givenZ)
    {
        this(worldIn);
        this.func_70107_b(givenX, givenY, givenZ);
    }

    protected void func_70088_a()
    {
    }

    protected void func_70037_a(NBTTagCompound tagCompund)
    {
    }

    protected void func_70014_b(NBTTagCompound tagCompound)
    {
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        int x = MathHelper.func_76128_c(this.field_70165_t);
        int y = MathHelper.func_76128_c(this.field_70163_u);
        int z = MathHelper.func_76128_c(this.field_70161_v);

        if (y <= 0 || this.field_70170_p.func_147439_a(x, y - 1, z) != Blocks.field_150350_a)
        {
            // The client's copy waits for the server to remove it.
            if (!this.field_70170_p.field_72995_K)
            {
                func_70106_y();
                this.field_70170_p.func_147449_b(x, y, z, BlockManager.blockSupplyDrop);
            }
            return;
        }

        this.func_70107_b(this.field_70165_t, this.field_70163_u - FALL_SPEED, this.field_70161_v);
    }
}
