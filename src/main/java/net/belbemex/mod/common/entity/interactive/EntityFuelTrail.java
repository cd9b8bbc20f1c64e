package net.belbemex.mod.common.entity.interactive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.common.DamageSourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Patch of burning fuel on the ground: it burns living entities standing in it (fuelBurn) on every
 * update and burns out after its countdown.
 */
public class EntityFuelTrail extends Entity
{
    /** Updates left until the fuel has burnt away; 600 is half a minute */
    private int burnTimer = 600;

    public EntityFuelTrail(World worldIn)
    {
        super(worldIn);
        this.field_70178_ae = true;
        this.func_70105_a(0.8F, 0.0F);
        this.field_70131_O = 0.0F;
    }

    public EntityFuelTrail(World worldIn, double givenX, float givenY, double givenZ)
    {
        this(worldIn);
        this.field_70165_t = givenX;
        this.field_70163_u = givenY;
        this.field_70161_v = givenZ;
    }

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tagCompund)
    {
    }

    @Override
    protected void func_70014_b(NBTTagCompound tagCompound)
    {
    }

    @Override
    @SideOnly(Side.CLIENT)
    public float func_70053_R()
    {
        return 0.0F;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        if (this.burnTimer > 0)
        {
            this.burnTimer--;
        }
        else
        {
            this.func_70106_y();
        }

        // Same reach as the barbed wire: only entities within 0.7 of the fuel are burnt.
        List entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 1.0D, this.field_70163_u - 1.0D, this.field_70161_v - 1.0D,
                this.field_70165_t + 1.0D, this.field_70163_u + 1.0D, this.field_70161_v + 1.0D));
        for (int i = 0; i < entities.size(); i++)
        {
            EntityLivingBase living = (EntityLivingBase) entities.get(i);
            if (living.func_70032_d(this) < 0.7D)
            {
                living.func_70097_a(DamageSourceManager.fuelBurn, 2.0F);
            }
        }
    }
}
