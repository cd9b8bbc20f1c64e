/*
 * Spawns and places the mod's creatures and traps on one dedicated server and checks their
 * behaviour through console output and the world's entities. start writes the zone file, whose
 * military box (x 100 to 120) and safe box (x 200 to 220) the tests rely on: spawns and placements
 * inside the safe box must be refused. The helpers parse entity ids from "[spawn]" output, look
 * entities up by id, list them by class and measure horizontal movement; TradersTest reuses all.
 */
package net.belbemex.mod.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Infected, animals and traps on the dedicated server; each test keeps to its own stretch of the world. */
class CreaturesTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
        // The admin's zones: a military zone and a safe zone.
        FileUtils.write(new File("decimation_zones.properties"), "MILITARY 100/60/-10 120/70/10\nSAFEZONE 200/60/-10 220/70/10\n", "UTF-8");
    }

    /** Spawns with the launcher's verb; the id it printed, or -1 when the world refused it. */
    static int spawn(String what)
    {
        return placed("spawn " + what);
    }

    /** A console line that puts an entity down (spawn, a placer item used on a block): its id, or -1. */
    static int placed(String line)
    {
        // Takes the first "[spawn] name #id" in the line's output, e.g. "[spawn] Infected #42"
        // gives 42; output without one gives -1, which the tests read as refused.
        Matcher m = Pattern.compile("\\[spawn\\] \\S+ #(\\d+)").matcher(ModRun.server(line));
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    static Entity entity(int id)
    {
        // Looks the id up in the server's world; the tests read null as removed.
        return ModRun.server.func_130014_f_().func_73045_a(id);
    }

    static float health(String player)
    {
        return ModRun.player(player).func_110143_aJ();
    }

    static List<Entity> all(Class<?> type)
    {
        // Filters the world's entity list field_72996_f by class, keeping entities of that class
        // or any subclass.
        return ((List<?>) ModRun.server.func_130014_f_().field_72996_f).stream().filter(type::isInstance).map(o -> (Entity) o).collect(Collectors.toList());
    }

    static long dropped(Item item)
    {
        // Counts item entities on the ground whose stack holds this very item, compared by
        // identity.
        return all(EntityItem.class).stream().filter(e -> ((EntityItem) e).func_92059_d().func_77973_b() == item).count();
    }

    static double moved(Entity e, double x, double z)
    {
        // Horizontal distance only, ignoring height: from (0, 0) to (3, 4) it is 5.
        return Math.hypot(e.field_70165_t - x, e.field_70161_v - z);
    }

    @Test
    void infectedHuntSwarmWearMilitaryArmourDropCapsAndAreRefusedInSafeZones()
    {
        ModRun.server("join Ann");
        ModRun.server("Ann tp 110 64 12");
        // All 40 spawn inside the military box (x 100 to 120, y 60 to 70, z -10 to 10); Ann waits
        // just outside it at z 12.
        for (int i = 0; i < 40; i++)
        {
            spawn("Infected 110 64 0");
        }
        // x 210 lies inside the safe box, so this spawn must be refused.
        assertEquals(-1, spawn("Infected 210 64 0"));
        int loner = spawn("Infected 400 64 0");
        int villager = spawn("Villager 404 64 0");
        ModRun.server("tick");
        // x < 150 keeps the 40 from the box and leaves out the loner at 400.
        List<Entity> horde = all(EntityInfected.class).stream().filter(e -> e.field_70165_t < 150).collect(Collectors.toList());
        assertEquals(40, horde.size());
        boolean military = false;
        for (Entity e : horde)
        {
            EntityInfected infected = (EntityInfected) e;
            // Every one of the swarm has field_111263_d at 0.4 or more; the loner, checked below,
            // stays under it.
            assertTrue(infected.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() >= 0.4D);
            if (infected.getInfectedType() == EnumInfectedType.MILITARY)
            {
                military = true;
                // Military ones carry the marine helm in slot 4 and the boots in slot 1; the
                // others have nothing in slot 4.
                assertSame(ItemManager.itemMarineHelm, infected.func_71124_b(4).func_77973_b());
                assertSame(ItemManager.itemMarineBoots, infected.func_71124_b(1).func_77973_b());
                // Saved and loaded again (the world reloaded), it is still a military one.
                NBTTagCompound saved = new NBTTagCompound();
                infected.func_70109_d(saved);
                EntityInfected loaded = new EntityInfected(infected.field_70170_p);
                loaded.func_70020_e(saved);
                assertSame(EnumInfectedType.MILITARY, loaded.getInfectedType());
            }
            else
            {
                assertNull(infected.func_71124_b(4));
            }
        }
        // At least one of the 40 must have come out military.
        assertTrue(military);
        assertTrue(((EntityInfected) entity(loner)).func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() < 0.4D);
        ModRun.server("tick 40");
        assertTrue(health("Ann") < 20.0F);
        // The villager now and then walks off at random, faster than the loner: it is caught all the same
        // (at most 162 ticks in 2900 tries).
        EntityLivingBase hunted = (EntityLivingBase) entity(villager);
        // t carries on from the 40 ticks already run, so the villager gets at most 160 more ticks,
        // 200 in all.
        for (int t = 40; t < 200 && hunted.func_110143_aJ() >= 20.0F; t++)
        {
            ModRun.server("tick");
        }
        assertTrue(hunted.func_110143_aJ() < 20.0F);

        // A creative player (whom they leave alone) cuts down ten of them with a machete: they drop bottle caps.
        ModRun.server("join Bob");
        ModRun.server("gamemode 1 Bob");
        ModRun.server("Bob tp 300 64 0");
        ModRun.server("Bob give itemMachete");
        int[] ids = new int[10];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = spawn("Infected 302 64 0");
        }
        String out = "";
        for (int round = 0; round < 2; round++)
        {
            for (int id : ids)
            {
                // out collects only the output of the hit lines, so each death and the cap's drop
                // must be printed by a hit.
                out += ModRun.server("Bob hit " + id);
            }
            // Two rounds of hits, 11 ticks apart, must kill all ten.
            ModRun.server("tick 11");
        }
        // Ten matches split the text into eleven pieces, hence the minus one.
        assertEquals(10, out.split("\\[death\\] Infected").length - 1);
        assertTrue(out.contains("[spawn] item.item.itemBottleCap"));
    }

    @Test
    void animalsRoamFleeFightBackAndDropMeatDoggosFollowTheirOwnerInfectedDogsBite()
    {
        ModRun.server("join Cat");
        ModRun.server("Cat tp 1000 64 0");
        int bird = spawn("Bird 1000 64 20");
        int deer = spawn("Buck 1010 64 20");
        // Up to 30 rounds of 50 ticks for the bird to wander at least half a block from where it
        // spawned.
        for (int i = 0; i < 30 && moved(entity(bird), 1000, 20) < 0.5D; i++)
        {
            ModRun.server("tick 50");
        }
        assertTrue(moved(entity(bird), 1000, 20) >= 0.5D);
        // Hit, a bird panics and runs off.
        boolean fled = false;
        for (int i = 0; i < 3 && !fled; i++)
        {
            // The bird's place just before each hit is the point its flight is measured from.
            double x = entity(bird).field_70165_t, z = entity(bird).field_70161_v;
            ModRun.server("Cat hit " + bird);
            ModRun.server("tick 10");
            fled = moved(entity(bird), x, z) > 0.5D;
        }
        assertTrue(fled);
        // Hit, a deer fights back.
        ModRun.server("join Deb");
        ModRun.server("Deb tp 1200 64 0");
        int buck = spawn("Buck 1203 64 0");
        // The buck spawned 3 blocks from Deb, at x 1203.
        ModRun.server("Deb hit " + buck);
        ModRun.server("tick 25");
        assertTrue(health("Deb") < 20.0F);

        // Hit, a boar fights back; killed, boar, deer and bird drop their meat.
        ModRun.server("Cat give itemMachete");
        int boar = spawn("Boar 1003 64 0");
        ModRun.server("Cat hit " + boar);
        ModRun.server("tick 25");
        assertTrue(health("Cat") < 20.0F);
        // Three rounds, 11 ticks apart, on the boar, the buck from 1010 and the bird must kill all
        // three.
        for (int round = 0; round < 3; round++)
        {
            ModRun.server("Cat hit " + boar);
            ModRun.server("Cat hit " + deer);
            ModRun.server("Cat hit " + bird);
            ModRun.server("tick 11");
        }
        assertTrue(dropped(ItemManager.itemBoarMeat) > 0);
        assertTrue(dropped(ItemManager.itemDeerMeat) > 0);
        assertTrue(dropped(ItemManager.itemBirdMeat) > 0);

        // Bones tame a doggo (one try in three), which then follows its owner. Ownerless ones are let in 45% of the time.
        int dog = -1;
        // Spawning is retried up to 30 times because a refused spawn gives -1.
        for (int i = 0; i < 30 && dog < 0; i++)
        {
            dog = spawn("Doggo 1000 64 -5");
        }
        ModRun.server("Cat give bone 64");
        // Each interaction with bones in hand is one taming try; up to 40 tries until func_70909_n
        // reports true.
        for (int i = 0; i < 40 && !((EntityDoggo) entity(dog)).func_70909_n(); i++)
        {
            ModRun.server("Cat interact " + dog);
        }
        // func_70902_q of the doggo must be Cat.
        assertSame(ModRun.player("Cat"), ((EntityDoggo) entity(dog)).func_70902_q());
        ModRun.server("Cat tp 1020 64 -5");
        // Up to 200 ticks for the doggo to come within 3 blocks of Cat's new place.
        for (int i = 0; i < 200 && moved(entity(dog), 1020, -5) >= 3.0D; i++)
        {
            ModRun.server("tick");
        }
        assertTrue(moved(entity(dog), 1020, -5) < 3.0D);

        ModRun.server("join Dee");
        ModRun.server("Dee tp 1500 64 0");
        spawn("InfectedDog 1505 64 0");
        ModRun.server("tick 40");
        assertTrue(health("Dee") < 20.0F);
    }

    @Test
    void landminesPunjiSticksAndBarbedWireHurtAndAreDisarmedCampfiresCookAndBurnOut()
    {
        ModRun.server("join Dan");
        ModRun.server("op Dan");
        ModRun.server("join Eve");
        ModRun.server("Dan tp 2100 64 0");
        ModRun.server("Dan give itemLandmine 2");
        // Placement targets the block at y 63, so the mine lies under a player standing at y 64.
        int mine = placed("Dan useon 2000 63 0");
        int disarmed = placed("Dan useon 2040 63 0");
        ModRun.server("Eve tp 2000.5 64 0.5");
        String out = ModRun.server("tick");
        assertTrue(out.contains("[sound] deci:entity.landmine"));
        assertTrue(out.contains("[death] Eve"));
        // Passes if the mine is gone from the world or no longer alive.
        assertFalse(entity(mine) != null && entity(mine).func_70089_S());
        assertTrue(ModRun.server("Dan interact " + disarmed).contains("[Dan] You've disarmed a Landmine..."));
        ModRun.server("tick");
        assertNull(entity(disarmed));

        for (String trap : new String[] { "PunjiSticks:2080:a set of Punji Sticks", "BarbedWire:2090:a set of Barbed Wire" })
        {
            // Each entry is "name:x:text": "PunjiSticks:2080:a set of Punji Sticks" gives the item
            // suffix, the x to place at and the words of the disarm message.
            String[] t = trap.split(":");
            ModRun.server("Dan give item" + t[0]);
            int id = placed("Dan useon " + t[1] + " 63 0");
            // Healing first means any health under 20 after the tick comes from the trap.
            ModRun.server("Dan /deci heal");
            ModRun.server("Dan tp " + t[1] + ".5 64 0.5");
            ModRun.server("tick");
            assertTrue(health("Dan") < 20.0F, t[0]);
            // Dan steps off the trap before disarming it.
            ModRun.server("Dan tp 2100 64 0");
            assertTrue(ModRun.server("Dan interact " + id).contains("[Dan] You've disarmed " + t[2] + "..."));
            ModRun.server("tick");
            assertNull(entity(id));
        }

        ModRun.server("Dan give itemCampfire");
        int fire = placed("Dan useon 2100 63 3");
        // With an empty hand the campfire only gives a hint.
        assertTrue(ModRun.server("Dan interact " + fire).contains("[Dan] Maybe I can do something with this..."));
        ModRun.server("Dan give itemBoarMeat");
        assertTrue(ModRun.server("Dan interact " + fire).contains("[Dan] You used a Campfire to cook some Boar Meat"));
        assertTrue(ModRun.player("Dan").field_71071_by.func_146028_b(ItemManager.itemCookedBoarMeat));
        // The held stack is gone: the one piece of meat was used up.
        assertNull(ModRun.player("Dan").func_70694_bm());
        ModRun.server("tick 12000");
        assertTrue(entity(fire).func_70089_S());
        // Alive after 12000 ticks and gone after 12002, so the fire burns out on tick 12001 or
        // 12002.
        ModRun.server("tick 2");
        assertNull(entity(fire));
    }

    @Test
    void burningFuelHurtsWhoStandsInItAndBurnsOutTrapsAndFuelAreRefusedInSafeZones()
    {
        ModRun.server("join Fin");
        ModRun.server("Fin tp 210 64 0");
        ModRun.server("Fin give itemLandmine");
        // x 212 lies inside the safe box, so both the mine and the fuel trail are refused there.
        assertEquals(-1, placed("Fin useon 212 63 0"));
        assertEquals(-1, spawn("FuelTrail 212 64 0"));
        ModRun.server("Fin tp 3000 64 0");
        int fuel = spawn("FuelTrail 3000 64 0");
        ModRun.server("tick");
        assertTrue(health("Fin") < 20.0F);
        // Fin leaves the fire before the long wait, which the fuel trail must not outlast.
        ModRun.server("Fin tp 3010 64 0");
        ModRun.server("tick 600");
        assertNull(entity(fuel));
    }
}
