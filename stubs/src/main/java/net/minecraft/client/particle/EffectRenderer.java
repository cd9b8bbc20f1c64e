// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EffectRenderer (the live particles: ticked until they die, drawn each frame).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

public class EffectRenderer {
	/**
	 * One list, not Minecraft's per-layer lists, each capped at 4000 particles.
	 */
	private final List<EntityFX> particles = new ArrayList<EntityFX>();

	public void func_78873_a(EntityFX particle) {
		particles.add(particle);
	}

	public void func_78868_a() {
		for (EntityFX p : new ArrayList<EntityFX>(particles)) {
			p.func_70071_h_();
			if (p.field_70128_L) particles.remove(p);
		}
	}

	public void func_78874_a(Entity viewer, float partialTicks) {
		EntityFX.field_70556_an = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partialTicks;
		EntityFX.field_70554_ao = viewer.field_70167_r + (viewer.field_70163_u - viewer.field_70167_r) * partialTicks;
		EntityFX.field_70555_ap = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partialTicks;
		// The rotation arguments are fixed here; Minecraft takes them from the camera.
		for (EntityFX p : new ArrayList<EntityFX>(particles)) p.func_70539_a(Tessellator.field_78398_a, partialTicks, 1, 0, 0, 0, 0);
	}
}
