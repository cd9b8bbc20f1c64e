// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIWatchClosest (turns the head toward the closest entity of a class).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving entity;
    private final Class watched;
    private final float range;
    private Entity closest;
    private int time;

    public EntityAIWatchClosest(EntityLiving entity, Class watched, float range) {
        this.entity = entity;
        this.watched = watched;
        this.range = range;
        func_75248_a(2);
    }

    public boolean func_75250_a() {
        if (entity.func_70681_au().nextFloat() >= 0.02F) return false;
        // Minecraft watches the attack target first, if any.
        closest = entity.field_70170_p.findNearestEntity(watched, entity, range);
        return closest != null;
    }

    public boolean func_75253_b() { return closest.func_70089_S() && entity.func_70032_d(closest) <= range && time > 0; }
    public void func_75249_e() { time = 40 + entity.func_70681_au().nextInt(40); }
    public void func_75251_c() { closest = null; }

    public void func_75246_d() {
        time--;
        // Snaps yaw at once, no pitch; Minecraft turns gradually, pitch included.
        entity.field_70759_as = (float) (Math.atan2(closest.field_70161_v - entity.field_70161_v, closest.field_70165_t - entity.field_70165_t) * 180.0D / Math.PI) - 90.0F;
    }
}
