/*
 * Draws a full-screen progress screen while an update downloads. Each frame it reads
 * UpdateChecker's static progress fields and repaints from them over a black background: the
 * banner, localized text lines, a progress bar and an affiliate logo. The screen keeps no progress
 * of its own, so everything on it follows whatever UpdateChecker holds at draw time.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;

import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.utilities.UpdateChecker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import static net.minecraft.util.EnumChatFormatting.*;

public class Gui_Updating extends GuiCustomScreen {

	private static final int image_logo_width = 247;
	private static final int image_logo_height = 116;
	
	private static final int image_affiliate_width = 98;
	private static final int image_affiliate_height = 22;

	private boolean init = false;

	@Override
	public void func_73866_w_() { //initGui
		super.func_73866_w_();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// The bar covers the middle half of the width; at width 400 the spacing is 100 and the bar
		// spans x 100 to 300.
		int spacing = this.field_146294_l / 4; 
		int barSize = spacing * 2;
		// Moves every element up by 20 pixels together.
		int yChange = -20;

		int percentage = UpdateChecker.updatePercentageInt;

		// Multiplies before dividing so integer division keeps precision; at 37% on a 200-pixel
		// bar, 200 * 37 / 100 = 74, and at 100% the fill spans the whole bar.
		int properSize = (barSize * percentage) / 100;

		GuiUtils.drawRect(0, 0, this.field_146294_l, this.field_146295_m, "0x000000", 255F);

		GL11.glPushMatrix();

		GL11.glEnable(GL11.GL_BLEND);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 255F);

		// Images are centred in scaled GUI coordinates, while text positions use the screen's
		// width and height fields.
		ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

		FontRenderer fr = field_146297_k.field_71466_p;

		String donotclose = I18n.func_135052_a("menu.updating.donotclose");
		String downloading = I18n.func_135052_a("menu.updating.title") + " (" + UpdateChecker.getLatestUpdate() + ")";
		String secondParagraph = I18n.func_135052_a("menu.updating.paragraph1");
		String thirdParagraph = I18n.func_135052_a("menu.updating.paragraph2");
		String affiliate = I18n.func_135052_a("menu.updating.affiliate");
		String downloadingParagraph = I18n.func_135052_a("menu.updating.downloading") + " " + UpdateChecker.updatePercentage;
		String downloadingFileSize = GRAY + "" + UpdateChecker.updateSizeDownloaded + "mb" + GREEN + "/" + GRAY + "" + UpdateChecker.updateSize + "mb";

		//Intro.
		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - (image_logo_width / 2), sR.func_78328_b() / 2 - (image_logo_height / 2) + yChange, new ResourceLocation("deci:textures/gui/menu/banner_intro.png"), image_logo_width, image_logo_height);

		//Paragraphs.

		GuiUtils.drawTextScaled(DARK_RED + donotclose, this.field_146294_l / 2 - fr.func_78256_a(donotclose) / 2, 30 + yChange, 1F, 1);
		// This line is drawn at full scale, so subtracting half its width centres it.
		GuiUtils.renderText(RED + downloading, this.field_146294_l / 2 - fr.func_78256_a(downloading) / 2, this.field_146295_m / 2 + 55 + yChange);
		// The text is drawn at scale 0.75, so subtracting w/2 - w/8 = 3w/8 centres it. For a width
		// of 80 that is 40 - 10 = 30, which is half of the scaled width of 60.
		GuiUtils.drawTextScaled(GRAY + secondParagraph, this.field_146294_l / 2 - ((fr.func_78256_a(secondParagraph) / 2) - (fr.func_78256_a(secondParagraph) / 8)), this.field_146295_m / 2 + 65 + yChange, 0.75F, 0);
		GuiUtils.drawTextScaled(GRAY + thirdParagraph, this.field_146294_l / 2 - ((fr.func_78256_a(thirdParagraph) / 2) - (fr.func_78256_a(thirdParagraph) / 8)), this.field_146295_m / 2 + 72 + yChange, 0.75F, 0);
		GuiUtils.drawTextScaled(GREEN + downloadingParagraph, this.field_146294_l / 2 - ((fr.func_78256_a(downloadingParagraph) / 2) - (fr.func_78256_a(downloadingParagraph) / 8)), this.field_146295_m / 2 + 84 + yChange, 0.75F, 0);
		GuiUtils.drawTextScaled(GRAY + downloadingFileSize, this.field_146294_l / 2 - ((fr.func_78256_a(downloadingFileSize) / 2) - (fr.func_78256_a(downloadingFileSize) / 8)), this.field_146295_m / 2 + 102 + yChange, 0.75F, 0);

		//Download percentage status bar.

		GuiUtils.drawRectWithShadow2(spacing, this.field_146295_m / 2 + 94 + yChange, barSize, 3, Color.DARK_GRAY, 255);
		// The fill sits one pixel inside the 3-pixel-high track on every side, hence the +1
		// offsets and the width of properSize - 2.
		GuiUtils.drawRectWithShadow2(spacing + 1, this.field_146295_m / 2 + 95 + yChange, properSize - 2, 1, Color.GREEN, 255);

		//Affiliate logo.

		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - (image_affiliate_width / 4), sR.func_78328_b() / 2 - (image_affiliate_height / 4) + 125 + yChange, new ResourceLocation("deci:textures/gui/menu/logo_123reg.png"), image_affiliate_width / 2, image_affiliate_height / 2);
		// The logo above is drawn at half size, so offsetting by a quarter of its full size
		// centres it.
		GuiUtils.drawTextScaled(GRAY + affiliate, this.field_146294_l / 2 - ((fr.func_78256_a(affiliate) / 2) - (fr.func_78256_a(affiliate) / 8)), this.field_146295_m / 2 + 112 + yChange, 0.75F, 0);

		GL11.glDisable(GL11.GL_BLEND);

		GL11.glPopMatrix();
	}

}
