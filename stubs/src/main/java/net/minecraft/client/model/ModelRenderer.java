// Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelRenderer (a model part: pivot, angles, children; draws nothing).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelRenderer> field_78805_m;
	public float field_82908_p;

	public ModelRenderer(ModelBase model) {}

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
		this(model);
	}

	public void func_78792_a(ModelRenderer child) {
		if (field_78805_m == null) field_78805_m = new ArrayList<ModelRenderer>();
		field_78805_m.add(child);
	}

	/**
	 * Adds no box in this stub, unlike Minecraft, which adds a box to the part's cube list.
	 */
	public void func_78790_a(float x, float y, float z, int w, int h, int d, float inflate) {}

	public void func_78793_a(float x, float y, float z) {
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	public void func_78785_a(float scale) {}
}
