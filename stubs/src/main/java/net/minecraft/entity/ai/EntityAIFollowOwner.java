// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIFollowOwner (a tamed animal walks to its owner when too far).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

/**
 * Has no sitting check and no teleport when far behind, both of which Minecraft's task has.
 */
public class EntityAIFollowOwner extends EntityAIBase {
    private final EntityTameable pet;
    private final double speed;
    private final float minDist, maxDist;
    private EntityLivingBase owner;

    public EntityAIFollowOwner(EntityTameable pet, double speed, float minDist, float maxDist) {
        this.pet = pet;
        this.speed = speed;
        this.minDist = minDist;
        this.maxDist = maxDist;
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        owner = pet.func_70902_q();
        return pet.func_70909_n() && owner != null && pet.func_70032_d(owner) >= minDist;
    }

    public boolean func_75253_b() { return owner.func_70089_S() && pet.func_70032_d(owner) > maxDist; }
    public void func_75249_e() { pet.func_70661_as().func_75497_a(owner, speed); }
    public void func_75251_c() { pet.func_70661_as().func_75499_g(); owner = null; }
}
