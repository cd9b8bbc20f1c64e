// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent (a dead entity is about to drop its items; cancelable).
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    public LivingDropsEvent(EntityLivingBase entity) {
        super(entity);
    }
}
