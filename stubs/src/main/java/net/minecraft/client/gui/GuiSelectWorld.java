// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiSelectWorld (single player: one world, played with button 1).
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
	private final GuiScreen parent;

	public GuiSelectWorld(GuiScreen parent) {
		this.parent = parent;
	}

	public void func_73866_w_() {
		// Two buttons; Minecraft's screen also lists saves to create, rename or delete.
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 154, field_146295_m - 52, 150, 20, "Play Selected World"));
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 + 4, field_146295_m - 52, 150, 20, "Cancel"));
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(parent);
		if (button.field_146127_k == 1) field_146297_k.startIntegratedServer();
	}
}
