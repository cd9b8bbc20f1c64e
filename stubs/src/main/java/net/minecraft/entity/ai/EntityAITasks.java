// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAITasks (prioritised tasks; a lower number wins shared mutex bits).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    private static class Entry {
        final int priority;
        final EntityAIBase action;
        boolean running;

        Entry(int priority, EntityAIBase action) {
            this.priority = priority;
            this.action = action;
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    public void func_75776_a(int priority, EntityAIBase task) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, task));
    }

    /**
     * Runs the full start check every tick; Minecraft does it every third tick and otherwise only
     * checks whether running tasks continue.
     */
    public void onUpdateTasks() {
        for (Entry e : entries) {
            if (e.running) {
                if (!e.action.func_75253_b()) {
                    e.action.func_75251_c();
                    e.running = false;
                }
            } else if (canUse(e) && e.action.func_75250_a()) {
                e.action.func_75249_e();
                e.running = true;
            }
        }
        for (Entry e : entries) if (e.running) e.action.func_75246_d();
    }

    private boolean canUse(Entry e) {
        for (Entry o : entries) {
            if (o == e || !o.running || (o.action.func_75247_h() & e.action.func_75247_h()) == 0) continue;
            if (e.priority >= o.priority || !o.action.func_75252_g()) return false;
            o.action.func_75251_c();
            o.running = false;
        }
        return true;
    }
}
