// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard (key state and event queue set by the client launcher).
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;

public class Keyboard {
	public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7,
			KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_I = 23, KEY_O = 24, KEY_LBRACKET = 26,
			KEY_RBRACKET = 27, KEY_RETURN = 28, KEY_A = 30, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_SEMICOLON = 39,
			KEY_LSHIFT = 42, KEY_Z = 44, KEY_X = 45, KEY_C = 46, KEY_RSHIFT = 54, KEY_F5 = 63, KEY_UP = 200, KEY_LEFT = 203,
			KEY_RIGHT = 205;
	private static final String[] names = new String[256];
	private static final boolean[] down = new boolean[256];
	private static final ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
	private static int[] event = {0, 0, 0};

	static {
		for (Field f : Keyboard.class.getFields()) {
			if (f.getName().startsWith("KEY_") && Modifier.isStatic(f.getModifiers())) {
				try {
					names[f.getInt(null)] = f.getName().substring(4);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public static String getKeyName(int key) { return names[key]; }

	public static int getKeyIndex(String name) {
		for (int i = 0; i < names.length; i++) if (name.equals(names[i])) return i;
		return KEY_NONE;
	}

	public static boolean isKeyDown(int key) { return down[key]; }

	/** Launcher: the key goes down (or up) and the event is queued for the next reader, with the character a letter
	 * or digit key types (0 for the others). */
	public static void setKey(int key, boolean state) {
		down[key] = state;
		queue.add(new int[]{key, names[key].length() == 1 ? Character.toLowerCase(names[key].charAt(0)) : 0, state ? 1 : 0});
	}

	public static boolean next() {
		if (queue.isEmpty()) return false;
		event = queue.poll();
		return true;
	}

	public static int getEventKey() { return event[0]; }

	public static char getEventCharacter() { return (char) event[1]; }

	public static boolean getEventKeyState() { return event[2] == 1; }
}
