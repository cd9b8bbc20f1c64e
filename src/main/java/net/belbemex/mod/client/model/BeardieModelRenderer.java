package net.belbemex.mod.client.model;

import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * A model part whose boxes take float sizes. Each box is unwrapped on the texture the way
 * Minecraft unwraps its own boxes, measured in the same units and divided by textureSizeX/Y.
 */
public class BeardieModelRenderer extends ModelRenderer
{
	/**
	 * Each box is {x, y, z, width, height, depth, textureU, textureV}.
	 */
	public List<float[]> boxes = new ArrayList<float[]>();
	public float textureSizeX = 64.0f;
	public float textureSizeY = 32.0f;
	/**
	 * Free values for the owner: RenderGun keeps a smoke puff's texture index and age in them.
	 */
	public int discriminator = 0;
	public int discriminator2 = 0;
	/**
	 * The angles resetRot goes back to (radians).
	 */
	public float initRotX, initRotY, initRotZ;

	/**
	 * The four corners of each face, in the order Minecraft's boxes use. Corner c lies at the far x
	 * when c % 4 is 1 or 2, at the far y when c % 4 >= 2 and at the far z when c >= 4.
	 */
	private static final int[][] FACES = {{5, 1, 2, 6}, {0, 4, 7, 3}, {5, 4, 0, 1}, {2, 3, 7, 6}, {1, 0, 3, 2}, {4, 5, 6, 7}};

	public BeardieModelRenderer(ModelBeardieBase model)
	{
		super(model);
	}

	public void addBox(float x, float y, float z, float width, float height, float depth)
	{
		addBox(x, y, z, width, height, depth, 0, 0);
	}

	public void addBox(float x, float y, float z, float width, float height, float depth, float u, float v)
	{
		boxes.add(new float[]{x, y, z, width, height, depth, u, v});
	}

	public void resetRot()
	{
		field_78795_f = initRotX;
		field_78796_g = initRotY;
		field_78808_h = initRotZ;
	}

	@Override
	public void func_78785_a(float scale)
	{
		if (field_78807_k || !field_78806_j)
			return;
		float deg = 180F / (float) Math.PI;
		GL11.glPushMatrix();
		GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
		GL11.glRotatef(field_78808_h * deg, 0, 0, 1);
		GL11.glRotatef(field_78796_g * deg, 0, 1, 0);
		GL11.glRotatef(field_78795_f * deg, 1, 0, 0);
		Tessellator t = Tessellator.field_78398_a;
		for (float[] b : boxes)
		{
			float w = b[3], h = b[4], d = b[5], u = b[6], v = b[7];
			float[][] uv = {{u + d + w, v + d, u + d + w + d, v + d + h}, {u, v + d, u + d, v + d + h}, {u + d, v, u + d + w, v + d},
					{u + d + w, v + d, u + d + w + w, v}, {u + d, v + d, u + d + w, v + d + h}, {u + d + w + d, v + d, u + d + w + d + w, v + d + h}};
			t.func_78382_b();
			for (int f = 0; f < 6; f++)
			{
				for (int k = 0; k < 4; k++)
				{
					int c = FACES[f][k];
					float x = b[0] + (c % 4 == 1 || c % 4 == 2 ? w : 0);
					float y = b[1] + (c % 4 >= 2 ? h : 0);
					float z = b[2] + (c >= 4 ? d : 0);
					t.func_78374_a(x * scale, y * scale, z * scale, (k == 0 || k == 3 ? uv[f][2] : uv[f][0]) / textureSizeX, (k < 2 ? uv[f][1] : uv[f][3]) / textureSizeY);
				}
			}
			t.func_78381_a();
		}
		if (field_78805_m != null)
			for (Object child : field_78805_m)
				((ModelRenderer) child).func_78785_a(scale);
		GL11.glPopMatrix();
	}
}
