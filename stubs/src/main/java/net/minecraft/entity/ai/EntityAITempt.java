// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAITempt (follows a player holding a given item; never starts here: no breeding or tempting).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.item.Item;

public class EntityAITempt extends EntityAIBase {
    public EntityAITempt(EntityCreature entity, double speed, Item item, boolean scared) {
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        return false;
    }
}
