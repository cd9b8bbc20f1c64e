/*
 * Renders a biped with the given model and shadow size, always skinning it with one fixed texture,
 * trader_backpack.png in the deci domain, whatever the entity.
 */
package net.belbemex.mod.client.render.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderTrader_Backpack extends RenderBiped
{

	public RenderTrader_Backpack(ModelBiped model, float shadowSize) {
		super(model, shadowSize);
	}
	
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return new ResourceLocation("deci:textures/model/entities/mob/trader/trader_backpack.png");
    }
}
