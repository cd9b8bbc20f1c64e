/*
 * Hostile infected dog built on the mob base class and driven by its task lists. The target tasks
 * pick whoever hurt it, then the nearest visible player, and the melee task chases and bites a
 * player target, with wandering, player watching and idle looking filling the gaps. It has 12
 * health, a 20-block follow range, 0.3 speed and 3 attack damage, and drops infected flesh.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Hostile infected dog: hunts players and bites.
 */
public class EntityZombieDog extends EntityMob
{
    public EntityZombieDog(World world)
    {
        super(world);
        this.func_70105_a(0.6F, 0.8F);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // longMemory is false, so the chase ends as soon as no path to the player is found.
        this.field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityPlayer.class, false));
        this.field_70714_bg.func_75776_a(10, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        // The true flag makes nearby entities of this class take up the same target.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        // A chance of 0 means it looks for a player on every update; true requires line of sight.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    public boolean func_70650_aV()
    {
        return true;
    }

    public boolean isWolfWet()
    {
        return this.func_70090_H();
    }

    /** Darker while wet. */
    public float getShadingWhileWet(float partialTicks)
    {
        return 0.75F;
    }

    public float getTailRotation()
    {
        // Unlike EntityDoggo, whose tail drops with health, this tail stays at a fixed angle of
        // pi/5.
        return (float)Math.PI / 5F;
    }

    @Override
    protected Item func_146068_u()
    {
        return ItemManager.itemInfectedFlesh;
    }

    @Override
    protected String func_70639_aQ()
    {
        return "mob.wolf.growl";
    }

    @Override
    protected String func_70621_aR()
    {
        return "mob.wolf.hurt";
    }

    @Override
    protected String func_70673_aS()
    {
        return "mob.wolf.death";
    }
}
