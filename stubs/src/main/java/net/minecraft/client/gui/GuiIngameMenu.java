// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiIngameMenu (the in-game Esc menu).
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
	/**
	 * Three buttons only; Minecraft's menu also has achievements (5), statistics (6) and open to
	 * LAN (7).
	 */
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, field_146295_m / 4 + 120 - 16, "Save and Quit to Title"));
		field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, field_146295_m / 4 + 24 - 16, "Back to Game"));
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 96 - 16, "Options..."));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
		if (button.field_146127_k == 1) {
			field_146297_k.leaveWorld();
			field_146297_k.func_147108_a(new GuiMainMenu());
		}
		if (button.field_146127_k == 4) {
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}
}
