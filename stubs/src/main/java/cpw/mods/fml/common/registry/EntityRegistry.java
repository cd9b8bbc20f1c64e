// Stand-in for Forge Mod Loader's cpw.mods.fml.common.registry.EntityRegistry (mod entities and global entity ids).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry {
    /** Named "modid.name" in EntityList. */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        EntityList.addNamed(entityClass, Loader.instance().modIdFor(mod) + "." + entityName);
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id) {
        EntityList.func_75618_a(entityClass, entityName, id);
    }

    /** The highest free global entity id below 256. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 255; id > 0; id--) if (EntityList.func_90035_a(id) == null) return id;
        throw new RuntimeException("No more global entity ids");
    }

    /** The stand-in world spawns no creatures by itself: its entities come from the launcher's spawn and the mod. */
    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes) {
    }
}
