// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer (draws nothing: records a frame's strings; 6 pixels a visible character).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	private List<String> frame = new ArrayList<String>();
	private List<String> lastFrame = new ArrayList<String>();

	public static String strip(String s) {
		return s == null ? "" : s.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}

	public int func_78256_a(String text) {
		return strip(text).length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return draw(text, x, false);
	}

	public int func_78261_a(String text, int x, int y, int color) {
		return draw(text, x, true);
	}

	private int draw(String text, int x, boolean shadow) {
		String s = strip(text);
		if (!s.isEmpty()) frame.add(s);
		return x + s.length() * 6 + (shadow ? 1 : 0);
	}

	public List<String> func_78271_c(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (String para : text.split("\n")) {
			String line = "";
			for (String word : para.split(" ")) {
				String next = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && func_78256_a(next) > width) {
					lines.add(line);
					line = word;
				} else line = next;
			}
			lines.add(line);
		}
		return lines;
	}

	/** Host: a frame starts; the strings recorded from here on make up that frame's text. */
	public void beginFrame() {
		frame = new ArrayList<String>();
	}

	/** Host: the frame is done; its text becomes the last frame's. */
	public void endFrame() {
		lastFrame = frame;
	}

	public List<String> lastFrameText() {
		return lastFrame;
	}
}
