// Stand-in for LWJGL 2's org.lwjgl.input.Mouse (position, buttons, wheel and event queue set by the client launcher).
package org.lwjgl.input;

import java.util.ArrayDeque;

public class Mouse {
	private static int x, y, wheel;
	private static final boolean[] buttons = new boolean[8];
	private static final ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
	private static int[] event = {-1, 0, 0, 0};

	/** Launcher: moves the pointer (display pixels, origin bottom-left as in LWJGL) and queues the move. */
	public static void setPosition(int nx, int ny) {
		x = nx;
		y = ny;
		queue.add(new int[]{-1, 0, x, y});
	}

	/** Launcher: a button goes down or up at the current position. */
	public static void setButton(int button, boolean state) {
		buttons[button] = state;
		queue.add(new int[]{button, state ? 1 : 0, x, y});
	}

	/** Launcher: the wheel turns by d (read with getDWheel). */
	public static void addWheel(int d) {
		wheel += d;
	}

	public static boolean next() {
		if (queue.isEmpty()) return false;
		event = queue.poll();
		return true;
	}

	public static int getEventButton() { return event[0]; }

	public static boolean getEventButtonState() { return event[1] == 1; }

	public static int getEventX() { return event[2]; }

	public static int getEventY() { return event[3]; }

	public static int getX() { return x; }

	public static int getY() { return y; }

	public static int getDWheel() {
		int d = wheel;
		wheel = 0;
		return d;
	}

	public static boolean isButtonDown(int button) { return buttons[button]; }
}
