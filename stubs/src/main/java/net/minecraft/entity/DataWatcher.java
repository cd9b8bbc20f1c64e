// Stand-in for Minecraft 1.7.10's net.minecraft.entity.DataWatcher (an entity's typed watched values by id 0-31).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
    }

    public void func_75682_a(int id, Object value) { values.put(id, value); }
    public void func_75692_b(int id, Object value) { values.put(id, value); }
    public void copyFrom(DataWatcher other) { values.putAll(other.values); }
    public int func_75679_c(int id) { return (Integer) values.get(id); }
}
