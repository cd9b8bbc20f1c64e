// Stand-in for Minecraft 1.7.10's net.minecraft.entity.DataWatcher (an entity's typed watched values by id 0-31).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();
    public boolean changed;

    public DataWatcher(Entity owner) {
    }

    public void func_75682_a(int id, Object value) {
        if (!(value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Float
                || value instanceof String || value instanceof ItemStack))
            throw new IllegalArgumentException("Unknown data type: " + (value == null ? null : value.getClass()));
        if (id > 31) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        Object old = values.get(id);
        if (old == null && !values.containsKey(id)) throw new NullPointerException("No watched value with id " + id);
        if (value == null ? old != null : !value.equals(old)) {
            values.put(id, value);
            changed = true;
        }
    }

    public void copyFrom(DataWatcher other) {
        values.putAll(other.values);
    }

    private Object get(int id) {
        if (!values.containsKey(id)) throw new NullPointerException("No watched value with id " + id);
        return values.get(id);
    }

    public int func_75679_c(int id) { return (Integer) get(id); }
}
