package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Wild boar. It roams until something hurts it; then it is enraged (watcher 21) and charges
 * whoever hurt it with its attack damage attribute.
 */
public class EntityBoar extends EntityAnimal {

	public EntityBoar(World world) {
		super(world);
		this.func_70105_a(0.9F, 0.9F);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityLivingBase.class, true));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		// Retaliation is the only target task, so a boar never starts a fight.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_75682_a(21, Byte.valueOf((byte)0));
	}

	public void setBoarEnraged(boolean flag) {
		this.field_70180_af.func_75692_b(21, Byte.valueOf((byte)(flag ? 1 : 0)));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
		// Animals have no attack damage attribute by default, so it is registered first.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	public boolean func_70650_aV() {
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource damagesource, float f) {
		boolean flag = super.func_70097_a(damagesource, f);
		if (flag && damagesource.func_76346_g() != null) {
			this.setBoarEnraged(true);
		}
		return flag;
	}

	@Override
	public boolean func_70652_k(Entity entity) {
		float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		return entity.func_70097_a(DamageSource.func_76358_a(this), f);
	}

	/**
	 * Drop 1-3 boar meat, plus up to the looting level more; cooked when the boar dies burning.
	 */
	@Override
	protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
		int count = this.field_70146_Z.nextInt(3) + 1 + this.field_70146_Z.nextInt(1 + lootingLevel);

		for (int k = 0; k < count; ++k) {
			this.func_145779_a(this.func_70027_ad() ? ItemManager.itemCookedBoarMeat : ItemManager.itemBoarMeat, 1);
		}
	}

	@Override
	protected String func_70639_aQ() {
		return "mob.pig.say";
	}

	@Override
	protected String func_70621_aR() {
		return "mob.pig.say";
	}

	@Override
	protected String func_70673_aS() {
		return "mob.pig.death";
	}

	@Override
	public EntityAgeable func_90011_a(EntityAgeable ageable) {
		return null;
	}
}
