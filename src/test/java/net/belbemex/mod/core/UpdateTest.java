/*
 * Starts a server in an empty folder while the test web host offers version 0.12b with both jars,
 * then checks the update path. The first test expects the first tick to download the mod and voice
 * chat jars into mods/ and stop the server; the second calls UpdateChecker.hasUpdate directly
 * against changed web files and the voice chat jar on disk. The tests have no set order, so the
 * second puts the version file back as start left it.
 */
package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.utilities.UpdateChecker;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The web host offers a newer version (issue 5, job 6), to a server started in an empty folder (issue 14, part 1). */
class UpdateTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.emptyFolder = true;
        ModRun.startServer();
        ModRun.webFile("latestversion.txt", "0.12b");
        ModRun.WEB.put("/download/Decimation-0.12b.jar", "mod 0.12b".getBytes(StandardCharsets.UTF_8));
        ModRun.WEB.put("/download/DecimationVoiceChat.jar", "voice chat".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void firstTickDownloadsTheUpdateAndStopsTheServer() throws Exception
    {
        // The join message reports the running version, 0.11b, as old.
        assertTrue(ModRun.server("join Steve").contains("[Steve] This server is running an old version of Decimation! (0.11b)"));
        String tick = ModRun.server("tick");
        assertTrue(tick.contains("A new update is Available for Decimation!"));
        assertTrue(tick.contains("Stopping server"));
        assertFalse(ModRun.server.isRunning());
        assertEquals("mod 0.12b", FileUtils.readFileToString(new File("mods/Decimation.jar"), StandardCharsets.UTF_8));
        assertEquals("voice chat", FileUtils.readFileToString(new File("mods/DecimationVoiceChat.jar"), StandardCharsets.UTF_8));
        // The server's status text, reached through func_147134_at().func_151317_a(), also marks
        // the server outdated.
        assertTrue(ModRun.server.func_147134_at().func_151317_a().getText().contains("(Outdated!)"));
    }

    @Test
    void anUpdateIsANewerVersionOrAMissingVoiceChat() throws Exception
    {
        new File("mods/DecimationVoiceChat.jar").createNewFile();
        ModRun.webFile("latestversion.txt", "0.11b");
        // Same version and the voice chat jar present: no update.
        assertFalse(UpdateChecker.hasUpdate());
        ModRun.WEB.remove("/serverfiles/decimation/latestversion.txt");
        // No version file on the host counts as no update while the jar is there.
        assertFalse(UpdateChecker.hasUpdate());
        new File("mods/DecimationVoiceChat.jar").delete();
        // Without the voice chat jar there is an update, even with no version file.
        assertTrue(UpdateChecker.hasUpdate());
        ModRun.webFile("latestversion.txt", "0.12b");
    }
}
