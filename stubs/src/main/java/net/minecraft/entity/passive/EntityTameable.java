// Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntityTameable (an animal a player can tame; owner by UUID).
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    private boolean tamed;
    private String ownerUUID;

    public EntityTameable(World world) {
        super(world);
    }

    public boolean func_70909_n() { return tamed; }
    public void func_70903_f(boolean b) { tamed = b; }
    public void func_152115_b(String uuid) { ownerUUID = uuid; }

    public EntityLivingBase func_70902_q() {
        // A malformed UUID throws here; Minecraft catches it and returns null.
        return ownerUUID == null ? null : field_70170_p.func_152378_a(UUID.fromString(ownerUUID));
    }
}
