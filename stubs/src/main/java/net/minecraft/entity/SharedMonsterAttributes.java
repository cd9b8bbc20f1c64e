// Stand-in for Minecraft 1.7.10's net.minecraft.entity.SharedMonsterAttributes (the common living-entity attributes).
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

/**
 * Has no knockback resistance attribute, which Minecraft also defines here.
 */
public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new IAttribute("generic.maxHealth", 20.0D, 0.0D, Double.MAX_VALUE);
    public static final IAttribute field_111265_b = new IAttribute("generic.followRange", 32.0D, 0.0D, 2048.0D);
    public static final IAttribute field_111263_d = new IAttribute("generic.movementSpeed", 0.7D, 0.0D, Double.MAX_VALUE);
    public static final IAttribute field_111264_e = new IAttribute("generic.attackDamage", 2.0D, 0.0D, Double.MAX_VALUE);
}
