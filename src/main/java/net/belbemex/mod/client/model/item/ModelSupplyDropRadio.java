/*
 * Two boxes on one texture, a 10x20x6 body at texture 0,0 and a 2x12x2 antenna at 32,0 standing on
 * the body's top face at y 0, both drawn unrotated about the model origin at the given scale.
 */
package net.belbemex.mod.client.model.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The radio carried on the body: a handset with its antenna.
 */
public class ModelSupplyDropRadio extends ModelBase
{
	ModelRenderer body;
	ModelRenderer antenna;

	public ModelSupplyDropRadio()
	{
		body = new ModelRenderer(this, 0, 0);
		body.func_78790_a(-5.0F, 0.0F, -3.0F, 10, 20, 6, 0.0F);
		antenna = new ModelRenderer(this, 32, 0);
		antenna.func_78790_a(2.0F, -12.0F, -1.0F, 2, 12, 2, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		body.func_78785_a(f5);
		antenna.func_78785_a(f5);
	}
}
