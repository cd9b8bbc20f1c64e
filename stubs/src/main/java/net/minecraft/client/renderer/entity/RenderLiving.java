// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderLiving (drawing of EntityLiving kinds).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLiving extends RendererLivingEntity {
	public RenderLiving(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		func_76986_a((EntityLiving) entity, x, y, z, yaw, partialTicks);
	}

	public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
		super.func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
	}

	/** A mob's name tag shows only when it was given a name. */
	protected boolean func_110813_b(EntityLivingBase entity) {
		return super.func_110813_b(entity) && ((EntityLiving) entity).hasCustomNameTag();
	}
}
