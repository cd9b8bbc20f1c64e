// Stand-in for Minecraft 1.7.10's net.minecraft.util.MovingObjectPosition (what a ray hit: a block side or an entity).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public int field_72311_b, field_72312_c, field_72309_d, field_72310_e;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
        field_72307_f = hit;
    }

    public MovingObjectPosition(Entity entity) {
        field_72308_g = entity;
        field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }
}
