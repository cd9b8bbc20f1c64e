/*
 * Defines a white ember particle that rises at a fixed rate. Each update moves it up 0.02 and
 * sideways by a fortieth of its horizontal motion until its age passes 200. Each render call draws
 * a full-bright, camera-facing quad with one of two ember textures picked at random, then rebinds
 * the standard particle sheet.
 */
package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleEmbers extends EntityFX {
	public ParticleEmbers(World world, double x, double y, double z){
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_70159_w *= 0.800000011920929D;
		this.field_70181_x = 0;
		this.field_70179_y *= 0.800000011920929D;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.4F + 0.05F;
		this.field_70551_j = 1.0F;
		this.field_70553_i = 1.0F;
		this.field_70552_h = 1.0F;
		this.field_70544_f *= this.field_70146_Z.nextFloat() * 2.0F + 0.2F;
		this.field_70145_X = true;
		this.field_70547_e = 200;
		int randomDivision = 5+(int)(Math.random() * 10);
	}

	@Override
	public int func_70070_b(float partialTicks){
		float ageFraction = (this.field_70546_d + partialTicks) / this.field_70547_e;
		if(ageFraction < 0.0F) {
			ageFraction = 0.0F;
		}
		if(ageFraction > 1.0F) {
			ageFraction = 1.0F;
		}
		int light = this.field_70170_p != null ? super.func_70070_b(partialTicks) : 0;
		// Full block light, keep the world's sky light
		short fullBright = 240;
		// If the parent value is 0x00A00030, sky light 0xA0 is kept and block light becomes 240,
		// giving 0x00A000F0.
		int lightValue = light >> 16 & 0xFF;
		return fullBright | lightValue << 16;
	}

	public float func_70013_c(float partialTicks){
		return 1.0F;
	}

	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY){
		// Nothing is drawn while the settings flag field_74347_j is false.
		if(!Minecraft.func_71410_x().field_71474_y.field_74347_j){
			return;
		}
		GL11.glPushMatrix();
		// Sets the lightmap to 240, 240 and disables alpha test (3008 is GL_ALPHA_TEST) and
		// lighting. Alpha test and lighting are re-enabled after the quad.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
		GL11.glDisable(3008);
		GL11.glDisable(GL11.GL_LIGHTING);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("deci:textures/particle/embers.png"));

		// A texture is picked on each render call, so the ember flickers between the two from
		// frame to frame.
		if(Math.random() < 0.5D){
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("deci:textures/particle/embers2.png"));
		} else {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("deci:textures/particle/embers.png"));
		}

		// With the scale fixed at 0.2, the corner factor is 0.1 * 0.2 / 3, about 0.0067 blocks.
		this.field_70544_f = 0.2F;
		// The default UVs pick one 1/16 cell from the texture index fields, 0.0624375 wide,
		// slightly under 1/16. An icon in field_70550_a replaces them.
		float minU = this.field_94054_b / 16.0F;
		float maxU = minU + 0.0624375F;
		float minV = this.field_94055_c / 16.0F;
		float maxV = minV + 0.0624375F;
		float scale = 0.1F * this.field_70544_f / 3.0F;
		float interpX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
		float interpY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
		float interpZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
		float brightness = 1.0F;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		RenderHelper.func_74518_a();
		tessellator.func_78382_b();

		if(this.field_70550_a != null){
			minU = this.field_70550_a.func_94209_e();
			maxU = this.field_70550_a.func_94212_f();
			minV = this.field_70550_a.func_94206_g();
			maxV = this.field_70550_a.func_94210_h();
		}

		tessellator.func_78369_a(this.field_70552_h * brightness, this.field_70553_i * brightness, this.field_70551_j * brightness, this.field_82339_as);
		// The corners are the centre plus or minus the rotation vectors times scale, which gives a
		// quad facing the camera.
		tessellator.func_78374_a(interpX - rotX * scale - rotYZ * scale, interpY - rotXZ * scale, interpZ - rotZ * scale - rotXY * scale, maxU, maxV);
		tessellator.func_78374_a(interpX - rotX * scale + rotYZ * scale, interpY + rotXZ * scale, interpZ - rotZ * scale + rotXY * scale, maxU, minV);
		tessellator.func_78374_a(interpX + rotX * scale + rotYZ * scale, interpY + rotXZ * scale, interpZ + rotZ * scale + rotXY * scale, minU, minV);
		tessellator.func_78374_a(interpX + rotX * scale - rotYZ * scale, interpY - rotXZ * scale, interpZ + rotZ * scale - rotXY * scale, minU, maxV);
		tessellator.func_78381_a();
		GL11.glPolygonOffset(0.0F, 0.0F);
		GL11.glEnable(3008);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();

		// Rebinding the standard sheet keeps particles drawn after this one off the ember texture.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
	}

	public int func_70537_b(){
		return 3;
	}

	public void func_70071_h_(){
		if(this.field_70170_p != null){
			this.field_70169_q = this.field_70165_t;
			this.field_70167_r = this.field_70163_u;
			this.field_70166_s = this.field_70161_v;

			// The post-increment compares the old age, so the particle is marked dead on the
			// update where age goes from 200 to 201, and it still moves on that update.
			if(this.field_70546_d++ >= this.field_70547_e){
				this.func_70106_y();
			}

			this.field_70159_w *= 0.9990000128746033D;
			this.field_70181_x *= 0.9990000128746033D;
			this.field_70179_y *= 0.9990000128746033D;

			float progress = (float)this.field_70546_d / (float)this.field_70547_e;

			// The vertical speed is reset to 0.02 after the damping on every update, so the ember
			// rises at a constant rate.
			this.field_70181_x = 0.02D;

			// Horizontal motion is divided by 40 here, so a motion of 0.1 moves 0.0025 per update.
			this.func_70091_d(this.field_70159_w/40D, this.field_70181_x, this.field_70179_y/40D);

			// While the ground flag field_70122_E is set, horizontal motion loses 30 percent per
			// update.
			if(this.field_70122_E){
				this.field_70159_w *= 0.699999988079071D;
				this.field_70179_y *= 0.699999988079071D;
			}
		}
	}
}
