// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIPanic (runs off to a random spot after being hurt).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIPanic extends EntityAIBase {
    private final EntityCreature entity;
    private final double speed;

    public EntityAIPanic(EntityCreature entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        // Burning alone never starts a panic here, unlike Minecraft, where fire does too.
        return entity.revengeTarget != null && entity.field_70172_ad > 0;
    }

    public boolean func_75253_b() { return !entity.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        entity.func_70661_as().func_75492_a(entity.field_70165_t + entity.func_70681_au().nextInt(11) - 5, entity.field_70163_u,
                entity.field_70161_v + entity.func_70681_au().nextInt(11) - 5, speed);
    }
}
