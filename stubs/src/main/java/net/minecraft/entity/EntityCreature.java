// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityCreature (a walking living entity; without task AI, its old AI roams and flees).
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World world) {
        super(world);
    }

    public float func_70783_a(int x, int y, int z) {
        return 0.0F;
    }

    // Old AI (func_70650_aV false): hurt, it runs off from whoever hurt it; otherwise now and then it walks to a spot nearby.
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!super.func_70097_a(source, amount)) return false;
        Entity from = source.func_76346_g();
        if (from != null && !func_70650_aV()) {
            double dx = field_70165_t - from.field_70165_t, dz = field_70161_v - from.field_70161_v, d = Math.max(0.1D, Math.sqrt(dx * dx + dz * dz));
            func_70661_as().func_75492_a(field_70165_t + dx / d * 10.0D, field_70163_u, field_70161_v + dz / d * 10.0D, 1.0D);
        }
        return true;
    }

    public void func_70636_d() {
        if (!field_70170_p.field_72995_K && func_70089_S() && !func_70650_aV()) {
            if (func_70661_as().func_75500_f() && field_70146_Z.nextInt(120) == 0)
                func_70661_as().func_75492_a(field_70165_t + field_70146_Z.nextInt(21) - 10, field_70163_u, field_70161_v + field_70146_Z.nextInt(21) - 10, 1.0D);
            func_70661_as().onUpdateNavigation();
        }
        super.func_70636_d();
    }
}
