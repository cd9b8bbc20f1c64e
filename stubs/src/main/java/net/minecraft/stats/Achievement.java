// Stand-in for Minecraft 1.7.10's net.minecraft.stats.Achievement (a statistic unlocked once, after its parent).
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Achievement extends StatBase {
    public final Achievement parent;

    public Achievement(String id, String name, int column, int row, Item icon, Achievement parent) {
        super(id);
        this.parent = parent;
    }
}
