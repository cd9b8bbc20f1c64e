// Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.BiomeGenBase (a biome: the stand-in world is all plains).
package net.minecraft.world.biome;

public class BiomeGenBase {
    private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
    public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");

    public String field_76791_y;

    public BiomeGenBase(int id, String name) {
        field_76791_y = name;
        biomeList[id] = this;
    }

    public static BiomeGenBase[] func_150565_n() { return biomeList; }
}
