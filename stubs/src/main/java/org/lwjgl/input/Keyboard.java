// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard (key state and event queue set by the client launcher).
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;

public class Keyboard {
	public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7,
			KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_0 = 11, KEY_MINUS = 12, KEY_EQUALS = 13, KEY_BACK = 14, KEY_TAB = 15,
			KEY_Q = 16, KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23, KEY_O = 24,
			KEY_P = 25, KEY_LBRACKET = 26, KEY_RBRACKET = 27, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31,
			KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37, KEY_L = 38, KEY_SEMICOLON = 39,
			KEY_APOSTROPHE = 40, KEY_GRAVE = 41, KEY_LSHIFT = 42, KEY_BACKSLASH = 43, KEY_Z = 44, KEY_X = 45, KEY_C = 46,
			KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_COMMA = 51, KEY_PERIOD = 52, KEY_SLASH = 53,
			KEY_RSHIFT = 54, KEY_MULTIPLY = 55, KEY_LMENU = 56, KEY_SPACE = 57, KEY_CAPITAL = 58, KEY_F1 = 59,
			KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63, KEY_F6 = 64, KEY_F7 = 65, KEY_F8 = 66, KEY_F9 = 67,
			KEY_F10 = 68, KEY_NUMLOCK = 69, KEY_SCROLL = 70, KEY_NUMPAD7 = 71, KEY_NUMPAD8 = 72, KEY_NUMPAD9 = 73,
			KEY_SUBTRACT = 74, KEY_NUMPAD4 = 75, KEY_NUMPAD5 = 76, KEY_NUMPAD6 = 77, KEY_ADD = 78, KEY_NUMPAD1 = 79,
			KEY_NUMPAD2 = 80, KEY_NUMPAD3 = 81, KEY_NUMPAD0 = 82, KEY_DECIMAL = 83, KEY_F11 = 87, KEY_F12 = 88,
			KEY_NUMPADENTER = 156, KEY_RCONTROL = 157, KEY_DIVIDE = 181, KEY_RMENU = 184, KEY_PAUSE = 197, KEY_HOME = 199,
			KEY_UP = 200, KEY_PRIOR = 201, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208, KEY_NEXT = 209,
			KEY_INSERT = 210, KEY_DELETE = 211, KEY_LMETA = 219, KEY_RMETA = 220;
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

	/** Launcher: the key goes down (or up) and the event is queued for the next reader. */
	public static void setKey(int key, char character, boolean state) {
		down[key] = state;
		queue.add(new int[]{key, character, state ? 1 : 0});
	}

	/** The character a key types (US layout), 0 where it types none. */
	public static char charOf(int key) {
		String n = names[key];
		if (n == null) return 0;
		if (n.length() == 1) return Character.toLowerCase(n.charAt(0));
		int i = java.util.Arrays.asList(PUNCT_NAMES).indexOf(n);
		return i < 0 ? 0 : PUNCT_CHARS.charAt(i);
	}

	private static final String[] PUNCT_NAMES = {"SPACE", "MINUS", "EQUALS", "LBRACKET", "RBRACKET", "SEMICOLON", "APOSTROPHE",
			"GRAVE", "BACKSLASH", "COMMA", "PERIOD", "SLASH", "RETURN", "BACK", "TAB"};
	private static final String PUNCT_CHARS = " -=[];'`\\,./\r\b\t";

	public static boolean next() {
		if (queue.isEmpty()) return false;
		event = queue.poll();
		return true;
	}

	public static int getEventKey() { return event[0]; }

	public static char getEventCharacter() { return (char) event[1]; }

	public static boolean getEventKeyState() { return event[2] == 1; }
}
