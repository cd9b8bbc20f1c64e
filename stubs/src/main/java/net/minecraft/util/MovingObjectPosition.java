// Stand-in for Minecraft 1.7.10's net.minecraft.util.MovingObjectPosition (what a ray hit: a block and the hit point).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public int field_72311_b, field_72312_c, field_72309_d;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, Vec3 hit) {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72307_f = hit;
    }
}
