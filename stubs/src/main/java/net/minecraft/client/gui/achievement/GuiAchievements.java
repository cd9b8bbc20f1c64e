// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.achievement.GuiAchievements (the achievements screen: Done only).
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.stats.StatFileWriter;

public class GuiAchievements extends GuiScreen {
	private final GuiScreen parent;

	/**
	 * The stats argument is ignored here; Minecraft's screen reads achievements from it.
	 */
	public GuiAchievements(GuiScreen parent, StatFileWriter stats) {
		this.parent = parent;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 24, field_146295_m / 2 + 74, 80, 20, "Done"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 1) field_146297_k.func_147108_a(parent);
	}
}
