package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The menu's buttons: a dark box with a centred label, the home icon button, the big coloured
 * play/update button that shows its hover text under the mouse, and the box with a small
 * sub-text on its right.
 */
public class GuiCustomButtonMenu extends GuiButton {

	private ResourceLocation icon;
	private String buttonColor;
	private String hoverText;
	private String subText;
	private Color background = Color.black;

	//Home button
	public GuiCustomButtonMenu(int x, int y, ResourceLocation icon) {
		super(10, x, y, 30, 20, "");
		this.icon = icon;
	}

	public GuiCustomButtonMenu(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}

	//Big play/update button
	public GuiCustomButtonMenu(int id, int x, int y, String label, String hexColour, String hoverText) {
		super(id, x, y, 69, 20, label);
		this.buttonColor = hexColour;
		this.hoverText = hoverText;
	}

	public GuiCustomButtonMenu(int id, int x, int y, int width, int height, String label, String subText, Color background) {
		super(id, x, y, width, height, label);
		this.subText = subText;
		this.background = background;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if(!this.field_146125_m) return;
		int x = this.field_146128_h, y = this.field_146129_i, w = this.field_146120_f, h = this.field_146121_g;
		this.field_146123_n = mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;

		if(buttonColor != null) {
			GuiUtils.drawRectWithShadow(x, y, w, h, buttonColor, 1.0F);
		} else {
			GuiUtils.drawRectWithShadow2(x, y, w, h, background, 180);
		}
		if(this.field_146123_n) {
			GuiUtils.drawRect(x, y, w, h, "0xFF5555", 0.3F);
		}

		if(icon != null) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GuiUtils.drawImageTransparent(x + w / 2 - 8, y + h / 2 - 8, icon, 16, 16);
		}
		if(subText != null) {
			mc.field_71466_p.func_78261_a(this.field_146126_j, x + 4, y + (h - 8) / 2, 0xFFFFFF);
			GuiUtils.drawTextScaled(subText, x + w - 3 - mc.field_71466_p.func_78256_a(subText) / 2, y + h / 2 - 2, 0.5, 0);
		} else {
			String label = this.field_146123_n && hoverText != null ? hoverText : this.field_146126_j;
			this.func_73732_a(mc.field_71466_p, label, x + w / 2, y + (h - 8) / 2, 0xFFFFFF);
		}
	}
}
