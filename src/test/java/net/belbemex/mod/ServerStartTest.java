package net.belbemex.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import net.belbemex.mod.server.ServerVariables;
import net.minecraft.item.Item;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerStartTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
    }

    @Test
    void dedicatedServerLoadsTheModAndWritesItsConfig() throws Exception
    {
        assertNotNull(Item.field_150901_e.func_82594_a("deci:itemAK74"));
        Properties config = new Properties();
        config.load(new FileInputStream(new File("decimation_server.properties")));
        assertEquals(String.valueOf(ServerVariables.clanCost), config.getProperty("clanCost"));
        for (String name : new String[] { "deci", "clan", "vehiclespawns" })
        {
            assertFalse(ModRun.server("/" + name).contains("Unknown command"), name);
        }
        ModRun.server("join Steve");
        ModRun.server("op Steve");
        assertTrue(ModRun.server("Steve /deci help").contains("[Steve] /help - Get all commands for Decimation"));
        assertTrue(ModRun.server("Steve /deci heal").contains("[Steve] You've healed yourself!"));
    }
}
