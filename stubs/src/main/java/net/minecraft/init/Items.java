// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items (the vanilla items the mod uses, registered as "minecraft:<name>").
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151147_al = reg(319, "porkchop");
    public static final Item field_151157_am = reg(320, "cooked_porkchop");
    public static final Item field_151153_ao = reg(322, "golden_apple");
    public static final Item field_151115_aP = reg(349, "fish");
    public static final Item field_151101_aQ = reg(350, "cooked_fished");
    public static final Item field_151103_aS = reg(352, "bone");
    public static final Item field_151082_bd = reg(363, "beef");
    public static final Item field_151083_be = reg(364, "cooked_beef");
    public static final Item field_151076_bf = reg(365, "chicken");
    public static final Item field_151077_bg = reg(366, "cooked_chicken");
    public static final Item field_151069_bo = reg(374, "glass_bottle");
    public static final Item field_151172_bF = reg(391, "carrot");

    private static Item reg(int id, String name) {
        // Each unlocalized name is the registry name here, while Minecraft's differ for several
        // items, such as porkchopRaw.
        Item item = new Item().func_77655_b(name);
        Item.field_150901_e.func_148756_a(id, "minecraft:" + name, item);
        return item;
    }
}
