// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor (a wearable piece: material and slot 0 helmet .. 3 boots).
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    public static class ArmorMaterial {
        private final int durability;

        public ArmorMaterial(String name, int durability, int[] reduction, int enchantability) {
            this.durability = durability;
        }

        public int func_78046_a(int type) { return new int[] { 11, 16, 15, 13 }[type] * durability; }
    }

    public final int field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        field_77881_a = armorType;
        func_77656_e(material.func_78046_a(armorType));
        field_77777_bU = 1;
    }


    // Right-click puts it on when that armour slot (3 = helmet .. 0 = boots) is empty.
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_82169_q(3 - field_77881_a) == null) {
            player.func_70062_b(4 - field_77881_a, stack.func_77946_l());
            stack.field_77994_a = 0;
        }
        return stack;
    }
}
