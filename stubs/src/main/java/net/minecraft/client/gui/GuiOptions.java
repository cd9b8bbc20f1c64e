// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiOptions (the options screen; Done (200) saves and goes back).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
	private final GuiScreen parent;
	private final GameSettings settings;

	public GuiOptions(GuiScreen parent, GameSettings settings) {
		this.parent = parent;
		this.settings = settings;
	}

	/**
	 * Done is the only button here, unlike Minecraft's full options screen.
	 */
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, "Done"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 200) {
			settings.func_74303_b();
			field_146297_k.func_147108_a(parent);
		}
	}
}
