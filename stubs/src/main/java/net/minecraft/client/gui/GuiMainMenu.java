// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiMainMenu (the title screen opened at start-up).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
	/**
	 * Four buttons only; Minecraft's title screen also has the Realms (14) and language (5)
	 * buttons.
	 */
	public void func_73866_w_() {
		int y = field_146295_m / 4 + 48;
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, y, "Singleplayer"));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, y + 24, "Multiplayer"));
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, y + 72 + 12, 98, 20, "Options..."));
		field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, y + 72 + 12, 98, 20, "Quit Game"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
		if (button.field_146127_k == 1) field_146297_k.func_147108_a(new GuiSelectWorld(this));
		if (button.field_146127_k == 2) field_146297_k.func_147108_a(new GuiMultiplayer(this));
		if (button.field_146127_k == 4) field_146297_k.func_71400_g();
	}
}
