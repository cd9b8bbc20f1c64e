// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiMultiplayer (no server can be reached from here: Cancel only).
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
	private final GuiScreen parent;

	public GuiMultiplayer(GuiScreen parent) {
		this.parent = parent;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 75, field_146295_m - 28, 150, 20, "Cancel"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(parent);
	}
}
