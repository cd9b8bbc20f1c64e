// Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.GuiConnecting (connects to the server HOST[:PORT] on a
// thread and logs in with the session's name; Cancel goes back; a failure shows the disconnected screen).
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.net.Socket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ChatComponentText;

public class GuiConnecting extends GuiScreen {
	private final GuiScreen parent;
	private final ServerData server;
	private volatile NetworkManager manager;
	private volatile String failed;
	private volatile boolean cancel;

	public GuiConnecting(GuiScreen parent, Minecraft mc, ServerData server) {
		this.parent = parent;
		this.server = server;
		String[] address = server.field_78845_b.split(":");
		String name = mc.func_110432_I().func_111285_a();
		new Thread(() -> {
			try {
				// A plain socket is used instead of Minecraft's handshake and login packets, and
				// only this program's LOGIN message with the session's name is sent.
				NetworkManager m = new NetworkManager(new Socket(address[0], address.length > 1 ? Integer.parseInt(address[1]) : 25565));
				m.func_150719_a(new NetHandlerPlayClient(mc, parent, m));
				m.send(NetworkManager.LOGIN, name);
				manager = m;
				if (cancel) m.func_150718_a("Quitting");
			} catch (IOException | RuntimeException e) {
				failed = e.toString();
			}
		}, "Server Connector").start();
	}

	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 50, "Cancel"));
	}

	/** Once connected, the client handles the connection at each tick; a failure shows why. */
	public void func_73876_c() {
		if (manager != null && field_146297_k.connection == null) field_146297_k.connection = manager;
		if (failed != null) field_146297_k.func_147108_a(new GuiDisconnected(parent, "Failed to connect to the server", new ChatComponentText(failed)));
	}

	/**
	 * Draws no default background, and shows fixed English lines with the server's name and
	 * address instead of Minecraft's translated connecting text.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, "Connecting to the server...", field_146294_l / 2, field_146295_m / 2 - 50, 16777215);
		func_73732_a(field_146289_q, server.field_78847_a + " (" + server.field_78845_b + ")", field_146294_l / 2, field_146295_m / 2 - 30, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 0) {
			cancel = true;
			if (manager != null) manager.func_150718_a("Quitting");
			field_146297_k.func_147108_a(parent);
		}
	}
}
