// Stand-in for Forge's net.minecraftforge.event.entity.EntityJoinWorldEvent (an entity is about to be added to a world; cancelable).
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.Entity;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity) {
        super(entity);
    }
}
