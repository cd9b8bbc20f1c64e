/*
 * Defines an animal that can also fight back. Both constructors fill a task list (swimming,
 * EntityAIDeciAttackOnCollide against any EntityLivingBase, mating, tempting, following a parent,
 * wandering, watching players, looking idle) and a target list that holds only the hurt-by-target
 * task. Attribute setup gives field_111264_e a value of 3, which func_70652_k reads back as hit
 * damage. Damage from the entity held in field_70153_n is refused. Deaths drop 1 to 3 meat plus up
 * to lootingLevel more, and breeding produces no child because createChild returns null.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFollowParent;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityDeer extends EntityAnimal {

	/**
	 * Lower numbers take precedence in the task list, so swimming (0) is weighed before the
	 * collision attack (1), and idle looking (7) comes last.
	 */
	public EntityDeer(World world) {
		super(world);
		this.func_70105_a(1.0F, 1.7F);
		   this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
	        // EntityLivingBase is the broadest living type, so any living entity that the target
	        // list selects can be pursued.
	        this.field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityLivingBase.class, true));
	        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D));
	        this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 1.2D, Items.field_151172_bF, false));
	        this.field_70714_bg.func_75776_a(4, new EntityAIFollowParent(this, 1.1D));
	        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
	        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
	        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
	        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}
	
	/**
	 * Repeats the first constructor's setup instead of delegating to it, so a change to the tasks
	 * must be made in both. posY is a float here, and the coordinates are applied last through
	 * func_70107_b.
	 */
	public EntityDeer(World world, double posX, float posY, double posZ){
		super(world);
		   this.func_70105_a(1.0F, 1.7F);
		   this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
	        this.field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityLivingBase.class, true));
	        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D));
	        this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 1.2D, Items.field_151172_bF, false));
	        this.field_70714_bg.func_75776_a(4, new EntityAIFollowParent(this, 1.1D));
	        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
	        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
	        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
	        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		   this.func_70107_b(posX, posY, posZ);
	}

	@Override
	protected void func_70088_a()
    {
        super.func_70088_a();
        // The base call must run first, and ids 20 and 21 must not clash with slots the parent
        // registers. Slot 21 is written by setDeerEnraged; nothing in this class touches slot 20
        // again.
        this.field_70180_af.func_75682_a(20, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(21, Byte.valueOf((byte)0));
       
    }
	
	public void setDeerEnraged(boolean flag){
		// Stores 1 for true and 0 for false. This depends on slot 21 having been registered as a
		// Byte in func_70088_a.
		this.field_70180_af.func_75692_b(21, Byte.valueOf((byte)(flag == true ? 1 : 0)));
	}
	
	 @Override
	protected void func_110147_ax()
	    {
	        super.func_110147_ax();
	        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0D);
	        // field_111264_e is registered here so that the lookup on the next line finds it.
	        // func_70652_k later reads it as the damage it deals.
	        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
	        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.7D);
	    }

	public boolean func_70650_aV() {
		return true;
	}

	public EntityDeer createChild(EntityAgeable entity)
	{
		// Because this returns null, func_90011_a also returns null.
		return null;
	}
	
	@Override
	public void func_70636_d(){
		super.func_70636_d();
	}

		@Override
		public boolean func_70085_c(EntityPlayer entityplayer)
		{
			return super.func_70085_c(entityplayer);
		}

		@Override
		public void func_70014_b(NBTTagCompound nbt)
		{
			super.func_70014_b(nbt);
		}

		@Override
		public void func_70037_a(NBTTagCompound nbt)
		{
			super.func_70037_a(nbt);
		}

		@Override
		public double func_70042_X()
		{
			return super.func_70042_X();
		}

		/**
		 * Called when the entity is attacked.
		 */
		 @Override
		public boolean func_70097_a(DamageSource damagesource, float f)
		{
			// The null check comes first, so when field_70153_n is empty every source reaches the
			// parent. When the source's func_76346_g() is that entity, the method returns false
			// without calling the parent.
			if ((this.field_70153_n != null) && (damagesource.func_76346_g() == this.field_70153_n))
			{
				return false;
			}

			return super.func_70097_a(damagesource, f);
		}
		 @Override
		 public boolean func_70652_k(Entity entity)
		    {
		        // The damage is the attribute's current value, 3.0 unless modifiers change it. The
		        // result is whatever the target's func_70097_a returns.
		        float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		        return entity.func_70097_a(DamageSource.func_76358_a(this), f);
		    }
		/**
		 * Drop 1-3 deer meat, plus up to the looting level more
		 */
		@Override
		protected void func_70628_a(boolean recentlyHit, int lootingLevel)
		{
			// nextInt(3) + 1 gives 1 to 3, and nextInt(1 + lootingLevel) adds 0 to lootingLevel.
			// At looting 2 the count is 1 to 5; at looting 0 the bonus is always 0. recentlyHit is
			// not consulted.
			int count = this.field_70146_Z.nextInt(3) + 1 + this.field_70146_Z.nextInt(1 + lootingLevel);

			for (int k = 0; k < count; ++k)
			{
				// The condition is checked separately for each of the count items.
				if (this.func_70027_ad())
				{
					this.func_145779_a(ItemManager.itemCookedDeerMeat, 1);
				} else
				{
					this.func_145779_a(ItemManager.itemDeerMeat, 1);
				}
			}

		}

		@Override
		public void func_70645_a(DamageSource damagesource)
		{
			super.func_70645_a(damagesource);
		}

		@Override
		public int func_70627_aG()
		{
			return 200;
		}
		
		public boolean shouldDismountInWater(Entity rider)
	    {
	        return false;
	    }

		@Override
		protected String func_70639_aQ()
		{
			return "deci:mob.deer.say";
		}

		@Override
		protected String func_70621_aR()
		{
			return "deci:mob.deer.hurt";
		}

		@Override
		protected String func_70673_aS()
		{
			// Returns the same string as func_70621_aR.
			return "deci:mob.deer.hurt";
		}

		@Override
		public EntityAgeable func_90011_a(EntityAgeable ageable)
		{
			return this.createChild(ageable);
		}

}
