package net.belbemex.mod.client.model.weapon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.belbemex.mod.client.model.BeardieModelRenderer;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * A model read from a .bmodel file by ModelReader: its parts, and for guns where the flame, the
 * casings, the sight and the hands sit. Positions are in model units (1/16 block at the usual
 * 0.0625 render scale), hand rotations in degrees.
 */
public class ModelBeardieBase extends ModelBase
{
	/**
	 * The path of the file the model was read from.
	 */
	public String path;
	public float scale = 1.0f;
	public float flamePosX, flamePosY, flamePosZ;
	public float ejectPosX, ejectPosY, ejectPosZ;
	public float sPosX, sPosY, sPosZ;
	public float lhPosX, lhPosY, lhPosZ, lhRotX, lhRotY, lhRotZ;
	public float rhPosX, rhPosY, rhPosZ, rhRotX, rhRotY, rhRotZ;
	/**
	 * The player's arms holding the gun; null when the file places no hand.
	 */
	public BeardieModelRenderer bipedLeftArm;
	public BeardieModelRenderer bipedRightArm;
	/**
	 * The parts by name, drawn in file order. The part named "glass" is a scope's glass and is drawn
	 * only by renderScopeGlass.
	 */
	public Map<String, BeardieModelRenderer> parts = new LinkedHashMap<String, BeardieModelRenderer>();
	/**
	 * Ejected casings: {x, y, z, motionX, motionY, motionZ, age}.
	 */
	private List<float[]> bullets = new ArrayList<float[]>();
	private ModelBeardieBase bulletModel;

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		for (Map.Entry<String, BeardieModelRenderer> part : parts.entrySet())
			if (!part.getKey().equals("glass"))
				part.getValue().func_78785_a(f5);
	}

	public void renderScopeGlass(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		BeardieModelRenderer glass = parts.get("glass");
		if (glass != null)
			glass.func_78785_a(f5);
	}

	public void renderLeftHand(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		if (bipedLeftArm != null)
			bipedLeftArm.func_78785_a(f5);
	}

	public void renderHand(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		if (bipedRightArm != null)
			bipedRightArm.func_78785_a(f5);
	}

	/**
	 * Draws the ejected casings, each turning as it flies.
	 */
	public void renderBullet()
	{
		if (bulletModel == null)
			return;
		for (float[] b : bullets)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(b[0] * 0.0625f, b[1] * 0.0625f, b[2] * 0.0625f);
			GL11.glRotatef(b[6] * 36f, 0, 0, 1);
			bulletModel.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);
			GL11.glPopMatrix();
		}
	}

	/**
	 * Runs every client tick for the first-person gun: the casings fly up and sideways, fall, and go
	 * after 20 ticks. A shot sets the fire counter to 2 and it counts down once a tick, so it reads 1
	 * exactly once per shot: then a casing of bulletModel is thrown out at the eject position.
	 */
	public void addBullet(CommonPlayerData data, ModelBeardieBase bulletModel)
	{
		for (Iterator<float[]> it = bullets.iterator(); it.hasNext();)
		{
			float[] b = it.next();
			b[0] += b[3];
			b[1] += b[4];
			b[2] += b[5];
			// Model y points down
			b[4] += 0.4f;
			if (++b[6] > 20)
				it.remove();
		}
		if (data.getFire() == 1 && bulletModel != null)
		{
			this.bulletModel = bulletModel;
			bullets.add(new float[]{ejectPosX, ejectPosY, ejectPosZ, 0, -2f, 1.5f, 0});
		}
	}
}
