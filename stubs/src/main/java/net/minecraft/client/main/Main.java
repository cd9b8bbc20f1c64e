// Stand-in for Minecraft 1.7.10's net.minecraft.client.main.Main: the client launcher (lines from standard input; README "Starting the mod").
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.Session;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
	private static Minecraft mc;

	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; mc.isRunning() && (line = in.readLine()) != null; ) {
			try {
				runLine(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		if (mc.isRunning()) runLine("stop");
	}

	/** The client, the mods loaded on the client side, the title screen open. */
	public static Minecraft start() {
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		mc = new Minecraft(dir, Session.offline("Player"));
		Loader.instance().loadMods(Side.CLIENT, dir);
		mc.registerIcons();
		mc.func_147108_a(new GuiMainMenu());
		return mc;
	}

	/** screen | click ID | mouse X Y [BUTTON] | mouse down|up BUTTON | mouse wheel D | key [down|up] NAME | frame [N] |
	 * tick [N] | play | connect HOST[:PORT] | stop; while playing, any other line goes to the integrated server's console;
	 * connected, our player's lines (Player text, Player /cmd) are its chat. */
	public static void runLine(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "": break;
			case "screen": screen(); break;
			case "click": click(Integer.parseInt(w[1])); break;
			case "mouse":
				if (w[1].equals("down") || w[1].equals("up")) {
					Mouse.setButton(Integer.parseInt(w[2]), w[1].equals("down"));
					input();
				} else if (w[1].equals("wheel")) Mouse.addWheel(Integer.parseInt(w[2]));
				else mouse(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : -1);
				break;
			case "key":
				// "key NAME" presses a key; "key down NAME" / "key up NAME" hold it and let it go
				int k = Keyboard.getKeyIndex(w[w.length - 1].toUpperCase());
				if (k == Keyboard.KEY_NONE) System.out.println("Unknown key " + w[w.length - 1]);
				else if (w.length > 2) {
					Keyboard.setKey(k, w[1].equals("down"));
					input();
				} else key(k);
				break;
			case "frame": for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) mc.drawFrame(1.0F); break;
			case "tick": for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0 && mc.isRunning(); i--) mc.runTick(); break;
			case "play": mc.startIntegratedServer(); break;
			case "connect": mc.func_147108_a(new GuiConnecting(mc.field_71462_r, mc, new ServerData("Minecraft Server", w[w.length - 1]))); break;
			case "stop":
				mc.leaveWorld();
				mc.func_71400_g();
				break;
			default:
				// Connected to a dedicated server, our player's lines are its chat (and /commands) there.
				if (mc.connection != null && w[0].equals(mc.func_110432_I().func_111285_a()) && w.length > 1) mc.connection.send(NetworkManager.CHAT, line.trim().substring(w[0].length()).trim());
				else if (mc.func_71401_C() == null) System.out.println("Unknown line (not playing): " + line);
				else if (!w[0].equals(mc.func_110432_I().func_111285_a()) || w.length < 2 || clientUse(w)) mc.func_71401_C().runConsoleLine(line);
		}
	}

	/** The open screen: its class, its buttons and the text drawn in the last frame. */
	private static void screen() {
		GuiScreen s = mc.field_71462_r;
		System.out.println("screen " + (s == null ? "none" : s.getClass().getName()));
		if (s != null) {
			for (Object o : s.buttons()) {
				GuiButton b = (GuiButton) o;
				System.out.println(String.format("button %d \"%s\" %s%s at %d,%d size %dx%d", b.field_146127_k, FontRenderer.strip(b.field_146126_j),
						b.field_146124_l ? "enabled" : "disabled", b.field_146125_m ? "" : " hidden", b.field_146128_h, b.field_146129_i, b.field_146120_f, b.field_146121_g));
			}
		}
		for (String t : mc.field_71466_p.lastFrameText()) System.out.println("text " + t);
	}

	/** A left click at the centre of the open screen's button ID. */
	private static void click(int id) {
		GuiScreen s = mc.field_71462_r;
		if (s != null) {
			for (Object o : s.buttons()) {
				GuiButton b = (GuiButton) o;
				if (b.field_146127_k == id) {
					mouse(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2, 0);
					return;
				}
			}
		}
		System.out.println("No button " + id);
	}

	/** The pointer moves to X Y (GUI coordinates); with a button, that button is pressed and let go there. */
	private static void mouse(int x, int y, int button) {
		int scale = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d).func_78325_e();
		Mouse.setPosition(x * scale, mc.field_71440_d - y * scale - 1);
		input();
		if (button < 0) return;
		Mouse.setButton(button, true);
		input();
		Mouse.setButton(button, false);
		input();
	}

	/** A key: down, to the open screen or the key bindings, a client tick, a frame, up. */
	private static void key(int k) {
		Keyboard.setKey(k, true);
		input();
		mc.runTick();
		mc.drawFrame(1.0F);
		Keyboard.setKey(k, false);
		input();
	}

	/** Our player's right-click runs on the client first, as in Minecraft; a canceled one is not passed to the server. */
	private static boolean clientUse(String[] w) {
		if (w[1].equals("use")) return mc.clientRightClick(false, 0, 0, 0);
		if (w[1].equals("useon") && w.length > 4) return mc.clientRightClick(true, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
		if (w[1].equals("interact") && w.length > 2) return mc.clientInteract(Integer.parseInt(w[2]));
		return true;
	}

	private static void input() {
		if (mc.field_71462_r != null) mc.field_71462_r.func_146269_k();
	}
}
