package net.belbemex.mod.client.gui.api;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The affiliate button (id 14): its image, darkened with the hover text under the mouse.
 */
public class GuiCustomButtonImage extends GuiButton {

	private final String hoverText;
	private final ResourceLocation image;

	public GuiCustomButtonImage(int x, int y, int width, String label, String hoverText, ResourceLocation image) {
		super(14, x, y, width, 20, label);
		this.hoverText = hoverText;
		this.image = image;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if(!this.field_146125_m) return;
		int x = this.field_146128_h, y = this.field_146129_i, w = this.field_146120_f, h = this.field_146121_g;
		this.field_146123_n = mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiUtils.drawImageTransparent(x, y, image, w, h);
		if(this.field_146123_n) {
			GuiUtils.drawRect(x, y, w, h, "0x000000", 0.6F);
			this.func_73732_a(mc.field_71466_p, hoverText, x + w / 2, y + (h - 8) / 2, 0xFFFFFF);
		}
	}
}
