// Stand-in for LWJGL 2's org.lwjgl.opengl.Display (the game window: its title is kept; nothing is shown).
package org.lwjgl.opengl;

import java.nio.ByteBuffer;

public class Display {
	private static String title = "Game";

	public static void setTitle(String newTitle) {
		title = newTitle;
	}

	public static String getTitle() {
		return title;
	}

	public static int setIcon(ByteBuffer[] newIcons) {
		return newIcons.length;
	}
}
