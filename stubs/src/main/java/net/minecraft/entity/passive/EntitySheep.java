// Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntitySheep (only its fleece colour table, used for dye colours).
package net.minecraft.entity.passive;

public class EntitySheep {
    public static final float[][] field_70898_d = new float[16][3];

    static {
        int[] rgb = { 0xFFFFFF, 0xD87F33, 0xB24CD8, 0x6699D8, 0xE5E533, 0x7FCC19, 0xF27FA5, 0x4C4C4C,
                0x999999, 0x4C7F99, 0x7F3FB2, 0x334CB2, 0x664C33, 0x667F33, 0x993333, 0x191919 };
        for (int i = 0; i < 16; i++) {
            field_70898_d[i][0] = (rgb[i] >> 16 & 255) / 255.0F;
            field_70898_d[i][1] = (rgb[i] >> 8 & 255) / 255.0F;
            field_70898_d[i][2] = (rgb[i] & 255) / 255.0F;
        }
    }
}
