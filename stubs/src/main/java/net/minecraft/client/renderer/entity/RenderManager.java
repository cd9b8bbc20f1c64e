// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderManager (the renderer of each entity class).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();
	private final Map<Class<?>, Render> renderers = new HashMap<Class<?>, Render>();
	public TextureManager field_78724_e;
	public ItemRenderer field_78721_f;
	public EntityLivingBase field_78734_h;
	public float field_78735_i;

	private RenderManager() {
		func_147939_a(EntityPlayer.class, new RenderPlayer());
	}

	/** Host (RenderingRegistry): the renderer of an entity class. */
	public void func_147939_a(Class<?> entityClass, Render render) {
		renderers.put(entityClass, render);
		render.func_76976_a(this);
	}

	/** The renderer registered for the entity's class or its nearest superclass; null for none. */
	public Render func_78713_a(Entity entity) {
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
			Render r = renderers.get(c);
			if (r != null) return r;
		}
		return null;
	}

	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		Render r = func_78713_a(entity);
		if (r == null) return false;
		r.func_76986_a(entity, x, y, z, yaw, partialTicks);
		return true;
	}

	/** Draws an entity where it stands, seen from the viewer. */
	public boolean func_147937_a(Entity entity, float partialTicks) {
		Entity v = field_78734_h;
		return func_147940_a(entity, v == null ? 0 : entity.field_70165_t - v.field_70165_t, v == null ? 0 : entity.field_70163_u - v.field_70163_u,
				v == null ? 0 : entity.field_70161_v - v.field_70161_v, entity.field_70177_z, partialTicks);
	}
}
