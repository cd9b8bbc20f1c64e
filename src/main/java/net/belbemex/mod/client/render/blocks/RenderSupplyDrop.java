package net.belbemex.mod.client.render.blocks;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the landed supply drop's crate.
 */
public class RenderSupplyDrop extends TileEntitySpecialRenderer
{
	public static final ResourceLocation texture = new ResourceLocation("deci:textures/model/blocks/supplydrop.png");
	private ModelBeardieBase crate = ModelReader.readModel(new ResourceLocation("deci:models/blocks/supplydrop.bmodel"));

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		GL11.glPushMatrix();
		// Model y points down, with the floor at y 24 as in Minecraft's own models: turned over and
		// lifted 1.5 blocks, the crate stands on the block's floor
		GL11.glTranslated(x + 0.5, y + 1.5, z + 0.5);
		GL11.glRotatef(180F, 0, 0, 1F);
		func_147499_a(texture);
		crate.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
		GL11.glPopMatrix();
	}
}
