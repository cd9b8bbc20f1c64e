// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAILookIdle (now and then looks around).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving entity;
    private int time;

    public EntityAILookIdle(EntityLiving entity) {
        this.entity = entity;
        func_75248_a(3);
    }

    public boolean func_75250_a() { return entity.func_70681_au().nextFloat() < 0.02F; }
    public boolean func_75253_b() { return time > 0; }
    public void func_75249_e() { time = 20 + entity.func_70681_au().nextInt(20); }

    public void func_75246_d() {
        time--;
        // Turns head 4 degrees a tick; Minecraft faces one random direction.
        entity.field_70759_as += 4.0F;
    }
}
