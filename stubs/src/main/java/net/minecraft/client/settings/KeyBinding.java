// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.KeyBinding (a named key: its code, held state and presses not yet read).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> all = new ArrayList<KeyBinding>();
	private final String description;
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		all.add(this);
	}

	/** A key went down: each binding on it counts one press. */
	public static void func_74507_a(int keyCode) {
		for (KeyBinding k : all) if (k.keyCode == keyCode) k.pressTime++;
	}

	public static void func_74510_a(int keyCode, boolean held) {
		for (KeyBinding k : all) if (k.keyCode == keyCode) k.pressed = held;
	}

	public boolean func_151470_d() {
		return pressed;
	}

	/** True once for each press not yet read. */
	public boolean func_151468_f() {
		if (pressTime == 0) return false;
		pressTime--;
		return true;
	}

	public String func_151464_g() { return description; }

	public int func_151463_i() { return keyCode; }

	public void func_151462_b(int keyCode) { this.keyCode = keyCode; }
}
