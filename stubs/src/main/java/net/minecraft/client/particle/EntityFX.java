// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EntityFX (a particle: moves and ages each tick; its drawing draws nothing).
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EntityFX extends Entity {
	public static double field_70556_an, field_70554_ao, field_70555_ap;
	protected int field_94054_b, field_94055_c;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70544_f;
	protected float field_70545_g;
	protected float field_70552_h, field_70553_i, field_70551_j;
	protected float field_82339_as = 1.0F;
	protected IIcon field_70550_a;

	public EntityFX(World world, double x, double y, double z) {
		super(world);
		func_70105_a(0.2F, 0.2F);
		func_70107_b(x, y, z);
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70552_h = field_70553_i = field_70551_j = 1.0F;
		field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		field_70547_e = (int) (4.0F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		this(world, x, y, z);
		// Motion is taken as given; Minecraft's constructor adds a random spread to it and
		// rescales it.
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
	}

	protected void func_70088_a() {}

	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_70546_d++ >= field_70547_e) func_70106_y();
		field_70181_x -= 0.04D * field_70545_g;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
	}

	/**
	 * Adds no vertices here, where Minecraft adds the particle's textured quad to the tessellator.
	 */
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {}

	public int func_70537_b() {
		return 0;
	}

	protected void func_70037_a(NBTTagCompound nbt) {}

	protected void func_70014_b(NBTTagCompound nbt) {}
}
