// Stand-in for Minecraft 1.7.10's net.minecraft.world.GameRules (named string rules, read as booleans where needed).
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new LinkedHashMap<String, String>();

    public GameRules() {
        rules.put("naturalRegeneration", "true"); // the only rule read here (the mod switches it)
    }

    public void func_82764_b(String name, String value) { rules.put(name, value); }
    public String func_82767_a(String name) { String v = rules.get(name); return v == null ? "" : v; }
    public boolean getBoolean(String name) { return "true".equals(rules.get(name)); }
}
