package net.belbemex.mod.survival;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.BlockManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.looting.LootManager;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.net.Message_CloseItem;
import net.belbemex.mod.utilities.net.Message_PlayerData;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 9's jobs on the dedicated server (conditions: ConditionsTest; client halves: SurvivalClientTest). */
class SurvivalServerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.FILES.put("decimation_zones.properties", "SAFEZONE 100/60/100 120/80/120\n\nRADIATION 200/60/200 210/80/210\n"
                + "SCARY 300/60/300 310/80/310\nMILITARY 400/60/400 420/80/420\nSCARY 519/70/519 500/60/500\n");
        ModRun.startServer();
    }

    static String run(String... lines)
    {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(ModRun.server(line));
        return out.toString();
    }

    static EntityPlayerMP join(String name)
    {
        run("join " + name, "op " + name);
        return ModRun.player(name);
    }

    static CommonPlayerData data(String name)
    {
        return CommonPlayerData.get(ModRun.player(name));
    }

    static float health(String name)
    {
        return ModRun.player(name).func_110143_aJ();
    }

    static int id(String name)
    {
        return ModRun.player(name).func_145782_y();
    }

    static World world()
    {
        return ModRun.server.func_130014_f_();
    }

    /** The entity id in the "[spawn] Name #id x y z" line the command printed. */
    static int spawn(String line)
    {
        String out = run(line);
        return Integer.parseInt(out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#'))));
    }

    /** Hits the entity with what the player holds until it dies; returns what was printed. */
    static String kill(String name, int entity)
    {
        String out = "";
        for (int i = 0; i < 30 && !out.contains("[death] "); i++)
            out += run(name + " hit " + entity, "tick 11");
        return out;
    }

    static int count(String name, Item item)
    {
        int n = 0;
        for (ItemStack stack : ModRun.player(name).field_71071_by.field_70462_a)
            n += stack != null && stack.func_77973_b() == item ? stack.field_77994_a : 0;
        return n;
    }

    @Test
    void clanCommands()
    {
        join("Ann");
        join("Ben");
        join("Cid");
        assertTrue(run("Ann /clan create Wolves").contains("[Ann] You need 200 bottle caps to make a clan!"));
        run("/deci addcaps Ann", "/deci addcaps Ann", "/deci addcaps Ann", "/deci addcaps Ann");
        assertTrue(run("Ann /clan create Wolf2").contains("[Ann] That clan name is too long or contains numbers/symbols!"));
        String out = run("Ann /clan create Wolves");
        assertTrue(out.contains("[Ann] -200 bottlecaps") && out.contains("[Ben] Ann has created the clan Wolves"), out);
        assertEquals(0, data("Ann").getBottleCaps());
        assertTrue(new File("clans/Wolves.json").exists() && new File("userData.json").exists());
        assertTrue(run("Ann /clan create Bears").contains("[Ann] You're already in the clan Wolves!"));
        assertTrue(run("Ben /clan join Wolves").contains("[Ben] You need an invite to join Wolves!"));
        assertTrue(run("Ben /clan invite Cid").contains("[Ben] You must be a clan leader to do that!"));
        out = run("Ann /clan invite Ben", "Ben /clan join Wolves", "Ann /clan");
        assertTrue(out.contains("[Ann] Invited Ben to your clan!") && out.contains("[Ben] Ann invited you to the clan Wolves")
                && out.contains("[Ben] You have joined the clan Wolves!") && out.contains("[Ann] You are a LEADER in the clan Wolves"), out);
        float health = health("Ben");
        run("Ann give itemMachete", "Ann hit " + id("Ben"), "tick 11");
        assertEquals(health, health("Ben"));
        run("Cid hit " + id("Ben"), "tick 11");
        assertTrue(health("Ben") < health);
        assertTrue(run("Ann /clan leave").contains("[Ann] You can't leave a clan that you lead!"));
        assertTrue(run("Ben /clan leave").contains("[Ben] You have left the clan Wolves"));
        out = run("Ann /clan invite Ben", "Ben /clan join Wolves", "Ann /clan kick Ben", "Ben /clan");
        assertTrue(out.contains("[Ann] Kicked Ben from your clan!") && out.contains("[Ben] You're not in a clan!"), out);
        // Only an online member of the leader's own clan is kicked; anyone else keeps their clan.
        out = run("Ann /clan invite Ben", "Ben /clan join Wolves", "leave Ben", "Ann /clan kick Ben", "join Ben", "Ben /clan");
        assertTrue(out.contains("[Ann] The player Ben is not online!") && !out.contains("has kicked") && out.contains("[Ben] You are a MEMBER in the clan Wolves"), out);
        run("/deci addcaps Cid", "/deci addcaps Cid", "/deci addcaps Cid", "/deci addcaps Cid", "Cid /clan create Bears");
        out = run("Ann /clan kick Cid", "Cid /clan");
        assertTrue(out.contains("[Ann] Cid is not in your clan!") && out.contains("[Cid] You are a LEADER in the clan Bears"), out);
        assertTrue(run("Ann /clan disband").contains("[Ann] You have disbanded the clan Wolves"));
        assertEquals(0, new File("clans/Wolves.json").length());
        assertTrue(run("Ann /clan disband").contains("[Ann] You are not a clan leader!"));
    }

    @Test
    void safeZone()
    {
        join("Dan");
        join("Eve");
        run("Dan tp 110 64 110", "Eve tp 111 64 110", "Eve give itemMachete");
        run("Eve hit " + id("Dan"), "tick 11", "Dan hit " + id("Eve"), "tick 11", "spawn Infected 99 64 110", "tick 60");
        assertEquals(40, health("Dan") + health("Eve"));
        assertFalse(run("spawn Infected 112 64 112", "spawn deci.Landmine 113 64 112").contains("[spawn]"));
        // A fight outside gives both the pvp timer, and the attacker a while in which the safe zone doesn't shield.
        run("Eve tp 90 64 90", "Dan tp 91 64 90", "Eve hit " + id("Dan"), "tick 11", "Dan hit " + id("Eve"), "tick 11");
        assertTrue(data("Dan").getpvpTimer() > 0);
        float health = health("Dan");
        run("Dan tp 110 64 110", "Eve hit " + id("Dan"), "tick 300");
        assertTrue(health("Dan") < health);
        health = health("Dan");
        run("Eve hit " + id("Dan"), "tick 11");
        assertEquals(health, health("Dan"));
        // Logging out during a fight kills the player on return; once the timer has run out it doesn't.
        run("Eve tp 0 64 0", "leave Dan", "tick 300", "join Dan");
        assertEquals(health, health("Dan"));
        run("Dan tp 90 64 90", "Eve tp 90 64 90", "Eve hit " + id("Dan"), "leave Dan", "join Dan");
        assertEquals(0, health("Dan"));
    }

    @Test
    void respawnAtRandomSpawnPoints() throws Exception
    {
        // Random spawns on: without spawn points the player respawns at the world's spawn, then at the one added.
        join("Kay");
        File config = new File("decimation_server.properties");
        String text = FileUtils.readFileToString(config, "UTF-8");
        FileUtils.writeStringToFile(config, text.replace("allowRandomSpawns=false", "allowRandomSpawns=true"), "UTF-8");
        run("Kay /deci reload", "Kay tp 80 64 80", "Kay respawn");
        assertEquals(0.5, ModRun.player("Kay").field_70165_t, 0.001);
        run("Kay tp 85 64 85", "Kay /deci addplayerspawn", "Kay tp 80 64 80", "Kay respawn");
        assertEquals(85.0, ModRun.player("Kay").field_70161_v, 0.001);
        FileUtils.writeStringToFile(config, text, "UTF-8");
        run("Kay /deci reload");
    }

    @Test
    void looting() throws Exception
    {
        join("Fay");
        // A supply crate goes once its loot screen is closed (here: the player leaves), not before.
        run("setblock 23 64 20 BlockSupplyDrop", "Fay useon 23 64 20", "tick 3");
        assertSame(BlockManager.blockSupplyDrop, world().func_147439_a(23, 64, 20));
        run("leave Fay", "tick", "join Fay");
        assertSame(Blocks.field_150350_a, world().func_147439_a(23, 64, 20));
        String out = run("setblock 20 64 20 minecraft:chest", "Fay useon 20 64 20", "tick 3");
        assertTrue(out.contains("[-> Fay] Message_LootAnimation") && out.contains("[-> Fay] Message_Loot") && out.contains("[-> Fay] OpenGui 2"), out);
        int items = 0;
        for (int i = 0; i < 18; i++)
            items += data("Fay").getOpenLoot().func_70301_a(i) != null ? 1 : 0;
        assertTrue(items >= 1 && items <= 4, "" + items);
        assertTrue(run("Fay useon 20 64 20").contains("[Fay] This "));
        FileUtils.writeStringToFile(new File("decimation_loot.properties"), "minecraft:furnace=1, deci:itemRadio 1\n", "UTF-8");
        // The reload works while a newer version of the mod is out, too.
        ModRun.webFile("latestversion.txt", "0.12b");
        run("Fay /deci reloadloot", "setblock 21 64 20 minecraft:furnace", "Fay useon 21 64 20");
        ModRun.webFile("latestversion.txt", "0.11b");
        assertSame(ItemManager.itemRadio, data("Fay").getOpenLoot().func_70301_a(0).func_77973_b());
        assertFalse(run("setblock 22 64 20 minecraft:chest", "Fay useon 22 64 20").contains("Message_Loot"));
    }

    /** Breaks the block with the held tool until the gathering succeeds (each try may fail); the block stays. */
    static void gather(String block, int x, int y, int z)
    {
        String out = "";
        for (int i = 0; i < 40 && !out.contains("Successfully"); i++)
            out = run("setblock " + x + " " + y + " " + z + " " + block, "Gus break " + x + " " + y + " " + z);
        assertSame(Block.field_149771_c.func_82594_a(block), world().func_147439_a(x, y, z));
    }

    @Test
    void gathering()
    {
        join("Gus");
        run("Gus give itemPick");
        gather("minecraft:stone", 30, 63, 30);
        run("Gus give itemAxe");
        gather("minecraft:log", 30, 64, 30);
        run("Gus give itemShovel");
        gather("minecraft:dirt", 31, 63, 30);
        gather("minecraft:sand", 31, 63, 31);
        // A chainsaw starts only with fuel: the jerry can goes to a free slot, then the saw is started.
        run("Gus give itemChainsaw", "Gus use", "Gus give itemJerryCan");
        int can = spawn("Gus toss");
        run("Gus give itemChainsaw", "Gus interact " + can, "Gus use");
        gather("minecraft:log", 30, 64, 30);
        assertEquals("1 2 1 1", count("Gus", ItemManager.itemRockDeci) + " " + count("Gus", ItemManager.itemLogDeci) + " " + count("Gus", ItemManager.itemDirtLumpDeci)
                + " " + count("Gus", ItemManager.itemSandLumpDeci));
        // Players without edit rights (adventure mode) can't place blocks on a server with placing off.
        assertTrue(run("gamemode 2 Gus", "Gus give stone 4", "Gus useon 32 63 30").contains("[Gus] Can't place that!"));
        assertSame(Blocks.field_150350_a, world().func_147439_a(32, 64, 30));
    }

    @Test
    void radioChat()
    {
        join("Hal");
        join("Ivy");
        join("Jon");
        run("Hal give itemRadio", "Ivy give itemRadio", "Jon give itemRadio", "tick", "Jon use");
        String out = run("Hal anyone there?");
        assertTrue(out.contains("[Ivy] [RADIO-50.00000] Hal: anyone there?") && !out.contains("[Jon] [RADIO"), out);
    }

    @Test
    void humanityAndSkills()
    {
        join("Mia");
        join("Ned");
        run("Mia tp 50 64 50", "Ned tp 51 64 50", "Mia give itemMachete");
        kill("Mia", spawn("spawn Infected 52 64 50"));
        assertEquals("51 1", data("Mia").getHumanityLevel() + " " + data("Mia").getSwordSkill());
        run("Mia give itemAK74");
        kill("Mia", spawn("spawn Infected 52 64 50"));
        assertEquals(1, data("Mia").getGunSkill());
        // A hurt killer also trains defence.
        run("Mia tp 50 70 50", "tick 30", "Mia give itemMachete");
        kill("Mia", spawn("spawn Infected 52 64 50"));
        assertTrue(data("Mia").getShieldSkill() >= 5);
        assertTrue(kill("Mia", id("Ned")).contains("[death] Ned"));
        int shield = data("Mia").getShieldSkill();
        assertEquals(43, data("Mia").getHumanityLevel());
        String out = "";
        for (int i = 0; i < 20; i++)
            out += run("/deci addskill.medical Mia");
        out += run("tick");
        assertTrue(out.contains("[Mia] Level up! your Medical Level has raised to 1") && out.contains("[-> Mia] Message_PlayerData"), out);
        run("leave Mia", "join Mia");
        assertEquals("43 1 0 " + shield, data("Mia").getHumanityLevel() + " " + data("Mia").getMedicalLevel() + " "
                + data("Mia").getMedicalSkill() + " " + data("Mia").getShieldSkill());
        // In a clan, kills count for the clan, whose humanity its members take.
        run("/deci addcaps Mia", "/deci addcaps Mia", "/deci addcaps Mia", "/deci addcaps Mia", "Mia /clan create Hunters", "tick");
        assertEquals(50, data("Mia").getHumanityLevel());
        kill("Mia", spawn("spawn Infected 52 64 50"));
        assertEquals(51, data("Mia").getHumanityLevel());
    }

    @Test
    void deathDropsCaps()
    {
        join("Oli");
        join("Pat");
        run("Oli tp 60 64 60", "Pat tp 61 64 60", "Pat give itemMachete");
        for (int i = 0; i < 6; i++)
            run("/deci addcaps Oli");
        String out = kill("Pat", id("Oli"));
        int lost = 300 - data("Oli").getBottleCaps();
        assertTrue(lost % 3 == 0 && lost >= 3 && lost <= 240, "" + lost);
        assertTrue(out.contains("[Oli] -" + lost + " bottlecaps") && out.contains("[spawn] item.item.itemBottleCap")
                && out.contains("[-> Pat] Message_DeathSound") && out.contains("[-> Pat] Message_Corpse_Client"), out);
    }

    @Test
    void bottleCapsPickUp()
    {
        join("Quin");
        join("Rex");
        run("Quin tp 70 64 70", "Quin give itemBottleCap 5");
        Entity caps = world().func_73045_a(spawn("Quin toss"));
        run("tick 40");
        assertTrue(run("Rex tp " + caps.field_70165_t + " 64 " + caps.field_70161_v, "tick").contains("[Rex] +1 bottlecaps"));
        assertEquals(1, data("Rex").getBottleCaps());
    }

    @Test
    void closeItemTakesAnItemOnlyIntoRoom()
    {
        EntityPlayerMP uma = join("Uma");
        run("Uma tp 90 64 90", "Uma give itemMachete");
        Entity machete = world().func_73045_a(spawn("Uma toss"));
        // Her pockets fill up, then she asks for the machete at her feet: it stays there.
        for (int i = 0; i < uma.field_71071_by.field_70462_a.length; i++)
            uma.field_71071_by.func_70299_a(i, new ItemStack(ItemManager.itemMachete));
        SimpleNetworkWrapper.localClient = "Uma";
        Decimation.mainNetworkChannel.sendToServer(new Message_CloseItem(machete.func_145782_y(), uma.func_145782_y()));
        assertFalse(machete.field_70128_L);
        // With room again, she takes it.
        uma.field_71071_by.func_70299_a(0, null);
        Decimation.mainNetworkChannel.sendToServer(new Message_CloseItem(machete.func_145782_y(), uma.func_145782_y()));
        SimpleNetworkWrapper.localClient = null;
        assertTrue(machete.field_70128_L);
        assertNotNull(uma.field_71071_by.func_70301_a(0));
    }

    @Test
    void zonesAtLoginScaryAndMilitary()
    {
        String out = run("join Sam");
        int deleted = out.indexOf("[-> Sam] Message_DeleteMilitaryZones");
        assertTrue(deleted > out.indexOf("[-> Sam] Message_DeleteSafeZones") && out.indexOf("[-> Sam] Message_GetSafeZones") > deleted
                && out.split("Sam\\] Message_GetScaryZones").length == 3, out);
        assertTrue(run("Sam tp 305 64 305", "tick").contains("[-> Sam] Message_PlayerData"));
        assertTrue(data("Sam").isInScaryZone());
        run("Sam tp 0 64 0", "tick");
        assertFalse(data("Sam").isInScaryZone());
        List<EntityInfected> infected = new ArrayList<>();
        for (int i = 0; i < 30; i++)
            infected.add((EntityInfected) world().func_73045_a(spawn("spawn Infected 410 64 " + (400 + i % 20))));
        run("tick");
        int armed = 0;
        for (EntityInfected e : infected)
            armed += e.func_71124_b(4) != null && e.func_71124_b(4).func_77973_b() == ItemManager.itemMarineHelm ? 1 : 0;
        assertTrue(armed > 0 && armed < 30, "" + armed);
    }

    @Test
    void zoneRules() throws Exception
    {
        EntityPlayerMP p = join("Uma");
        // Corners in any order, both inside; "near" reaches 16 blocks out; other types don't count.
        for (String at : new String[] { "500 60 500", "519.9 70.9 519.9", "510 65 500.1" })
        {
            run("Uma tp " + at);
            assertTrue(ZoneManager.isPlayerInZone(p, EnumZoneType.SCARY), at);
        }
        for (String at : new String[] { "535.9 65 510", "520 65 510", "499.9 65 510", "510 71 510", "510 59.9 510" })
        {
            run("Uma tp " + at);
            assertFalse(ZoneManager.isPlayerInZone(p, EnumZoneType.SCARY), at);
            assertTrue(ZoneManager.isPlayerNearZone(p, EnumZoneType.SCARY), at);
        }
        run("Uma tp 536 65 510");
        assertFalse(ZoneManager.isPlayerNearZone(p, EnumZoneType.SCARY) || ZoneManager.isPlayerInZone(p, EnumZoneType.SAFEZONE));
    }

    @Test
    void lootTableRules() throws Exception
    {
        FileUtils.writeStringToFile(new File("rules.properties"), "# a comment\n\nchest=2, deci:itemRadio 3, deci:itemNothing 5\nminecraft:chest/3=1, deci:itemBandage 1\n", "UTF-8");
        LootManager table = new LootManager();
        table.read(new File("rules.properties").toPath());
        Block chest = (Block) Block.field_149771_c.func_82594_a("minecraft:chest");
        assertNull(table.getCollection(Blocks.field_150348_b, 0));
        Set<String> loots = new HashSet<>();
        Random random = new Random(1);
        for (int n = 0; n < 50; n++)
        {
            InventoryBasic any = new InventoryBasic("Loot", true, 18), three = new InventoryBasic("Loot", true, 18);
            table.getCollection(chest, 0).generate(random, any);
            table.getCollection(chest, 3).generate(random, three);
            String loot = "";
            for (int i = 0; i < 18; i++)
                loot += any.func_70301_a(i) + " " + three.func_70301_a(i) + " ";
            loots.add(loot.replace("null ", ""));
        }
        assertEquals(new HashSet<>(Arrays.asList("1xdeci:itemRadio@0 1xdeci:itemBandage@0 ", "1xdeci:itemRadio@0 1xdeci:itemBandage@0 1xdeci:itemRadio@0 ")), loots);
    }

    @Test
    void screenshotUploadRules()
    {
        join("Vic");
        run("join Wes");
        ScreenshotUploadTracker tracker = ScreenshotUploadTracker.get(ModRun.player("Wes"));
        long now = System.currentTimeMillis();
        int from = ModRun.printed().length();
        tracker.onPiece(new byte[10], true);
        assertEquals("", ModRun.printed().substring(from));
        tracker.tick(now);
        tracker.tick(now + ScreenshotUploadTracker.INTERVAL);
        tracker.onPiece(new byte[30000], false);
        tracker.onPiece(new byte[5], true);
        String out = ModRun.printed().substring(from);
        assertTrue(out.contains("[-> Wes] Message_Screenshot_Request") && out.contains("[Vic] Screenshot of Wes")
                && out.contains("[-> Vic] Message_Screenshot_Display") && !out.contains("[Wes] Screenshot"), out);
    }

    /** A bought date comes back the same from the save and from the sync (two dates weeks apart, whatever today is). */
    @Test
    void boughtDateSurvivesSaveAndSync()
    {
        for (int day : new int[] { 5, 26 })
        {
            CommonPlayerData data = new CommonPlayerData(null), loaded = new CommonPlayerData(null);
            data.setLastBoughtDate(Calendar.getInstance());
            data.getLastBoughtDate().set(2019, Calendar.MARCH, day);
            NBTTagCompound nbt = new NBTTagCompound();
            data.saveNBTData(nbt);
            loaded.loadNBTData(nbt);
            ByteBuf buf = Unpooled.buffer();
            new Message_PlayerData(data).toBytes(buf);
            Message_PlayerData message = new Message_PlayerData();
            message.fromBytes(buf);
            for (Calendar c : new Calendar[] { loaded.getLastBoughtDate(), message.lastBoughtDate })
                assertEquals("2019-2-" + day, c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
