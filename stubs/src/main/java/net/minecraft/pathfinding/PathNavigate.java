// Stand-in for Minecraft 1.7.10's net.minecraft.pathfinding.PathNavigate (no path finding: walks straight at the target).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class PathNavigate {
    private final EntityLiving entity;
    private Entity targetEntity;
    private double tx, tz, speed;
    private boolean moving;

    public PathNavigate(EntityLiving entity) {
        this.entity = entity;
    }

    // Doors don't stop anyone here: there are no walls.
    public void func_75498_b(boolean b) {}

    /**
     * The game's navigator searches a path around blocks and returns false when it finds none.
     * Here this always succeeds, and onUpdateNavigation walks straight at the point with no
     * vertical movement.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        targetEntity = null;
        tx = x; tz = z;
        this.speed = speed;
        moving = true;
        return true;
    }

    public boolean func_75497_a(Entity target, double speed) {
        if (target == null) return false;
        func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed);
        targetEntity = target;
        return true;
    }

    public void func_75499_g() {
        moving = false;
        targetEntity = null;
    }

    public boolean func_75500_f() { return !moving; }

    public void onUpdateNavigation() {
        if (!moving) return;
        if (targetEntity != null) {
            tx = targetEntity.field_70165_t;
            tz = targetEntity.field_70161_v;
        }
        double dx = tx - entity.field_70165_t, dz = tz - entity.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * speed;
        if (dist < 0.5D || step <= 0) {
            if (targetEntity == null) moving = false;
            return;
        }
        if (step > dist) step = dist;
        entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.func_70091_d(dx / dist * step, 0, dz / dist * step);
    }
}
