// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderPlayer (players: RenderPlayerEvent Pre/Post, models, cape, held item).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity {
	public ModelBiped field_77109_a;
	public ModelBiped field_77108_b;
	public ModelBiped field_77111_i;

	public RenderPlayer() {
		super(new ModelBiped(0.0F), 0.5F);
		field_77109_a = (ModelBiped) field_77045_g;
		field_77108_b = new ModelBiped(1.0F);
		field_77111_i = new ModelBiped(0.5F);
	}

	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		func_76986_a((AbstractClientPlayer) entity, x, y, z, yaw, partialTicks);
	}

	public void func_76986_a(AbstractClientPlayer player, double x, double y, double z, float yaw, float partialTicks) {
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this))) return;
		// Only the main model is posed, with no blocking or bow-aiming pose; Minecraft also poses
		// both armour models.
		field_77109_a.field_78120_m = player.func_70694_bm() != null ? 1 : 0;
		field_77109_a.field_78117_n = player.func_70093_af();
		super.func_76986_a((EntityLivingBase) player, x, y, z, yaw, partialTicks);
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this));
	}

	protected void func_77029_c(EntityLivingBase entity, float partialTicks) {
		func_77029_c((AbstractClientPlayer) entity, partialTicks);
	}

	/** The cape (when the player has one), then the held item. */
	protected void func_77029_c(AbstractClientPlayer player, float partialTicks) {
		if (player.func_110303_q() != null) func_110776_a(player.func_110303_q());
		field_76990_c.field_78721_f.func_78443_a(player, player.func_70694_bm(), 0);
	}

	protected void func_77043_a(EntityLivingBase entity, float ageInTicks, float yaw, float partialTicks) {
		func_77043_a((AbstractClientPlayer) entity, ageInTicks, yaw, partialTicks);
	}

	/**
	 * Empty here, so the sleeping pose and body turn that Minecraft applies are skipped.
	 */
	protected void func_77043_a(AbstractClientPlayer player, float ageInTicks, float yaw, float partialTicks) {}

	protected ResourceLocation func_110775_a(Entity entity) {
		return AbstractClientPlayer.func_110311_f(entity.func_70005_c_());
	}
}
