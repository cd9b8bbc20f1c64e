package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.belbemex.mod.ModRun;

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
    }

    @Test
    void failedDownloadsAreReportedAndTheServerRunsOn()
    {
        ModRun.server("join Steve");
        String tick = ModRun.server("tick");
        assertTrue(tick.contains("[-> Steve] Message_PlaySound\n[Server] Failed to update! Try again in 5 minutes!"), tick);
        assertTrue(tick.contains("[-> Steve] Message_PlaySound\n[Server] Failed to update server voice chat! Try again in 5 minutes!"), tick);
        assertTrue(ModRun.server.isRunning());
    }
}
