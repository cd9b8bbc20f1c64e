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

	public ModelBiped(float inflate, float y, int textureWidth, int textureHeight) {
		field_78090_t = textureWidth;
		field_78089_u = textureHeight;
		field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, inflate, 0, y, 0);
		field_78114_d = part(32, 0, -4, -8, -4, 8, 8, 8, inflate + 0.5F, 0, y, 0);
		field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, inflate, 0, y, 0);
		field_78112_f = part(40, 16, -3, -2, -2, 4, 12, 4, inflate, -5, 2 + y, 0);
		field_78113_g = part(40, 16, -1, -2, -2, 4, 12, 4, inflate, 5, 2 + y, 0);
		field_78113_g.field_78809_i = true;
		field_78123_h = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, -1.9F, 12 + y, 0);
		field_78124_i = part(0, 16, -2, 0, -2, 4, 12, 4, inflate, 1.9F, 12 + y, 0);
		field_78124_i.field_78809_i = true;
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float inflate, float px, float py, float pz) {
		ModelRenderer r = new ModelRenderer(this, u, v);
		r.func_78790_a(x, y, z, w, h, d, inflate);
		r.func_78793_a(px, py, pz);
		return r;
	}

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		field_78116_c.func_78785_a(scale);
		field_78115_e.func_78785_a(scale);
		field_78112_f.func_78785_a(scale);
		field_78113_g.func_78785_a(scale);
		field_78123_h.func_78785_a(scale);
		field_78124_i.func_78785_a(scale);
		field_78114_d.func_78785_a(scale);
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
