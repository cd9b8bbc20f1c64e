package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A pool of blood: it drops to the ground, lies flat there and fades away over 200 ticks.
 */
@SideOnly(Side.CLIENT)
public class ParticleGroundBlood extends EntityFX {
	private static final ResourceLocation texture = new ResourceLocation("deci:textures/particle/groundblood.png");

	public ParticleGroundBlood(World world, double x, double y, double z){
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.field_70545_g = 1.0F;
		this.field_70547_e = 200;
	}

	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY){
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		float x = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
		// Just above the ground, so the ground does not cover it
		float y = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao) + 0.01F;
		float z = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
		float size = 0.1F * this.field_70544_f;
		tessellator.func_78382_b();
		tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F - (float)this.field_70546_d / this.field_70547_e);
		tessellator.func_78374_a(x - size, y, z - size, 0, 0);
		tessellator.func_78374_a(x - size, y, z + size, 0, 1);
		tessellator.func_78374_a(x + size, y, z + size, 1, 1);
		tessellator.func_78374_a(x + size, y, z - size, 1, 0);
		tessellator.func_78381_a();
		// The vanilla particle sheet is bound again for the particles drawn after this one.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
	}

	/**
	 * Drawn in the pass whose particles bind their own texture (as ParticleEmbers).
	 */
	public int func_70537_b(){
		return 3;
	}
}
