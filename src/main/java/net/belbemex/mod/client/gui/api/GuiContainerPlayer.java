package net.belbemex.mod.client.gui.api;

import net.belbemex.mod.client.gui.api.player_factory.FakePlayerFactory;
import net.belbemex.mod.client.gui.api.player_factory.FakePlayerRender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The home page's model of the signed-in player, dressed from what was saved, turning slowly.
 */
public class GuiContainerPlayer implements GuiCustomScreen.Container {

	private final int posX;
	private final GuiCustomScreen parent;
	private final FakePlayerRender render = new FakePlayerRender();
	private FakePlayerFactory factory;

	public GuiContainerPlayer(int x, GuiCustomScreen parent) {
		this.posX = x;
		this.parent = parent;
	}

	@Override
	public void initGui() {
		if(factory == null) {
			factory = new FakePlayerFactory(Minecraft.func_71410_x().func_110432_I().func_148256_e());
		}
		render.func_76976_a(RenderManager.field_78727_a);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		EntityPlayer player = factory.getPlayer();

		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef(posX, parent.field_146295_m - 45, 50.0F);
		GL11.glScalef(-60F, 60F, 60F);
		GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(factory.getPlayerRotation(), 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		render.func_76986_a(player, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		factory.addPlayerRotation();
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY) {
	}
}
