// Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityMob (a hostile creature with attack damage).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob {
    public EntityMob(World world) {
        super(world);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /**
     * Always true; Minecraft spawns mobs only where light is low enough.
     */
    protected boolean func_70814_o() { return true; }

    public boolean func_70652_k(Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }
}
