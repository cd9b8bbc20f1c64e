// Stand-in for Forge Mod Loader's cpw.mods.fml.common.registry.EntityRegistry (mod entities, global entity ids, natural spawns).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityRegistry {
    /** One mod entity: its class, mod-local id and tracking settings. */
    public static class EntityRegistration {
        public final Class<? extends Entity> entityClass;
        public final String modId, entityName;
        public final int modEntityId, trackingRange, updateFrequency;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(Class<? extends Entity> cls, String modId, String name, int id, int range, int freq, boolean vel) {
            entityClass = cls;
            this.modId = modId;
            entityName = name;
            modEntityId = id;
            trackingRange = range;
            updateFrequency = freq;
            sendsVelocityUpdates = vel;
        }
    }

    /** One natural spawn: entity class, weight, group size, creature type and biomes. */
    public static class SpawnEntry {
        public final Class<? extends EntityLiving> entityClass;
        public final int weight, min, max;
        public final EnumCreatureType type;
        public final BiomeGenBase[] biomes;

        SpawnEntry(Class<? extends EntityLiving> cls, int weight, int min, int max, EnumCreatureType type, BiomeGenBase[] biomes) {
            entityClass = cls;
            this.weight = weight;
            this.min = min;
            this.max = max;
            this.type = type;
            this.biomes = biomes;
        }
    }

    public static final List<EntityRegistration> registrations = new ArrayList<EntityRegistration>();
    public static final List<SpawnEntry> spawns = new ArrayList<SpawnEntry>();

    /** Named "modid.name" in EntityList; a class already registered is left as it is. */
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        for (EntityRegistration r : registrations) if (r.entityClass == entityClass) return;
        String modId = Loader.instance().modIdFor(mod);
        registrations.add(new EntityRegistration(entityClass, modId, entityName, id, trackingRange, updateFrequency, sendsVelocityUpdates));
        EntityList.addNamed(entityClass, modId + "." + entityName);
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id) {
        EntityList.func_75618_a(entityClass, entityName, id);
    }

    /** The highest free global entity id below 256. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 255; id > 0; id--) if (EntityList.func_90035_a(id) == null) return id;
        throw new RuntimeException("No more global entity ids");
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes) {
        spawns.add(new SpawnEntry(entityClass, weightedProb, min, max, typeOfCreature, biomes));
    }
}
