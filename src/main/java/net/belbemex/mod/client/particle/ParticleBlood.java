package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A drop of blood spraying out of a hit body: thrown up and outwards, it falls and is gone after
 * 20 ticks.
 */
@SideOnly(Side.CLIENT)
public class ParticleBlood extends EntityFX {
	public ParticleBlood(World world, double x, double y, double z){
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_70159_w = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.2F;
		this.field_70179_y = (this.field_70146_Z.nextFloat() - 0.5F) * 0.2F;
		// Dark red
		this.field_70552_h = 0.6F;
		this.field_70553_i = 0.0F;
		this.field_70551_j = 0.0F;
		this.field_70545_g = 1.0F;
		this.field_70547_e = 20;
	}
}
