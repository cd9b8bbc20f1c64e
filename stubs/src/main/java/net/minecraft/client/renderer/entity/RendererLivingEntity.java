// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RendererLivingEntity (poses the model, binds the texture, render passes, name tag).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity extends Render {
	public static float NAME_TAG_RANGE = 64.0F;
	public static float NAME_TAG_RANGE_SNEAK = 32.0F;
	protected ModelBase field_77045_g;
	protected ModelBase field_77046_h;

	/**
	 * The shadow size is ignored in this stub; Minecraft keeps it as the renderer's shadow size.
	 */
	public RendererLivingEntity(ModelBase model, float shadowSize) {
		field_77045_g = model;
	}

	public void func_77042_a(ModelBase model) {
		field_77046_h = model;
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
	}

	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		field_77045_g.field_78093_q = entity.field_70154_o != null;
		// Whether the entity is a child; no entity here has an age, so none is.
		field_77045_g.field_78091_s = false;
		if (field_77046_h != null) {
			field_77046_h.field_78093_q = field_77045_g.field_78093_q;
			field_77046_h.field_78091_s = false;
		}
		float ageInTicks = func_77044_a(entity, partialTicks);
		func_77043_a(entity, ageInTicks, entity.field_70177_z, partialTicks);
		func_110776_a(func_110775_a(entity));
		// Limb swing, its amount and head turn are passed as zero; Minecraft derives them from the
		// entity's movement and head yaw.
		field_77045_g.func_78088_a(entity, 0.0F, 0.0F, ageInTicks, 0.0F, entity.field_70125_A, 0.0625F);
		for (int pass = 0; pass < 4; pass++) {
			if (func_77032_a(entity, pass, partialTicks) > 0 && field_77046_h != null) {
				field_77046_h.func_78088_a(entity, 0.0F, 0.0F, ageInTicks, 0.0F, entity.field_70125_A, 0.0625F);
			}
		}
		func_77029_c(entity, partialTicks);
		func_77033_b(entity, x, y, z);
	}

	protected float func_77044_a(EntityLivingBase entity, float partialTicks) {
		return entity.field_70173_aa + partialTicks;
	}

	protected void func_77043_a(EntityLivingBase entity, float ageInTicks, float yaw, float partialTicks) {}

	protected float func_77037_a(EntityLivingBase entity) {
		return 90.0F;
	}

	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
		return -1;
	}

	protected void func_77029_c(EntityLivingBase entity, float partialTicks) {}

	/** The name tag: drawn (recorded by the font) when the name may be shown and the viewer is in range. */
	protected void func_77033_b(EntityLivingBase entity, double x, double y, double z) {
		if (!func_110813_b(entity)) return;
		double range = entity.func_70093_af() ? NAME_TAG_RANGE_SNEAK : NAME_TAG_RANGE;
		// Range uses the render offset, and the name goes to the font at 0, 0; Minecraft measures
		// distance to the viewer and draws the label above the head.
		if (x * x + y * y + z * z < range * range) Minecraft.func_71410_x().field_71466_p.func_78276_b(entity.func_70005_c_(), 0, 0, 553648127);
	}

	protected boolean func_110813_b(EntityLivingBase entity) {
		return Minecraft.func_71382_s() && entity != field_76990_c.field_78734_h && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g) && entity.field_70153_n == null;
	}
}
