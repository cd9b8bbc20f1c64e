// Stand-in for Forge's net.minecraftforge.common.util.EnumHelper (adds armour materials at run time).
package net.minecraftforge.common.util;

import net.minecraft.item.ItemArmor;

public class EnumHelper {
    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
        return new ItemArmor.ArmorMaterial(name, durability, reductionAmounts, enchantability);
    }
}
