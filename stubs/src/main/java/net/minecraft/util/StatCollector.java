// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector (translation keys to en_US text from the assets' lang files).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;

public class StatCollector {
    private static final Map<String, String> table = new HashMap<String, String>();
    private static final Set<String> loaded = new HashSet<String>();

    // Reads assets/<domain>/lang/en_US.lang from the class path once, if there is one.
    public static void loadLang(String domain) {
        if (!loaded.add(domain)) return;
        InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (in == null) return;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null;) {
                int i = line.indexOf('=');
                if (i > 0 && !line.startsWith("#")) table.put(line.substring(0, i), line.substring(i + 1));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // The domains of the registered items and blocks are loaded first, as FML loads each mod's language files.
    public static String translateToLocal(String key) {
        for (String name : Item.field_150901_e.keys()) loadLang(name.substring(0, name.indexOf(':')));
        String v = table.get(key);
        return v == null ? key : v;
    }

}
