// Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatList (the registered statistics by id).
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatList {
    public static final Map<String, StatBase> all = new LinkedHashMap<String, StatBase>();
}
