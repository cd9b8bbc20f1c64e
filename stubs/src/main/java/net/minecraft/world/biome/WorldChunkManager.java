// Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.WorldChunkManager (which biome is where: plains everywhere).
package net.minecraft.world.biome;

public class WorldChunkManager {
    public BiomeGenBase func_76935_a(int x, int z) {
        return BiomeGenBase.plains;
    }
}
