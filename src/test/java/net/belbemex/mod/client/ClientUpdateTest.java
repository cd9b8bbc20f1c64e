/*
 * Checks updating from the menu when the web host advertises 0.12b: first a download that fails
 * because no jars are served, then one that succeeds and shows its progress, and finally the rule
 * UpdateChecker.hasUpdate applies. Both tests run in order on one client, and the second reads the
 * mods folder the first wrote. waitForTheDownload polls the shared isUpdating flag, since the
 * download runs off the test thread.
 */
package net.belbemex.mod.client;

import static net.belbemex.mod.client.ClientMenuTest.until;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.utilities.UpdateChecker;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The client's update from the menu when the web host names a newer version. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientUpdateTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.emptyFolder = true;
        ModRun.startClient();
        ModRun.webFile("latestversion.txt", "0.12b");
        ModRun.client("frame 110");
        // No banner on the web host: the welcome popup closes by itself.
        ModRun.client("tick 5");
    }

    /**
     * Polls every 50 ms for about 5 s while isUpdating stays set, and returns either way, so
     * callers check the outcome themselves.
     */
    static void waitForTheDownload() throws InterruptedException
    {
        for (int i = 0; i < 100 && UpdateChecker.isUpdating; i++)
        {
            Thread.sleep(50);
        }
    }

    @Test
    @Order(1)
    void updateDownloadsTheJarsIntoModsShowingTheProgress() throws Exception
    {
        ModRun.client("click 11");
        assertTrue(until("New version is 0.12b").contains("text A new version of Decimation is out!\ntext Get it now!\n"));
        ModRun.client("click 10");
        String home = until("A new version of Decimation is out! (0.12b)");
        assertTrue(home.contains("button 8 \"Update\""), home);
        // Nothing is served under /download yet, so this first attempt fails and returns to the
        // home page.
        ModRun.client("click 8");
        waitForTheDownload();
        assertTrue(until("Failed to update!").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home\n"));

        // 1572864 bytes is 1.5 MiB and 1048576 is 1 MiB; their different first bytes let
        // assertArrayEquals tell the two files apart.
        byte[] jar = new byte[1572864], voice = new byte[1048576];
        jar[0] = 'P';
        voice[0] = 'V';
        ModRun.WEB.put("/download/Decimation-0.12b.jar", jar);
        ModRun.WEB.put("/download/DecimationVoiceChat.jar", voice);
        ModRun.client("click 8");
        waitForTheDownload();
        ModRun.client("frame");
        String updating = ModRun.client("screen");
        // The progress line ends on 1.0mb/1.0mb, the size of the 1048576-byte voice jar rather
        // than the 1.5 MiB main jar.
        assertTrue(updating.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Updating\n"), updating);
        assertTrue(updating.contains("text Updating Decimation (0.12b)\n") && updating.contains("text Downloading: 100%\n")
                && updating.contains("text 1.0mb/1.0mb\n"), updating);
        assertArrayEquals(jar, Files.readAllBytes(new File("mods/Decimation.jar").toPath()));
        assertArrayEquals(voice, Files.readAllBytes(new File("mods/DecimationVoiceChat.jar").toPath()));
        ModRun.client("tick");
        assertFalse(Minecraft.func_71410_x().isRunning());
    }

    @Test
    @Order(2)
    void anUpdateIsANewerVersionOrAMissingVoiceChatJar() throws Exception
    {
        // The advertised version equals the client's and the voice jar is present, so there is no
        // update.
        ModRun.webFile("latestversion.txt", "0.11b");
        assertFalse(UpdateChecker.hasUpdate());
        new File("mods/DecimationVoiceChat.jar").delete();
        assertTrue(UpdateChecker.hasUpdate());
        // An empty file counts as present, and with latestversion.txt gone as well, hasUpdate
        // reports no update.
        Files.createFile(new File("mods/DecimationVoiceChat.jar").toPath());
        ModRun.WEB.remove("/serverfiles/decimation/latestversion.txt");
        assertFalse(UpdateChecker.hasUpdate());
    }
}
