// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHurtEvent (an entity takes damage; the amount may be changed; cancelable).
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingHurtEvent extends LivingEvent {
    public final DamageSource source;
    public float ammount;

    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float ammount) {
        super(entity);
        this.source = source;
        this.ammount = ammount;
    }
}
