/*
 * Runs the mod on a dedicated server with an op and a regular player who join in start(). The
 * tests check registration and config writing, config reload, the /deci subcommands, the login
 * anticheat and the tick-driven timers. Commands go through ModRun.server, whose returned text
 * holds chat lines tagged with the receiving player and the packets sent to each client. Config
 * changes are made by editing decimation_server.properties on disk and then running /deci reload,
 * and the login test sets allowAdditionalMods back to false afterwards.
 */
package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.server.ServerVariables;
import net.belbemex.mod.utilities.net.Message_Cheating;
import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod on the dedicated server launcher: its start, /deci, and logins (issue 5, jobs 1 to 4). */
class DedicatedServerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
        ModRun.server("join Steve");
        ModRun.server("op Steve");
        ModRun.server("join Alex");
    }

    private static String file(String name) throws Exception
    {
        // Reads a whole file from the server's working directory as UTF-8.
        return FileUtils.readFileToString(new File(name), StandardCharsets.UTF_8);
    }

    /** Rewrites one line of the server config, as the admin does before /deci reload. */
    private static void config(String from, String to) throws Exception
    {
        // This is a plain substring replace: if FROM is absent, the file is rewritten unchanged,
        // and the change only takes effect after /deci reload.
        FileUtils.writeStringToFile(new File("decimation_server.properties"), file("decimation_server.properties").replace(from, to), StandardCharsets.UTF_8);
    }

    @Test
    void startRegistersTheModAndWritesItsConfig() throws Exception
    {
        assertNotNull(Item.field_150901_e.func_82594_a("deci:itemAK74"));
        assertNotNull(Block.field_149771_c.func_82594_a("deci:BlockSupplyDrop"));
        assertFalse(GameRegistry.recipes.isEmpty());
        // Spawning an Infected by name shows that the mod's entities are registered.
        assertTrue(ModRun.server("spawn Infected 30 64 30").contains("[spawn] Infected #"));
        // Joining in start() earned the welcome achievement, which appears in the printed log.
        assertTrue(ModRun.printed().contains("[Steve] Steve has just earned the achievement [Welcome to Decimation]"));
        // The defaults are written, then read: the fields start out differing from the file.
        assertTrue(file("decimation_server.properties").contains("enableBlockBreaking=false"));
        assertFalse(ServerVariables.enableBlockBreaking);
        assertFalse(ServerVariables.disableLootSystem);
        for (String name : new String[] { "deci", "clan", "vehiclespawns" })
        {
            assertFalse(ModRun.server("/" + name).contains("Unknown command"), name);
        }
    }

    @Test
    void reloadReadsTheChangedConfig() throws Exception
    {
        // At the default cost of 200 the player lacks the caps; after the edit and the reload the
        // message names 75, which shows the value was read again.
        assertTrue(ModRun.server("Steve /clan create Wolves").contains("You need 200 bottle caps"));
        config("clanCost=200", "clanCost=75");
        assertTrue(ModRun.server("Steve /deci reload").contains("[Steve] Successfully reloaded Decimation server config"));
        assertTrue(ModRun.server("Steve /clan create Wolves").contains("You need 75 bottle caps"));
    }

    @Test
    void deciSubcommandsActOnTheTargetPlayer() throws Exception
    {
        // Alex is not op, so /deci is denied; Steve's unknown subcommand gets the usage line, and
        // help aimed at Alex is delivered to Alex.
        assertTrue(ModRun.server("Alex /deci help").contains("[Alex] You do not have permission to use this command."));
        assertTrue(ModRun.server("Steve /deci bogus").contains("[Steve] Usage: Unknown Decimation command."));
        assertTrue(ModRun.server("Steve /deci help Alex").contains("[Alex] /undoplayerspawn - Remove last random player spawn"));

        CommonPlayerData alex = CommonPlayerData.get(ModRun.player("Alex"));
        int humanity = alex.getHumanityLevel(), caps = alex.getBottleCaps();
        // Each subcommand targets Alex: together the four skill additions add 20, addhumanity
        // followed by removehumanity leaves a net +18, and addcaps adds 50.
        for (String sub : new String[] { "addskill.sword", "addskill.gun", "addskill.shield", "addskill.medical", "addhumanity", "removehumanity", "addcaps" })
        {
            ModRun.server("Steve /deci " + sub + " Alex");
        }
        assertEquals(20, alex.getSwordSkill() + alex.getGunSkill() + alex.getShieldSkill() + alex.getMedicalSkill());
        assertEquals(humanity + 18, alex.getHumanityLevel());
        assertEquals(caps + 50, alex.getBottleCaps());
        assertTrue(ModRun.server("Steve /deci resetdata Alex").contains("[Alex] You've reset your player data!"));
        assertEquals(0, alex.getSwordSkill() + alex.getGunSkill() + alex.getShieldSkill() + alex.getMedicalSkill());

        // Forty ticks after the teleport to 0 70 0 the player has lost health, which gives /deci
        // heal something to restore up to the full 20.
        ModRun.server("Alex tp 0 70 0");
        ModRun.server("tick 40");
        assertTrue(ModRun.player("Alex").func_110143_aJ() < 20);
        assertTrue(ModRun.server("Steve /deci heal Alex").contains("[Alex] You've healed yourself!"));
        assertEquals(20, ModRun.player("Alex").func_110143_aJ(), 0);

        ModRun.server("Steve tp 10 70 20");
        // pos1 and pos2 record the op's block position, and the two expand commands move the Y
        // bounds one apart each, 70 to 69 and 72 to 73.
        assertTrue(ModRun.server("Steve /deci pos1").contains("[Steve] Set position 1 at 10/70/20"));
        ModRun.server("Steve tp 15 72 25");
        assertTrue(ModRun.server("Steve /deci pos2").contains("[Steve] Set position 2 at 15/72/25"));
        ModRun.server("Steve /deci expand.up");
        ModRun.server("Steve /deci expand.down");
        CommonPlayerData steve = CommonPlayerData.get(ModRun.player("Steve"));
        assertEquals(69, steve.giveCoordY_1());
        assertEquals(73, steve.giveCoordY_2());

        ModRun.server("Steve give itemAK74");
        assertTrue(ModRun.server("Steve /deci getitem").contains("[Steve] item.itemAK74"));

        // The supply drop lands at the op's x/z, 15/25. The add commands append an x/z or x/y/z
        // line, and undo removes the last one, so after the second point (30 64 40) is undone each
        // file holds only the first.
        assertTrue(ModRun.server("Steve /deci supplydropspawn").contains("A supply drop has been deployed at 15/25!"));
        ModRun.server("Steve /deci addsupplydropspawn");
        ModRun.server("Steve /deci addplayerspawn");
        ModRun.server("Steve tp 30 64 40");
        ModRun.server("Steve /deci addsupplydropspawn");
        ModRun.server("Steve /deci addplayerspawn");
        // The lines are joined by a newline with none after the last, since the file must equal
        // this text exactly.
        assertEquals("15/25\n30/40", file("decimation_supplydrop.properties"));
        assertTrue(ModRun.server("Steve /deci undosupplydropspawn").contains("removed supply drop spawn point 30/40"));
        assertTrue(ModRun.server("Steve /deci undoplayerspawn").contains("removed player spawn point 30/64/40"));
        assertEquals("15/25", file("decimation_supplydrop.properties"));
        assertEquals("15/72/25", file("decimation_spawnpoints.properties"));

        // The loot file is rewritten with only a furnace entry and then reloaded, and afterwards
        // the chest has no collection, so reloadloot replaces the loot table instead of merging
        // into it.
        assertNotNull(Decimation.lootManager.getCollection((Block) Block.field_149771_c.func_82594_a("minecraft:chest"), 0));
        FileUtils.writeStringToFile(new File("decimation_loot.properties"), "minecraft:furnace=1, deci:itemRag 1\n", StandardCharsets.UTF_8);
        ModRun.server("Steve /deci reloadloot");
        assertNull(Decimation.lootManager.getCollection((Block) Block.field_149771_c.func_82594_a("minecraft:chest"), 0));
    }

    /** The answer NAME's client gives to Message_Cheating_Request: its mod check and the size of its mods folder. */
    private static String answer(String name, boolean cheating, long modsSize)
    {
        // Only output after this offset is returned. Setting localClient makes the next
        // sendToServer count as coming from NAME, and the reported size is modsSize plus the fixed
        // 1636995, so passing the real folder size or a wrong one picks the outcome.
        int from = ModRun.printed().length();
        SimpleNetworkWrapper.localClient = name;
        Decimation.mainNetworkChannel.sendToServer(new Message_Cheating(cheating, ModRun.player(name).func_145782_y(), modsSize + 1636995));
        return ModRun.printed().substring(from);
    }

    @Test
    void loginScansTheClientAndKicksCheatersAndBannedPlayers() throws Exception
    {
        // Logging in makes the server send the anticheat request, a notification and the MOTD
        // packet, all logged as sent to Kim.
        String login = ModRun.server("join Kim");
        assertTrue(login.contains("[-> Kim] Message_Cheating_Request\n"));
        assertTrue(login.contains("[-> Kim] Message_NotificationToClient\n"));
        assertTrue(login.contains("[-> Kim] Message_MOTDToClient\n"));
        // The reported size matches the server's own mods folder, so only the cheating flag
        // decides the outcome: it is ignored while allowAdditionalMods is true and gets the player
        // kicked once it is false.
        long mods = FileUtils.sizeOfDirectory(new File("mods"));
        config("allowAdditionalMods=false", "allowAdditionalMods=true");
        ModRun.server("Steve /deci reload");
        assertFalse(answer("Kim", true, mods).contains("Disconnect"));
        config("allowAdditionalMods=true", "allowAdditionalMods=false");
        ModRun.server("Steve /deci reload");
        assertTrue(answer("Kim", true, mods).contains("[-> Kim] Disconnect: Decimation Anticheat\nYou've been kicked for using additional mods!"));
        // Once kicked, the player can no longer be found.
        assertNull(ModRun.player("Kim"));

        // The ban list from the web host is read again at each login, and a name matches whether
        // it is the only line or a later one; the list is emptied afterwards.
        ModRun.webFile("banlist.txt", "Eve");
        assertTrue(ModRun.server("join Eve").contains("[-> Eve] Disconnect: Decimation Anticheat\nYou're globally banned from Decimation servers!"));
        assertNull(ModRun.player("Eve"));
        ModRun.webFile("banlist.txt", "Zed\nEve");
        assertTrue(ModRun.server("join Eve").contains("[-> Eve] Disconnect: Decimation Anticheat\nYou're globally banned from Decimation servers!"));
        ModRun.webFile("banlist.txt", "");
    }

    @Test
    void anticheatChecksTheModsFolderAndSparesOps()
    {
        // The op who reports extra mods is logged as spared and stays online, while the non-op
        // whose flag is false but whose size of 5 does not match is kicked for modified files.
        assertTrue(answer("Steve", true, 5).contains("Did not kick Steve! (User is Opped)"));
        assertNotNull(ModRun.player("Steve"));
        ModRun.server("join Lou");
        assertTrue(answer("Lou", false, 5).contains("[-> Lou] Disconnect: Decimation Anticheat\nYou've been kicked for having modified files!"));
    }

    @Test
    void serverTimersStepOncePerTick()
    {
        // Over 100 ticks, both counters fall by exactly one per tick.
        int drop = ServerVariables.supplyDropTimer, traders = ServerVariables.respawnRate;
        ModRun.server("tick 100");
        assertEquals(drop - 100, ServerVariables.supplyDropTimer);
        assertEquals(traders - 100, ServerVariables.respawnRate);
    }
}
