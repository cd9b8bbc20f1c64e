// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelBase (a model's parts and pose; drawing draws nothing).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
	public float field_78095_p;
	public boolean field_78093_q;
	public boolean field_78091_s = true;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {}
}
