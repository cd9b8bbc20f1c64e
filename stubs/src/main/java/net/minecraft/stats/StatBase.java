// Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatBase (a counted statistic by id).
package net.minecraft.stats;

public class StatBase {
    public final String statId;

    public StatBase(String id) {
        statId = id;
    }

    // Registering: players keep their stats by the stat object, so no list of all stats is needed.
    public StatBase func_75971_g() {
        return this;
    }
}
