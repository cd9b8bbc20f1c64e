// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityAgeable (a creature with an age; breeding child).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) {
        super(world);
    }

    public abstract EntityAgeable func_90011_a(EntityAgeable mate);
}
