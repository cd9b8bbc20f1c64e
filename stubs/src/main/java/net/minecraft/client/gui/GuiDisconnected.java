// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiDisconnected (why the connection failed or ended, and a button back).
package net.minecraft.client.gui;

import net.minecraft.util.IChatComponent;

public class GuiDisconnected extends GuiScreen {
	private final GuiScreen parent;
	private final String title;
	private final IChatComponent reason;

	public GuiDisconnected(GuiScreen parent, String title, IChatComponent reason) {
		this.parent = parent;
		this.title = title;
		this.reason = reason;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 50, "Back to title screen"));
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, title, field_146294_l / 2, field_146295_m / 2 - 50, 11184810);
		// Lines break only at newlines, unlike Minecraft, which wraps the reason to the screen
		// width minus 50.
		String[] lines = reason.getText().split("\n");
		for (int i = 0; i < lines.length; i++) func_73732_a(field_146289_q, lines[i], field_146294_l / 2, field_146295_m / 2 - 30 + i * 9, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(parent);
	}
}
