// Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.GuiConnecting (no other machine is reached: shows the server, Cancel goes back).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiConnecting extends GuiScreen {
	private final GuiScreen parent;
	private final ServerData server;

	public GuiConnecting(GuiScreen parent, Minecraft mc, ServerData server) {
		this.parent = parent;
		this.server = server;
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 50, "Cancel"));
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, "Connecting to the server...", field_146294_l / 2, field_146295_m / 2 - 50, 16777215);
		func_73732_a(field_146289_q, server.field_78847_a + " (" + server.field_78845_b + ")", field_146294_l / 2, field_146295_m / 2 - 30, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) field_146297_k.func_147108_a(parent);
	}
}
