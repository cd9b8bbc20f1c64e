// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.Render (draws an entity kind; nothing is drawn).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
	protected RenderManager field_76990_c;

	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	protected abstract ResourceLocation func_110775_a(Entity entity);

	protected void func_110776_a(ResourceLocation location) {
		// A null location is skipped here; Minecraft passes it straight to the texture manager.
		if (location != null) field_76990_c.field_78724_e.func_110577_a(location);
	}

	public void func_76976_a(RenderManager manager) {
		field_76990_c = manager;
	}
}
