package net.belbemex.mod.client.model.weapon;

import java.util.Random;

import net.belbemex.mod.client.model.BeardieModelRenderer;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.weapon.ItemAttachment;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The muzzle flash: two crossed planes reaching out along the barrel from the gun's flame
 * position, turned at random each frame. It shows while the shot's fire counter runs and never
 * through a suppressor.
 */
public class ModelFlame extends ModelBeardieBase
{
	private static final ResourceLocation texture = new ResourceLocation("deci:textures/model/flame/flame.png");
	private BeardieModelRenderer flash = new BeardieModelRenderer(this);
	private Random rand = new Random();

	public ModelFlame()
	{
		flash.addBox(0, -2, 0, 6, 4, 0.001f);
		flash.addBox(0, 0, -2, 6, 0.001f, 4);
		flash.textureSizeX = 16.0f;
		flash.textureSizeY = 16.0f;
	}

	public void render(ItemGun gun, CommonPlayerData data, ItemStack item, float x, float y, float z)
	{
		ItemAttachment barrel = gun.getBarrel(item);
		if (data.getFire() <= 0 || (barrel != null && barrel.suppressor))
			return;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glDisable(GL11.GL_LIGHTING);
		flash.func_78793_a(x, y, z);
		flash.field_78795_f = rand.nextFloat() * (float) Math.PI;
		flash.func_78785_a(0.0625f);
		GL11.glEnable(GL11.GL_LIGHTING);
	}
}
