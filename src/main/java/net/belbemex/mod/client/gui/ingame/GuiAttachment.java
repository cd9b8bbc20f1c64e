/*
 * A client-side screen for the attachments container, built from the player's inventory. It does
 * not pause single-player and draws one 250 by 150 background region near the screen centre.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class GuiAttachment extends GuiContainer {
	private static final ResourceLocation texturepath = new ResourceLocation(
			"deci:textures/gui/ingame/attach.png");

	public GuiAttachment(InventoryPlayer inventory) {
		super(new ContainerAttachments(inventory));
		// Gives the screen its own item renderer for the slot items.
		this.field_146296_j = new RenderItem();
	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in single-player
	 */
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_(){

		super.func_73866_w_();


	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		final int guiXCentre = this.field_146294_l / 2;
		final int guiYCentre = this.field_146295_m / 2;
		this.field_146297_k.field_71446_o.func_110577_a(texturepath);
		// The background's top-left sits 120 left of and 69 above the centre. For example, on a
		// 480 by 270 screen it sits at (120, 66).
		super.func_73729_b(guiXCentre - 120, guiYCentre - 69, 0, 0, 250, 150);
	}

}
