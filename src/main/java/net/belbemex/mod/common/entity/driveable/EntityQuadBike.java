package net.belbemex.mod.common.entity.driveable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Quad bike. A player who interacts with it mounts it; while ridden it faces where the rider looks,
 * forward input opens the throttle, back input brakes and then reverses, no input lets it roll to a
 * stop.
 */
public class EntityQuadBike extends EntityLiving
{
    /** Blocks per update; negative when reversing */
    private float throttleSpeed;

    public EntityQuadBike(World world)
    {
        super(world);
        this.func_70105_a(1.4F, 1.0F);
        // Drives up one-block steps.
        this.field_70138_W = 1.0F;
    }

    public EntityQuadBike(World world, int x, int y, int z)
    {
        this(world);
        this.func_70107_b(x, y, z);
    }

    public float getThrottleSpeed()
    {
        return this.throttleSpeed;
    }

    @Override
    public boolean func_70085_c(EntityPlayer player)
    {
        if (!this.field_70170_p.field_72995_K && this.field_70153_n == null)
        {
            player.func_70078_a(this);
        }
        return true;
    }

    @Override
    public void func_70612_e(float strafe, float forward)
    {
        if (!(this.field_70153_n instanceof EntityLivingBase))
        {
            this.throttleSpeed = 0.0F;
            super.func_70612_e(strafe, forward);
            return;
        }
        EntityLivingBase rider = (EntityLivingBase) this.field_70153_n;
        this.field_70126_B = this.field_70177_z = rider.field_70177_z;
        this.field_70761_aq = this.field_70177_z;

        if (rider.field_70701_bs > 0.0F)
        {
            this.throttleSpeed = Math.min(this.throttleSpeed + 0.02F, 0.6F);
        }
        else if (rider.field_70701_bs < 0.0F)
        {
            this.throttleSpeed = Math.max(this.throttleSpeed - 0.04F, -0.15F);
        }
        else
        {
            this.throttleSpeed = Math.abs(this.throttleSpeed) < 0.01F ? 0.0F : this.throttleSpeed * 0.9F;
        }

        float yaw = this.field_70177_z * (float) Math.PI / 180.0F;
        this.field_70159_w = -MathHelper.func_76126_a(yaw) * this.throttleSpeed;
        this.field_70179_y = MathHelper.func_76134_b(yaw) * this.throttleSpeed;
        this.field_70181_x -= 0.08D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70122_E)
        {
            this.field_70181_x = 0.0D;
        }
    }

    /**
     * Destroys the quad bike with the given source (VehicleManager's despawn); the flag is not
     * used, and a destroyed quad bike drops nothing (ServerEvents cancels its drops).
     */
    public boolean attackEntityFrom(DamageSource source, boolean dropItem)
    {
        return this.func_70097_a(source, Float.MAX_VALUE);
    }

    /** Quad bikes stay where they were left, however far the players are. */
    protected boolean func_70692_ba()
    {
        return false;
    }
}
