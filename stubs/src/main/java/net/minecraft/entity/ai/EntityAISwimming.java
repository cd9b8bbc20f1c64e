// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAISwimming (keeps the entity afloat in water).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entity) {
        this.entity = entity;
        func_75248_a(4);
    }

    public boolean func_75250_a() { return entity.func_70090_H(); }

    public void func_75246_d() {
        if (entity.func_70681_au().nextFloat() < 0.8F) entity.field_70181_x = 0.04D;
    }
}
