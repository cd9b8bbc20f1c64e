/*
 * Creates four armor materials through Forge's EnumHelper when the class loads, each with a name,
 * a durability factor, per-slot protection values and zero enchantability; init has an empty body,
 * so calling it only makes sure the class, and therefore these materials, has been loaded.
 */
package net.belbemex.mod.common;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class ArmorManager {

    // Armor Materials
    public static ItemArmor.ArmorMaterial materialCivilian = EnumHelper.addArmorMaterial("Civilian", 5,
            new int[] { 1, 2, 1, 1 }, 0);

    /**
     * The four protection values go helmet, chestplate, leggings, boots, so BlastProof gives its 8
     * on the leggings.
     */
    public static ItemArmor.ArmorMaterial materialBulletProof = EnumHelper.addArmorMaterial("BulletProof", 20,
            new int[] { 3, 4, 3, 3 }, 0);
    public static ItemArmor.ArmorMaterial materialBlastProof = EnumHelper.addArmorMaterial("BlastProof", 20,
            new int[] { 5, 5, 8, 5 }, 0);
    public static ItemArmor.ArmorMaterial materialBasicProtection = EnumHelper.addArmorMaterial("BasicProtection", 20,
            new int[] { 2, 2, 2, 2 }, 0);

    public static void init() {
        // Empty on purpose; the materials are created by the static initializers the call
        // triggers.
        ;
    }
}
