package net.belbemex.mod.client.render.blocks;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the falling supply drop: the crate and the parachute above it.
 */
public class RenderSupplyDropParachute extends Render
{
	private static final ResourceLocation parachuteTexture = new ResourceLocation("deci:textures/model/blocks/parachute.png");
	private ModelBeardieBase crate = ModelReader.readModel(new ResourceLocation("deci:models/blocks/supplydrop.bmodel"));
	private ModelBeardieBase parachute = ModelReader.readModel(new ResourceLocation("deci:models/blocks/parachute.bmodel"));

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		// The entity stands at the crate's bottom centre; the model is turned over as in RenderSupplyDrop
		GL11.glTranslated(x, y + 1.5, z);
		GL11.glRotatef(180F, 0, 0, 1F);
		func_110776_a(RenderSupplyDrop.texture);
		crate.func_78088_a(entity, 0, 0, 0, 0, 0, 0.0625F);
		func_110776_a(parachuteTexture);
		parachute.func_78088_a(entity, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return RenderSupplyDrop.texture;
	}
}
