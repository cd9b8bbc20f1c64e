/*
 * Registers the supply drop tile entity under the name SupplyDrop and the mod's other entities
 * with FML, each given a mod-local id from 0 to 6.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.blockentities.TileEntitySupplyDrop;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityFuelTrail;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;

public class EntityRegistryDeci
{
    public static void init()
    {
        GameRegistry.registerTileEntity(TileEntitySupplyDrop.class, "SupplyDrop");
        // After the mod instance come tracking range 80, update frequency 3 and velocity updates
        // on, the same for every entity here. The ids must be unique within the mod and agree
        // between client and server, so a new entry takes the next unused number.
        EntityRegistry.registerModEntity(TileEntityFallingSupplyDrop.class, "FallingSupplyDrop", 0, Decimation.instance, 80, 3, true);

        EntityRegistry.registerModEntity(EntityQuadBike.class, "QuadBike", 1, Decimation.instance, 80, 3, true);

        EntityRegistry.registerModEntity(EntityCampfire.class, "CampFire", 2, Decimation.instance, 80, 3, true);

        EntityRegistry.registerModEntity(EntityLandmine.class, "Landmine", 3, Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityPunjiSticks.class, "PunjiSticks", 4, Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityBarbedWire.class, "BarbedWire", 5, Decimation.instance, 80, 3, true);
        
        EntityRegistry.registerModEntity(EntityFuelTrail.class, "FuelTrail", 6, Decimation.instance, 80, 3, true);
    }
}
