package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.server.ServerVariables;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A newer version that can't be downloaded (issue 5, job 6's failure report). */
class UpdateFailTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
        ModRun.webFile("latestversion.txt", "0.12b");
        ModRun.WEB.put("/download/DecimationVoiceChat.jar", "voice chat".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void failedDownloadsAreReportedAndTheServerRunsOn() throws Exception
    {
        ModRun.server("join Steve");
        String tick = ModRun.server("tick");
        assertTrue(tick.contains("[-> Steve] Message_PlaySound\n[Server] Failed to update! Try again in 5 minutes!"), tick);
        // Without the mod's jar the update stops there: no voice chat download, no restart.
        assertFalse(tick.contains("voice chat"), tick);
        assertEquals("", FileUtils.readFileToString(new File("mods/DecimationVoiceChat.jar"), StandardCharsets.UTF_8));
        assertTrue(ModRun.server.isRunning());

        // At the next start the mod's jar comes, the voice chat's does not.
        ModRun.WEB.put("/download/Decimation-0.12b.jar", "mod 0.12b".getBytes(StandardCharsets.UTF_8));
        ModRun.WEB.remove("/download/DecimationVoiceChat.jar");
        ServerVariables.firstTick = false;
        tick = ModRun.server("tick");
        assertTrue(tick.contains("[-> Steve] Message_PlaySound\n[Server] Failed to update server voice chat! Try again in 5 minutes!"), tick);
        assertEquals("mod 0.12b", FileUtils.readFileToString(new File("mods/Decimation.jar"), StandardCharsets.UTF_8));
        assertTrue(ModRun.server.isRunning());
    }
}
