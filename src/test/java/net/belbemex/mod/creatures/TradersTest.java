/*
 * Drives the trader and vehicle spawn timers by writing decimation_traders.json and using
 * /vehiclespawns, then ticking the dedicated server past each timer. Traders and quad bikes are
 * found with CreaturesTest.all, which lists the world's entities of a class. Each trader refresh
 * waits 6001 ticks and each vehicle round 18001.
 */
package net.belbemex.mod.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.living.EntityTraderMob;
import net.belbemex.mod.common.entity.living.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.EntityTrader_Guns;
import net.minecraft.entity.Entity;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Traders from decimation_traders.json and vehicle spawns on the dedicated server's timers. */
class TradersTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
    }

    static void traders(String entries) throws Exception
    {
        // Each call overwrites the whole file, so the list holds only the entries passed.
        FileUtils.write(new File("decimation_traders.json"), "{\"traderList\":[" + entries + "]}", "UTF-8");
    }

    static String trader(int x, String type)
    {
        // trader(5, "GUNS") gives
        // {"traderPosX":5,"traderPosY":64,"traderPosZ":5,"traderType":"GUNS"}; every trader stands
        // at y 64, z 5.
        return "{\"traderPosX\":" + x + ",\"traderPosY\":64,\"traderPosZ\":5,\"traderType\":\"" + type + "\"}";
    }

    @Test
    void savedTradersSpawnStandStillTakeNoDamageAndRefreshOnTheTimer() throws Exception
    {
        traders(trader(5, "GUNS") + "," + trader(-5, "BANKER"));
        ModRun.server("join Fay");
        ModRun.server("Fay give itemMachete");
        // The first traders must be there after these 6001 ticks.
        ModRun.server("tick 6001");
        List<Entity> first = CreaturesTest.all(EntityTraderMob.class);
        assertEquals(2, first.size());
        Entity guns = first.stream().filter(e -> e instanceof EntityTrader_Guns).findFirst().get();
        assertEquals(5.0D, guns.field_70165_t);
        assertTrue(first.stream().anyMatch(e -> e instanceof EntityTrader_Banker && e.field_70165_t == -5.0D));
        float health = ((EntityTraderMob) guns).func_110143_aJ();
        ModRun.server("Fay hit " + guns.func_145782_y());
        ModRun.server("tick 100");
        // A hit and 100 ticks later the trader has the same health and has not moved from x 5, z
        // 5.
        assertEquals(health, ((EntityTraderMob) guns).func_110143_aJ());
        assertEquals(5.0D, guns.field_70165_t);
        assertEquals(5.0D, guns.field_70161_v);

        traders(trader(5, "GUNS") + "," + trader(-5, "BANKER") + "," + trader(0, "FOOD"));
        ModRun.server("tick 6001");
        List<Entity> second = CreaturesTest.all(EntityTraderMob.class);
        assertEquals(3, second.size());
        // The refresh brings three traders and replaces the earlier gun trader instead of keeping
        // it.
        assertFalse(second.contains(guns));
    }

    @Test
    void vehicleSpawnsAreSavedListedAndGetAQuadBikeOnTheTimerWhichAPlayerMounts() throws Exception
    {
        ModRun.server("join Gus");
        ModRun.server("op Gus");
        ModRun.server("Gus tp 20.5 64 30.5");
        // Standing at 20.5, 64, 30.5, the spawn is stored as 20/64/30.
        assertTrue(ModRun.server("Gus /vehiclespawns addSpawn").contains("[Gus] Added new Vehicle Spawn at 20/64/30"));
        assertTrue(new File("decimation_vehiclespawns.json").exists());
        assertTrue(ModRun.server("Gus /vehiclespawns getList").contains("[Gus] 20"));
        ModRun.server("tick 18001");
        List<Entity> quads = CreaturesTest.all(EntityQuadBike.class);
        assertEquals(1, quads.size());
        Entity quad = quads.get(0);
        assertEquals(30.0D, quad.field_70161_v);
        ModRun.server("Gus interact " + quad.func_145782_y());
        // After the interaction, field_70154_o of Gus must be the quad.
        assertSame(quad, ModRun.player("Gus").field_70154_o);

        // The next round replaces the quad bike standing at the spawn; nothing is dropped.
        String out = ModRun.server("tick 18001");
        // The ridden quad at the spawn is killed on the next round, and no spawner item appears
        // for it.
        assertTrue(out.contains("[death] deci.QuadBike #" + quad.func_145782_y()));
        assertFalse(out.contains("itemQuadBikeSpawner"));
        // Counting only entities that pass func_70089_S, one quad remains.
        assertEquals(1, CreaturesTest.all(EntityQuadBike.class).stream().filter(Entity::func_70089_S).count());

        // An emptied spawn file holds no spawns: the next round goes by, and a new spawn can be added.
        FileUtils.write(new File("decimation_vehiclespawns.json"), "", "UTF-8");
        // The round passes with the emptied file in place.
        ModRun.server("tick 18001");
        assertTrue(ModRun.server("Gus /vehiclespawns addSpawn").contains("[Gus] Added new Vehicle Spawn at "));
    }
}
