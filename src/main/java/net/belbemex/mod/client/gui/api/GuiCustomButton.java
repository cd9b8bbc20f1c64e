package net.belbemex.mod.client.gui.api;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * A flat button in buttonColor ("0xRRGGBB"), lighter under the mouse, with its label centred.
 */
public class GuiCustomButton extends GuiButton {

	public String buttonColor;

	public GuiCustomButton(int id, int x, int y, int width, int height, String label, String hexColour) {
		super(id, x, y, width, height, label);
		this.buttonColor = hexColour;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if(!this.field_146125_m) return;
		this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
		GuiUtils.drawRectWithShadow(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, buttonColor, 1.0F);
		if(this.field_146123_n) {
			GuiUtils.drawRect(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, "0xFFFFFF", 0.2F);
		}
		this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, 0xFFFFFF);
	}
}
