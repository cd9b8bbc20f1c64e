package net.belbemex.mod.client.render.item;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.belbemex.mod.client.model.BeardieModelRenderer;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.util.ResourceLocation;

public class ModelReader
{
	/**
	 * Reads a .bmodel from the mod's assets (/assets/DOMAIN/PATH on the classpath); null when there
	 * is no such file. The file is text, one entry a line; blank lines and lines starting with # are
	 * skipped, values left off are 0. Positions and sizes are model units (1/16 block at the usual
	 * 0.0625 render scale), angles degrees:
	 * "scale S" the size a gun is drawn at (default 1);
	 * "texture W H" the texture size of the parts that follow (default 64 32);
	 * "part NAME X Y Z RX RY RZ" starts a part turning about X Y Z ("glass" is a scope's glass, the
	 * names ModelArmor draws are listed there);
	 * "box X Y Z W H D U V" a box of the part started last (of a part named "" before any part),
	 * U V its place on the texture;
	 * "flame X Y Z" where the muzzle flash and smoke start, "eject X Y Z" where casings fly out,
	 * "sight X Y Z" the gun's offset when aiming down the sight;
	 * "lh X Y Z RX RY RZ" / "rh ..." where the left / right hand holds the gun (the arm is drawn
	 * there).
	 */
	public static ModelBeardieBase readModel(ResourceLocation location)
	{
		InputStream in = ModelReader.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (in == null)
			return null;
		ModelBeardieBase model = new ModelBeardieBase();
		model.path = location.func_110623_a();
		float texW = 64, texH = 32;
		BeardieModelRenderer part = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] t = line.trim().split("\\s+");
				if (t[0].isEmpty() || t[0].startsWith("#"))
					continue;
				switch (t[0])
				{
				case "scale":
					model.scale = f(t, 1);
					break;
				case "texture":
					texW = f(t, 1);
					texH = f(t, 2);
					break;
				case "part":
					part = addPart(model, t[1], texW, texH);
					part.func_78793_a(f(t, 2), f(t, 3), f(t, 4));
					part.initRotX = (float) Math.toRadians(f(t, 5));
					part.initRotY = (float) Math.toRadians(f(t, 6));
					part.initRotZ = (float) Math.toRadians(f(t, 7));
					part.resetRot();
					break;
				case "box":
					if (part == null)
						part = addPart(model, "", texW, texH);
					part.addBox(f(t, 1), f(t, 2), f(t, 3), f(t, 4), f(t, 5), f(t, 6), f(t, 7), f(t, 8));
					break;
				case "flame":
					model.flamePosX = f(t, 1);
					model.flamePosY = f(t, 2);
					model.flamePosZ = f(t, 3);
					break;
				case "eject":
					model.ejectPosX = f(t, 1);
					model.ejectPosY = f(t, 2);
					model.ejectPosZ = f(t, 3);
					break;
				case "sight":
					model.sPosX = f(t, 1);
					model.sPosY = f(t, 2);
					model.sPosZ = f(t, 3);
					break;
				case "lh":
					model.lhPosX = f(t, 1);
					model.lhPosY = f(t, 2);
					model.lhPosZ = f(t, 3);
					model.lhRotX = f(t, 4);
					model.lhRotY = f(t, 5);
					model.lhRotZ = f(t, 6);
					model.bipedLeftArm = arm(model, -1);
					break;
				case "rh":
					model.rhPosX = f(t, 1);
					model.rhPosY = f(t, 2);
					model.rhPosZ = f(t, 3);
					model.rhRotX = f(t, 4);
					model.rhRotY = f(t, 5);
					model.rhRotZ = f(t, 6);
					model.bipedRightArm = arm(model, -3);
					break;
				default:
					break;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return model;
	}

	private static float f(String[] t, int i)
	{
		return i < t.length ? Float.parseFloat(t[i]) : 0;
	}

	private static BeardieModelRenderer addPart(ModelBeardieBase model, String name, float texW, float texH)
	{
		BeardieModelRenderer part = new BeardieModelRenderer(model);
		part.textureSizeX = texW;
		part.textureSizeY = texH;
		model.parts.put(name, part);
		return part;
	}

	/**
	 * A player's arm (4 by 12 by 4, on the skin where Minecraft has it).
	 */
	private static BeardieModelRenderer arm(ModelBeardieBase model, float x)
	{
		BeardieModelRenderer arm = new BeardieModelRenderer(model);
		arm.addBox(x, -2, -2, 4, 12, 4, 40, 16);
		return arm;
	}
}
