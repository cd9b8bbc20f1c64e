/*
 * Spawns one of three named particle types at a position and returns it. It returns null when the
 * view is not ready, the viewer is farther than maxDistance (40 by default), the particle setting
 * is above 1, or the name matches no case. Only a created particle is handed to mc.field_71452_i.
 */
package net.belbemex.mod.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class ParticleEffects {
	public ParticleEffects() {
	}

	/**
	 * These are read once, when the class initialises; theWorld is read again on each spawn.
	 */
	private static Minecraft mc = Minecraft.func_71410_x();
	private static World theWorld = mc.field_71441_e;
	private static TextureManager renderEngine = mc.field_71446_o;

	public static EntityFX spawnParticle(String particleName, double x, double y, double z, double motionX, double motionY, double motionZ){ return  spawnParticle(particleName, x, y, z, motionX, motionY, motionZ, 40D); }
	
	public static EntityFX spawnParticle(String particleName, double x, double y, double z, double motionX, double motionY, double motionZ, double maxDistance){
		if((mc == null) || (mc.field_71451_h == null) || (mc.field_71452_i == null)) {
			return null;
		}
		theWorld = mc.field_71441_e;

		int particleSetting = mc.field_71474_y.field_74362_aa;
		// At setting 1, a random third of calls are raised to setting 2, which every case rejects,
		// so about one spawn in three is dropped.
		if((particleSetting == 1) && (theWorld.field_73012_v.nextInt(3) == 0)) {
			particleSetting = 2;
		}
		
		double dx = mc.field_71451_h.field_70165_t - x;
		double dy = mc.field_71451_h.field_70163_u - y;
		double dz = mc.field_71451_h.field_70161_v - z;
		EntityFX particle = null;

		// Squared distances are compared, so no square root is needed. With the default 40, the
		// cutoff is 1600.
		double dist = dx * dx + dy * dy + dz * dz;
		if(dist > maxDistance * maxDistance) {
			return null;
		}

		switch(particleName){ // Since Java 7 Enhancement - Strings in switch
		case "Blood":
			if(particleSetting > 1) {
				return null;
			}
			particle = new ParticleBlood(theWorld, x, y, z);
			break;
		case "Embers":
			if(particleSetting > 1) {
				return null;
			}
			particle = new ParticleEmbers(theWorld, x, y, z);
			break;
		case "GroundBlood":
			if(particleSetting > 1) {
				return null;
			}
			particle = new ParticleGroundBlood(theWorld, x, y, z);
			break;
		}

		if(particle != null) {
			mc.field_71452_i.func_78873_a(particle);
		}
		return particle;
	}
}
