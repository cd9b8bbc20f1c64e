// Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatFileWriter (a player's statistic counts and unlocked achievements).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatFileWriter {
    private final Map<StatBase, Integer> values = new HashMap<StatBase, Integer>();

    public void increase(StatBase stat, int amount) {
        Integer old = values.get(stat);
        values.put(stat, (old == null ? 0 : old) + amount);
    }

    public int read(StatBase stat) {
        Integer v = values.get(stat);
        return v == null ? 0 : v;
    }

    public boolean has(StatBase stat) { return values.containsKey(stat); }

    public boolean canUnlock(Achievement a) { return a.parent == null || has(a.parent); }

    public void copyFrom(StatFileWriter other) { values.putAll(other.values); }
}
