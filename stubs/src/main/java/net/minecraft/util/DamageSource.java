// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource (the kind and cause of damage; kinds are told apart by identity).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static DamageSource field_76367_g = new DamageSource("cactus");
    public static DamageSource field_76379_h = new DamageSource("fall");
    public static DamageSource field_76370_b = new DamageSource("onFire");

    public DamageSource(String type) {
    }

    // Armour does not reduce damage here, so bypassing it changes nothing.
    public DamageSource func_76348_h() {
        return this;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public Entity func_76346_g() {
        return null;
    }

    public Entity func_76364_f() {
        return func_76346_g();
    }
}
