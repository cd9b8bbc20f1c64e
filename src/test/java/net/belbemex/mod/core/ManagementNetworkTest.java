/*
 * Runs a dedicated server and the Discord bot's management side in one JVM and checks what passes
 * between them over the network. start writes the config files both read, launches the bot through
 * Main.main and then starts the server; both tests share that running pair and run in @Order
 * sequence. The network work happens on other threads, so the tests drive server ticks through
 * ticksUntil and poll the bot's serverList, its profile files or the printed log until a condition
 * holds.
 */
package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.server.ServerVariables;
import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.ServerNetworkConnection;
import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;
import net.teldeto.discord.main.servermanager.utilities.ProfileManager;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** A dedicated server with the bot's management server in the same JVM (issue 5, job 5; issue 14, part 5). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ManagementNetworkTest
{
    @BeforeAll
    static void start() throws Exception
    {
        // The bot as its command line starts it, its console left open.
        System.setIn(new PipedInputStream(new PipedOutputStream()));
        // Main.main is called after this file exists, so the bot finds a token when it starts.
        FileUtils.writeStringToFile(new File("discordbot.properties"), "discordToken=t\n", StandardCharsets.UTF_8);
        Main.main(new String[0]);
        // The IP given here is the one the bot's listing must report in the first test.
        ModRun.FILES.put("server.properties", "server-ip=127.0.0.1\n");
        // The auth code given here is the value the second test sets back on ServerVariables
        // before alice joins.
        ModRun.FILES.put("decimation_server.properties", "enableCommunityServerList=true\nclanCost=200\nmotdImage=none\nofficialServerAuthCode=12345\n");
        ModRun.startServer();
    }

    /** Runs "tick" lines until the condition holds (the connection works on its own threads). */
    private static boolean ticksUntil(String ticks, BooleanSupplier condition) throws InterruptedException
    {
        // Checks at most 100 times, each check before a tick and a 20 ms sleep, so a condition
        // that already holds returns at once without ticking; after the hundredth failed check it
        // returns false.
        for (int i = 0; i < 100; i++)
        {
            if (condition.getAsBoolean())
            {
                return true;
            }
            ModRun.server(ticks);
            Thread.sleep(20);
        }
        return false;
    }

    private static int count(String text)
    {
        // Splitting with limit -1 keeps trailing empty pieces, so n matches always give n + 1
        // pieces: "a X b X" split on X gives "a ", " b " and "", three pieces, count 2.
        return ModRun.printed().split(text, -1).length - 1;
    }

    /** The profile file as the bot last wrote it (read directly: the bot may be writing it). */
    private static PlayerProfile profile(String uuid) throws Exception
    {
        // A missing or half-written file makes this throw; the polling lambda in the first test
        // catches that and simply checks again.
        return new Gson().fromJson(FileUtils.readFileToString(new File("profiles/" + uuid + ".json"), StandardCharsets.UTF_8), PlayerProfile.class);
    }

    private static void kill(String killer, int id) throws InterruptedException
    {
        // The hit is inside the condition, so each check lands one more hit with "tick 11" run
        // between hits; it stops at the first hit whose output reports a death and fails after 100
        // hits.
        assertTrue(ticksUntil("tick 11", () -> ModRun.server(killer + " hit " + id).contains("[death] ")));
    }

    @Test
    @Order(1)
    void serverReportsItselfAndItsKillsToTheManagementServer() throws Exception
    {
        ModRun.server("join Kayla");
        ModRun.server("join Marco");
        // These ids are the uuids the profile files are named by.
        String kayla = ModRun.player("Kayla").func_146103_bH().getId().toString();
        String marco = ModRun.player("Marco").func_146103_bH().getId().toString();
        // The bot knows both players: their menus asked for their profiles.
        ProfileManager.getProfileFromUUID(kayla);
        ProfileManager.getProfileFromUUID(marco);

        // The first tick already reports the connection to Kayla.
        assertTrue(ModRun.server("tick").contains("[Kayla] Server has Connected to the Decimation Network!"));
        assertTrue(ticksUntil("tick", () -> !Main.serverList.isEmpty()));
        ServerObject listed = Main.serverList.get(0);
        assertEquals("127.0.0.1", listed.getServerIP());
        assertEquals(25565, listed.getServerPort());

        ModRun.server("Marco give itemMachete");
        kill("Marco", ModRun.player("Kayla").func_145782_y());
        String infected = ModRun.server("spawn Infected 2 64 0");
        // The greedy (?s).* makes the capture the number after the last "Infected #" in the spawn
        // output, e.g. "[spawn] Infected #57" gives 57.
        kill("Marco", Integer.parseInt(infected.replaceAll("(?s).*Infected #(\\d+).*", "$1")));
        assertTrue(ticksUntil("tick", () -> {
            try
            {
                PlayerProfile k = profile(kayla), m = profile(marco);
                // The last term requires Kayla's player kills and Marco's player deaths to add up
                // to zero.
                return k.playerDeaths == 1 && m.playerKills == 1 && m.zombieKills == 1 && k.playerKills + m.playerDeaths == 0;
            }
            catch (Exception e)
            {
                return false;
            }
        }));

        // Closing the bot's side makes the server see its connection drop.
        ServerNetworkConnection.server.close();
        assertTrue(ticksUntil("tick", () -> count("\\[Server\\] Server has Disconnected from the Decimation Network!") == 1));
        // The bot's list starts empty again, as after its restart: the server lists itself again, once.
        Main.serverList.clear();
        // Binding the same two ports again lets the server reconnect.
        ServerNetworkConnection.server.bind(54555, 54777);
        // Here "tick 20" runs between checks, giving the reconnection more ticks per check.
        assertTrue(ticksUntil("tick 20", () -> count("\\[Server\\] Server has Connected to the Decimation Network!") == 2));
        assertTrue(ticksUntil("tick", () -> Main.serverList.size() == 1));
    }

    @Test
    @Order(2)
    void aJoiningPlayerIsToldTheCodeThatLinksTheirDiscordAccount() throws Exception
    {
        // bob joins while ServerVariables holds a code other than the one in
        // decimation_server.properties; alice joins after it is set back to that value.
        ServerVariables.serverAuthCode = "AUTH_CODE_PLACEHOLDER";
        ModRun.server("join bob");
        ServerVariables.serverAuthCode = "12345";
        ModRun.server("join alice");
        // Waits until the link line sent to alice appears exactly once.
        assertTrue(ticksUntil("tick", () -> count("\\[alice\\] !link ") == 1));
        // Keeps only the "!link <word> <word>" text after the last "[alice] " in the log.
        String link = ModRun.printed().replaceAll("(?s).*\\[alice\\] (!link \\S+ \\S+).*", "$1");
        // split(" ")[2] is the third word: for "!link x y" it is y, which must be the code alice
        // is told.
        assertTrue(ModRun.printed().contains("[alice] Your Discord Auth Code is: " + link.split(" ")[2]));
        assertEquals(0, count("\\[bob\\] Your Discord Auth Code"));
        // Posting alice's link line as Discord user "555" must store that id in her profile.
        Main.jda.post("362223539371245569", "555", "alice", link);
        assertEquals("555", ProfileManager.getProfileFromUUID(ModRun.player("alice").func_146103_bH().getId().toString()).discordID);
    }
}
