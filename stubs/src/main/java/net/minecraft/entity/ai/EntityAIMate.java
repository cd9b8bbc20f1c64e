// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIMate (breeds two animals in love; never starts here: no breeding or tempting).
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;

public class EntityAIMate extends EntityAIBase {
    public EntityAIMate(EntityAnimal animal, double speed) {
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        return false;
    }
}
