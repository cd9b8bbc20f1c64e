// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIHurtByTarget (targets whoever last hurt the entity).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityAIHurtByTarget extends EntityAIBase {
    private final EntityCreature entity;
    private final boolean callHelp;
    private EntityLivingBase handled;

    public EntityAIHurtByTarget(EntityCreature entity, boolean callHelp) {
        this.entity = entity;
        this.callHelp = callHelp;
        func_75248_a(1);
    }

    /**
     * Starts only for an attacker other than the last one handled. Minecraft's task starts again
     * whenever the entity is hurt again.
     */
    public boolean func_75250_a() {
        EntityLivingBase r = entity.revengeTarget;
        return r != null && r != handled && r.func_70089_S();
    }

    public boolean func_75253_b() {
        EntityLivingBase t = entity.func_70638_az();
        return t != null && t.func_70089_S();
    }

    public void func_75249_e() {
        handled = entity.revengeTarget;
        entity.func_70624_b(handled);
        if (callHelp) {
            double r = entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
            List list = entity.field_70170_p.func_72872_a(entity.getClass(), entity.field_70121_D.func_72314_b(r, 10.0D, r));
            for (Object o : list) {
                EntityCreature c = (EntityCreature) o;
                if (c != entity && c.func_70638_az() == null) c.func_70624_b(handled);
            }
        }
    }

    public void func_75251_c() { entity.func_70624_b(null); }
}
