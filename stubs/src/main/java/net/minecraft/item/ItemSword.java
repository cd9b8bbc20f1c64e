// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword (a melee weapon: extra damage, wears when it hits).
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemSword extends Item {
    private final float damage;

    public ItemSword(float damage, int uses) {
        this.damage = damage;
        field_77777_bU = 1;
        func_77656_e(uses);
    }

    public float getAttackDamage(ItemStack stack) { return damage; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.block; }
    public int func_77626_a(ItemStack stack) { return 72000; }

    public ItemStack func_77659_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.player.EntityPlayer player) {
        player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }
}
