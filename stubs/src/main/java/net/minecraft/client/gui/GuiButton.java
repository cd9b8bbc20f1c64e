// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiButton (a clickable button: id, place, label, state).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
	public int field_146120_f;
	public int field_146121_g;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, String label) {
		this(id, x, y, 200, 20, label);
	}

	public GuiButton(int id, int x, int y, int width, int height, String label) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = label;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (!field_146125_m) return;
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		// The label keeps the plain colour when hovered, unlike Minecraft, which draws a hovered
		// enabled button's label in 16777120; no button texture is drawn either.
		func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 14737632 : 10526880);
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	public void func_146113_a(SoundHandler handler) {
		handler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
	}
}
