// Stand-in for Minecraft 1.7.10's net.minecraft.util.RegistryNamespaced (objects by "domain:name" and by numeric id).
package net.minecraft.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
    private final Map<Object, String> names = new HashMap<Object, String>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
    /**
     * Ids are keyed by equals here, while the game's id map compares objects by identity.
     */
    private final Map<Object, Integer> ids = new HashMap<Object, Integer>();
    private int maxId = -1;

    private static String full(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, Object o) {
        name = full(name);
        byName.put(name, o);
        names.put(o, name);
        byId.put(id, o);
        ids.put(o, id);
        maxId = Math.max(maxId, id);
    }

    public Object func_82594_a(String name) { return byName.get(full(name)); }
    public String getNameForObject(Object o) { return names.get(o); }
    public int getIDForObject(Object o) { Integer i = ids.get(o); return i == null ? -1 : i; }
    public Object getObjectById(int id) { return byId.get(id); }
    public Set<String> keys() { return byName.keySet(); }
    public int maxId() { return maxId; }
}
