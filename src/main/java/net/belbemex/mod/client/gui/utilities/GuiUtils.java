package net.belbemex.mod.client.gui.utilities;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Static drawing helpers for the mod's screens. Sizes are width and height, not corners. Colours
 * are "0xRRGGBB" strings or java.awt.Color; text is white unless a colour is given.
 */
public class GuiUtils {

	private static FontRenderer font() {
		return Minecraft.func_71410_x().field_71466_p;
	}

	//Draws the whole bound texture stretched over the given area
	private static void drawQuad(double x, double y, double width, double height) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, 0.0, 0.0, 1.0);
		tessellator.func_78374_a(x + width, y + height, 0.0, 1.0, 1.0);
		tessellator.func_78374_a(x + width, y, 0.0, 1.0, 0.0);
		tessellator.func_78374_a(x, y, 0.0, 0.0, 0.0);
		tessellator.func_78381_a();
	}

	/**
	 * Draws the image in the current GL colour. A missing image (null) draws nothing.
	 */
	public static void drawImage(double x, double y, ResourceLocation image, double width, double height) {
		if(image == null) return;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(image);
		drawQuad(x, y, width, height);
	}

	/**
	 * Blended, so the image's own alpha and the current GL colour's alpha show.
	 */
	public static void drawImageTransparent(double x, double y, ResourceLocation image, double width, double height) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		drawImage(x, y, image, width, height);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void drawImageTransparent(double x, double y, ResourceLocation image, double width, double height, double alpha) {
		GL11.glColor4d(1.0, 1.0, 1.0, alpha);
		drawImageTransparent(x, y, image, width, height);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Fills the area with the colour; alpha runs from 0 to 1 (GL clamps anything above).
	 */
	public static void drawRect(double x, double y, double width, double height, String hexColor, float alpha) {
		fill(x, y, width, height, new Color(Integer.decode(hexColor)), alpha);
	}

	/**
	 * The rectangle over a black shadow 1 pixel down and right, at half its alpha.
	 */
	public static void drawRectWithShadow(double x, double y, double width, double height, String hexColor, float alpha) {
		fill(x + 1, y + 1, width, height, Color.black, alpha / 2);
		drawRect(x, y, width, height, hexColor, alpha);
	}

	/**
	 * Like drawRectWithShadow, with the alpha from 0 to 255.
	 */
	public static void drawRectWithShadow2(double x, double y, double width, double height, Color color, int alpha) {
		fill(x + 1, y + 1, width, height, Color.black, alpha / 510F);
		fill(x, y, width, height, color, alpha / 255F);
	}

	private static void fill(double x, double y, double width, double height, Color color, float alpha) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, alpha);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78377_a(x, y + height, 0.0);
		tessellator.func_78377_a(x + width, y + height, 0.0);
		tessellator.func_78377_a(x + width, y, 0.0);
		tessellator.func_78377_a(x, y, 0.0);
		tessellator.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws the text with its left edge at x, y, scaled by scale. Shadow 1 draws it with a shadow,
	 * 0 without.
	 */
	public static void drawTextScaled(String text, double x, double y, double scale, int shadow) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, 0.0);
		GL11.glScaled(scale, scale, 1.0);
		if(shadow == 1) {
			font().func_78261_a(text, 0, 0, 0xFFFFFF);
		} else {
			font().func_78276_b(text, 0, 0, 0xFFFFFF);
		}
		GL11.glPopMatrix();
	}

	public static void renderText(String text, int x, int y) {
		font().func_78276_b(text, x, y, 0xFFFFFF);
	}

	public static void renderTextWithShadow(String text, int x, int y) {
		font().func_78261_a(text, x, y, 0xFFFFFF);
	}

	public static void renderCenteredTextWithShadow(String text, int x, int y) {
		font().func_78261_a(text, x - font().func_78256_a(text) / 2, y, 0xFFFFFF);
	}

	/**
	 * Centred on x, scaled by scale, in the colour with a black outline.
	 */
	public static void renderCenteredTextScaledWithOutline(String text, int x, int y, double scale, int color) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, 0.0);
		GL11.glScaled(scale, scale, 1.0);
		drawTextWithOutline(text, -font().func_78256_a(text) / 2, 0, color);
		GL11.glPopMatrix();
	}

	/**
	 * The outline is the uncoloured text drawn in black one pixel to each side.
	 */
	public static void drawTextWithOutline(String text, int x, int y, int color) {
		String plain = EnumChatFormatting.func_110646_a(text);
		font().func_78276_b(plain, x - 1, y, 0);
		font().func_78276_b(plain, x + 1, y, 0);
		font().func_78276_b(plain, x, y - 1, 0);
		font().func_78276_b(plain, x, y + 1, 0);
		font().func_78276_b(text, x, y, color);
	}

	/**
	 * Draws the face of the named player's skin, 20 by 20.
	 */
	public static void renderPlayerHead(String name, int x, int y) {
		ResourceLocation skin = AbstractClientPlayer.func_110311_f(name);
		AbstractClientPlayer.func_110304_a(skin, name);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(skin);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		//The face is the 8x8 square at 8, 8 of the 64x32 skin
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + 20, 0.0, 0.125, 0.5);
		tessellator.func_78374_a(x + 20, y + 20, 0.0, 0.25, 0.5);
		tessellator.func_78374_a(x + 20, y, 0.0, 0.25, 0.25);
		tessellator.func_78374_a(x, y, 0.0, 0.125, 0.25);
		tessellator.func_78381_a();
	}

	/**
	 * Draws the bound texture at the given size, centred on the screen.
	 */
	public static void drawTexturedQuadFit(int width, int height) {
		Minecraft mc = Minecraft.func_71410_x();
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		drawQuad((res.func_78326_a() - width) / 2, (res.func_78328_b() - height) / 2, width, height);
	}
}
