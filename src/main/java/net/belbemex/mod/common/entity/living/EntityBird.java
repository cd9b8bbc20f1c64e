/*
 * Passive bird driven by the task list built in its constructor, where a lower number runs first.
 * It keeps afloat, bolts at 1.4 times its speed once hurt, and otherwise wanders, watches players
 * within 6 blocks or looks about. Its attributes give it 4 health and a speed of 0.25, and its
 * drops scale with looting and with whether it dies burning.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Small bird that roams and flees when hurt. Its look is a random "Skin" (0 to 2) kept in the
 * entity data, which RenderBird reads.
 */
public class EntityBird extends EntityAnimal {

	public EntityBird(World world) {
		super(world);
		this.func_70105_a(0.4F, 0.5F);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.4D));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		// nextInt(3) gives 0, 1 or 2, stored as an int under "Skin" in the entity's extra data
		// compound rather than in a data watcher.
		this.getEntityData().func_74768_a("Skin", this.field_70146_Z.nextInt(3));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	/**
	 * Returning true makes the entity run the task lists set up in the constructor.
	 */
	public boolean func_70650_aV() {
		return true;
	}

	/**
	 * Drop 1 bird meat, plus up to the looting level more; cooked when the bird dies burning.
	 */
	@Override
	protected void func_70628_a(boolean flag, int i) {
		// The count runs from 1 to 1 + i: with looting 2, nextInt(3) adds 0, 1 or 2, so 1 to 3
		// pieces drop.
		int j = 1 + this.field_70146_Z.nextInt(1 + i);

		for (int k = 0; k < j; ++k) {
			this.func_145779_a(this.func_70027_ad() ? ItemManager.itemCookedBirdMeat : ItemManager.itemBirdMeat, 1);
		}
	}

	@Override
	protected String func_70639_aQ() {
		return "mob.chicken.say";
	}

	@Override
	protected String func_70621_aR() {
		return "mob.chicken.hurt";
	}

	@Override
	protected String func_70673_aS() {
		return "mob.chicken.hurt";
	}

	@Override
	public EntityAgeable func_90011_a(EntityAgeable ageable) {
		return null;
	}
}
