// Stand-in for Minecraft 1.7.10's net.minecraft.client.resources.I18n (every assets/<domain>/lang/en_US.lang on the classpath).
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;

public class I18n {
	private static Map<String, String> table;

	public static String func_135052_a(String key, Object... args) {
		String s = table().get(key);
		if (s == null) return key;
		// With no arguments the text comes back unformatted, and a bad format throws; Minecraft
		// always formats and returns "Format error: " plus the text on failure.
		return args.length == 0 ? s : String.format(s, args);
	}

	private static synchronized Map<String, String> table() {
		if (table != null) return table;
		table = new HashMap<String, String>();
		ClassLoader cl = I18n.class.getClassLoader();
		try {
			Enumeration<URL> roots = cl.getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (root.getProtocol().equals("file")) {
					File[] domains = new File(root.toURI()).listFiles();
					if (domains != null) for (File d : domains) load(cl, "assets/" + d.getName() + "/lang/en_US.lang");
				} else if (root.getProtocol().equals("jar")) {
					Enumeration<JarEntry> es = ((JarURLConnection) root.openConnection()).getJarFile().entries();
					while (es.hasMoreElements()) {
						String n = es.nextElement().getName();
						if (n.matches("assets/[^/]+/lang/en_US\\.lang")) load(cl, n);
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return table;
	}

	private static void load(ClassLoader cl, String path) throws IOException {
		InputStream in = cl.getResourceAsStream(path);
		if (in == null) return;
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = r.readLine()) != null; ) {
			int eq = line.indexOf('=');
			if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
		}
		r.close();
	}
}
