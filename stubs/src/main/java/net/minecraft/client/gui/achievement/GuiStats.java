// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.achievement.GuiStats (the statistics screen: Done only).
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.stats.StatFileWriter;

public class GuiStats extends GuiScreen {
	private final GuiScreen parent;

	/**
	 * The stats argument is ignored, unlike Minecraft's screen, which lists them.
	 */
	public GuiStats(GuiScreen parent, StatFileWriter stats) {
		this.parent = parent;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 + 4, field_146295_m - 28, 150, 20, "Done"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(parent);
	}
}
