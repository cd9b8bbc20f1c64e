/*
 * Registers the mod's creatures and traders under global entity ids, then adds natural spawn
 * entries for the hostile and passive creatures across every biome. Each registerGlobalEntityID
 * call takes a fresh id from findGlobalUniqueEntityId, so the ids handed out depend on call order.
 * Traders get ids but receive no spawn entries here.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.Objects;
import java.util.stream.Stream;

import net.belbemex.mod.common.entity.living.EntityBird;
import net.belbemex.mod.common.entity.living.EntityBoar;
import net.belbemex.mod.common.entity.living.EntityDeer;
import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.entity.living.EntityTrader_Ammunition;
import net.belbemex.mod.common.entity.living.EntityTrader_Armor;
import net.belbemex.mod.common.entity.living.EntityTrader_Backpack;
import net.belbemex.mod.common.entity.living.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.EntityTrader_Convenience;
import net.belbemex.mod.common.entity.living.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.EntityTrader_Fortification;
import net.belbemex.mod.common.entity.living.EntityTrader_Guns;
import net.belbemex.mod.common.entity.living.EntityTrader_HeavyGuns;
import net.belbemex.mod.common.entity.living.EntityTrader_Medical;
import net.belbemex.mod.common.entity.living.EntityZombieDog;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class LivingEntityRegistryDeci
{
    public static void init()
    {
        // findGlobalUniqueEntityId is evaluated once per call, so inserting or reordering lines
        // shifts the id every later class receives.
        EntityRegistry.registerGlobalEntityID(EntityInfected.class, "Infected", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityZombieDog.class, "InfectedDog", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityDoggo.class, "Doggo", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityBird.class, "Bird", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityBoar.class, "Boar", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityDeer.class, "Buck", EntityRegistry.findGlobalUniqueEntityId());

        EntityRegistry.registerGlobalEntityID(EntityTrader_Food.class, "TraderFood", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Ammunition.class, "TraderAmmunition", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Armor.class, "TraderArmor", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Guns.class, "TraderGuns", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Medical.class, "TraderMedical", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_HeavyGuns.class, "TraderHeavyGuns", EntityRegistry.findGlobalUniqueEntityId());
        
        EntityRegistry.registerGlobalEntityID(EntityTrader_Backpack.class, "TraderBackpack", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Convenience.class, "TraderConvenience", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Banker.class, "TraderBanker", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Fortification.class, "TraderFortification", EntityRegistry.findGlobalUniqueEntityId());

        // The func_150565_n array is stripped of null entries before use, so only real biomes
        // reach addSpawn; the one filtered array serves all six spawn entries.
        BiomeGenBase[] allBiomes = Stream.of(BiomeGenBase.func_150565_n()).filter(Objects::nonNull).toArray(BiomeGenBase[]::new);

        /*int weight, int minGroupCount, int maxGroupCount, EnumCreatureType type*/
        EntityRegistry.addSpawn(EntityInfected.class, 3, 1, 3, EnumCreatureType.monster, allBiomes);
        // Within the monster type, Infected has weight 3 against this dog's 1, so between these
        // two entries Infected is picked three times as often, in groups of 1 to 3 against 1 to 2
        // dogs.
        EntityRegistry.addSpawn(EntityZombieDog.class, 1, 1, 2, EnumCreatureType.monster, allBiomes);
        
        EntityRegistry.addSpawn(EntityDoggo.class, 1, 1, 2, EnumCreatureType.creature, allBiomes);
        // Bird weight 4 against 1 each for the other three creatures gives birds 4 of this mod's 7
        // creature weight in a biome; other entries in the same spawn list also compete.
        EntityRegistry.addSpawn(EntityBird.class, 4, 1, 2, EnumCreatureType.creature, allBiomes);
        EntityRegistry.addSpawn(EntityBoar.class, 1, 1, 2, EnumCreatureType.creature, allBiomes);
        EntityRegistry.addSpawn(EntityDeer.class, 1, 1, 2, EnumCreatureType.creature, allBiomes);
    }
}
