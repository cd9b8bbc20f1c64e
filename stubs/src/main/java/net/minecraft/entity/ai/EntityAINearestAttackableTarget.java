// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAINearestAttackableTarget (targets the nearest entity of a class in follow range).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAINearestAttackableTarget extends EntityAIBase {
    private final EntityCreature entity;
    private final Class targetClass;
    private final int chance;
    private EntityLivingBase target;

    /**
     * The sight flag is ignored, so unseen targets are taken and kept; Minecraft, when it is true,
     * needs the target in view.
     */
    public EntityAINearestAttackableTarget(EntityCreature entity, Class targetClass, int chance, boolean sight) {
        this.entity = entity;
        this.targetClass = targetClass;
        this.chance = chance;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (chance > 0 && entity.func_70681_au().nextInt(chance) != 0) return false;
        double range = entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        Entity e = entity.field_70170_p.findNearestEntity(targetClass, entity, range);
        if (!(e instanceof EntityLivingBase) || !e.func_70089_S()) return false;
        if (e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75102_a) return false;
        target = (EntityLivingBase) e;
        return true;
    }

    public boolean func_75253_b() {
        EntityLivingBase t = entity.func_70638_az();
        double range = entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        return t != null && t.func_70089_S() && entity.func_70032_d(t) <= range
                && !(t instanceof EntityPlayer && ((EntityPlayer) t).field_71075_bZ.field_75102_a);
    }

    public void func_75249_e() { entity.func_70624_b(target); }
    public void func_75251_c() { entity.func_70624_b(null); }
}
