// Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatFileWriter (the statistics and achievements a player has; counts are not read).
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

public class StatFileWriter {
    private final Set<StatBase> stats = new HashSet<StatBase>();

    public void add(StatBase stat) { stats.add(stat); }
    public boolean has(StatBase stat) { return stats.contains(stat); }
    public boolean canUnlock(Achievement a) { return a.parent == null || has(a.parent); }
    public void copyFrom(StatFileWriter other) { stats.addAll(other.stats); }
}
