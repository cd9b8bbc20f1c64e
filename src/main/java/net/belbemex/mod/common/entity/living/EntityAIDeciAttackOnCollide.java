package net.belbemex.mod.common.entity.living;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Melee pursuit of the attack target when it is of the given class. The navigator gets a speed
 * multiplier of 1, so the mob runs at its own movement speed attribute, whatever that is at the
 * time (the infected raise it in a horde).
 */
public class EntityAIDeciAttackOnCollide extends EntityAIBase
{
    private EntityCreature attacker;
    private Class targetClass;
    /** Keeps chasing even when no path leads to the target */
    private boolean longMemory;
    private boolean hasPath;
    private int pathDelay;
    private int attackDelay;

    public EntityAIDeciAttackOnCollide(EntityCreature creature, Class target, boolean longMemory)
    {
        this.attacker = creature;
        this.targetClass = target;
        this.longMemory = longMemory;
        // Moving and looking, so it excludes wandering and watching.
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        return target != null && target.func_70089_S() && this.targetClass.isAssignableFrom(target.getClass());
    }

    @Override
    public boolean func_75253_b()
    {
        return this.func_75250_a() && (this.longMemory || this.hasPath);
    }

    @Override
    public void func_75249_e()
    {
        this.hasPath = this.attacker.func_70661_as().func_75497_a(this.attacker.func_70638_az(), 1.0D);
        this.pathDelay = 0;
    }

    @Override
    public void func_75251_c()
    {
        this.attacker.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        EntityLivingBase target = this.attacker.func_70638_az();

        // The path is renewed every 4 to 10 updates so a moving target is followed.
        if (--this.pathDelay <= 0)
        {
            this.pathDelay = 4 + this.attacker.func_70681_au().nextInt(7);
            this.hasPath = this.attacker.func_70661_as().func_75497_a(target, 1.0D);
        }

        // One hit a second at most, once the target is within reach of the mob's front.
        if (this.attackDelay > 0)
        {
            this.attackDelay--;
        }
        double reach = this.attacker.field_70130_N * 2.0F * this.attacker.field_70130_N * 2.0F + target.field_70130_N;
        double distance = this.attacker.func_70032_d(target);
        if (this.attackDelay <= 0 && distance * distance <= reach)
        {
            this.attackDelay = 20;
            this.attacker.func_71038_i();
            this.attacker.func_70652_k(target);
        }
    }
}
