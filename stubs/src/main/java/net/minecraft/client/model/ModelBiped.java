// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelBiped (the humanoid model: head, body, arms, legs).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c, field_78114_d, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i;
	public int field_78119_l, field_78120_m;
	public boolean field_78117_n, field_78118_o;

	public ModelBiped() {
		this(0.0F);
	}

	public ModelBiped(float inflate) {
		this(inflate, 0.0F, 64, 32);
	}

	/** The parts at their pivots (their boxes draw nothing, so only the pivots are kept). */
	public ModelBiped(float inflate, float y, int textureWidth, int textureHeight) {
		field_78116_c = part(0, y);
		field_78114_d = part(0, y);
		field_78115_e = part(0, y);
		field_78112_f = part(-5, 2 + y);
		field_78113_g = part(5, 2 + y);
		field_78123_h = part(-1.9F, 12 + y);
		field_78124_i = part(1.9F, 12 + y);
	}

	private ModelRenderer part(float x, float y) {
		ModelRenderer r = new ModelRenderer(this);
		r.func_78793_a(x, y, 0);
		return r;
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}

	/** Head follows the look; arms and legs swing against each other with the walk. */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		field_78116_c.field_78796_g = field_78114_d.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		field_78116_c.field_78795_f = field_78114_d.field_78795_f = headPitch / (180F / (float) Math.PI);
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		field_78112_f.field_78795_f = -swing;
		field_78113_g.field_78795_f = swing;
		field_78123_h.field_78795_f = swing * 1.4F;
		field_78124_i.field_78795_f = -swing * 1.4F;
	}
}
