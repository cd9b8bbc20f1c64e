// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.GameSettings (the options, kept in the game directory's options.txt).
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

public class GameSettings {
	public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
	public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
	public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
	public KeyBinding[] field_74324_K = {field_74351_w, field_74370_x, field_74366_z, field_151445_Q, field_74311_E};
	public int field_151451_c = 12;
	public boolean field_74347_j = true;
	public int field_74362_aa;
	public boolean field_82882_x;
	public boolean field_74319_N;
	public int field_74320_O;
	public boolean field_74330_P;
	private final File optionsFile;
	private final Map<String, String> stored = new HashMap<String, String>();

	public GameSettings(File gameDir) {
		optionsFile = new File(gameDir, "options.txt");
		func_74300_a();
	}

	public void func_74300_a() {
		if (!optionsFile.exists()) return;
		try {
			for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
				int i = line.indexOf(':');
				if (i > 0) stored.put(line.substring(0, i), line.substring(i + 1));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// A bad number throws here, as does a read failure; Minecraft logs and skips bad options.
		if (stored.containsKey("renderDistance")) field_151451_c = Integer.parseInt(stored.get("renderDistance"));
		if (stored.containsKey("fancyGraphics")) field_74347_j = Boolean.parseBoolean(stored.get("fancyGraphics"));
		if (stored.containsKey("particles")) field_74362_aa = Integer.parseInt(stored.get("particles"));
		if (stored.containsKey("advancedItemTooltips")) field_82882_x = Boolean.parseBoolean(stored.get("advancedItemTooltips"));
		for (KeyBinding k : field_74324_K) loadKey(k);
	}

	private void loadKey(KeyBinding k) {
		String v = stored.get("key_" + k.func_151464_g());
		if (v != null) k.func_151462_b(Integer.parseInt(v));
	}

	/** Host (ClientRegistry): a binding joins the list, with the key stored for it in options.txt. */
	public void addKeyBinding(KeyBinding k) {
		KeyBinding[] a = new KeyBinding[field_74324_K.length + 1];
		System.arraycopy(field_74324_K, 0, a, 0, field_74324_K.length);
		a[field_74324_K.length] = k;
		field_74324_K = a;
		loadKey(k);
	}

	public void func_74303_b() {
		try {
			PrintWriter w = new PrintWriter(optionsFile, "UTF-8");
			w.println("renderDistance:" + field_151451_c);
			w.println("fancyGraphics:" + field_74347_j);
			w.println("particles:" + field_74362_aa);
			w.println("advancedItemTooltips:" + field_82882_x);
			for (KeyBinding k : field_74324_K) w.println("key_" + k.func_151464_g() + ":" + k.func_151463_i());
			w.close();
		} catch (IOException e) {
			// Minecraft logs a failed save instead of throwing.
			throw new RuntimeException(e);
		}
	}

	public static String func_74298_c(int keyCode) {
		// Minecraft names negative codes as mouse buttons; here every code goes to
		// Keyboard.getKeyName.
		return Keyboard.getKeyName(keyCode);
	}
}
