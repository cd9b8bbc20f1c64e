// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderBiped (humanoid mobs: biped and armour models, held item).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderBiped extends RenderLiving {
	private static final ResourceLocation steve = new ResourceLocation("textures/entity/steve.png");
	protected ModelBiped field_77071_a;
	protected ModelBiped field_82423_g;
	protected ModelBiped field_82425_h;

	public RenderBiped(ModelBiped model, float shadowSize) {
		super(model, shadowSize);
		field_77071_a = model;
		field_82423_g = new ModelBiped(1.0F);
		field_82425_h = new ModelBiped(0.5F);
	}

	/** Poses the three models for what the entity holds and whether it sneaks. */
	protected void func_82420_a(EntityLiving entity, ItemStack held) {
		field_77071_a.field_78120_m = field_82423_g.field_78120_m = field_82425_h.field_78120_m = held != null ? 1 : 0;
		field_77071_a.field_78117_n = field_82423_g.field_78117_n = field_82425_h.field_78117_n = entity.func_70093_af();
	}

	protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
		// Only the held item is passed on, with no head item and no arm placement as in Minecraft.
		field_76990_c.field_78721_f.func_78443_a(entity, entity.func_70694_bm(), 0);
	}

	protected ResourceLocation func_110775_a(Entity entity) {
		return steve;
	}
}
