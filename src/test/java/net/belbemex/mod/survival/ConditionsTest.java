/*
 * Starts one dedicated server for all these tests. Each test joins its own player and drives the
 * game with the command-line helpers imported from SurvivalServerTest. Results are read from the
 * player's CommonPlayerData, from health, and from printed sounds and messages.
 */
package net.belbemex.mod.survival;

import static net.belbemex.mod.survival.SurvivalServerTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1 on the dedicated server, with few players so the long waits stay short: thirst, infection, legs, radiation. */
class ConditionsTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
    }

    @Test
    void thirst()
    {
        CommonPlayerData data = CommonPlayerData.get(join("Kim"));
        run("tick 1600");
        // 1600 ticks cost one point of water. The following 32000 ticks are 20 more such steps,
        // more than the 19 that are left, so water ends at 0 and health drops.
        assertEquals(19, data.getWater());
        run("tick 32000");
        assertEquals(0, data.getWater());
        assertTrue(health("Kim") < 20);
        assertTrue(run("setblock 5 64 5 BlockWaterpump", "Kim useon 5 64 5").contains("[sound] random.drink"));
        // The pump gives 1 water, and the bottle adds 10 more, making 11.
        assertEquals(1, data.getWater());
        run("Kim give itemBottledWater", "Kim use");
        assertEquals(11, data.getWater());
    }

    @Test
    void infection()
    {
        CommonPlayerData data = CommonPlayerData.get(join("Lou"));
        run("Lou tp 50 64 50", "Lou give itemMachete");
        int infected = spawn("spawn Infected 52 64 50");
        String out = "";
        // Runs at most 300 rounds, healing whenever health falls below 8, so that Lou survives
        // until he is bitten.
        for (int i = 0; i < 300 && !data.isInfected(); i++)
            out += run(health("Lou") < 8 ? "Lou /deci heal" : "tick 10");
        assertTrue(out.contains("[Lou] You've been bitten!"), out);
        assertTrue(kill("Lou", infected).contains("[death] Infected"));
        // Infected, the player is hurt instead of getting thirsty.
        int water = data.getWater();
        assertTrue(run("tick 1600").contains("[sound] game.player.hurt"));
        // While infected, 1600 ticks leave water unchanged.
        assertEquals(water, data.getWater());
        run("Lou give itemSyringeCure", "Lou use");
        assertFalse(data.isInfected());
    }

    @Test
    void brokenLeg()
    {
        EntityPlayerMP p = join("Max");
        CommonPlayerData data = CommonPlayerData.get(p);
        run("Max tp 100 68 100", "tick 40");
        assertFalse(data.isLegBroken());
        // The drop from y 68 does not break the leg, but the drop from y 70, 2 blocks higher,
        // does.
        assertTrue(run("Max tp 100 70 100", "tick 40").contains("[sound] deci:mob.human.legbreak"));
        assertTrue(data.isLegBroken() && p.func_70660_b(Potion.field_76421_d) != null && !p.func_70051_ag());
    }

    @Test
    void radiation() throws Exception
    {
        // Written before Noa joins. The box from 200/60/200 to 210/80/210 contains the point 205
        // 64 205. The file is deleted only if the asserts pass.
        FileUtils.writeStringToFile(new File("decimation_zones.properties"), "RADIATION 200/60/200 210/80/210\n", "UTF-8");
        CommonPlayerData data = CommonPlayerData.get(join("Noa"));
        run("Noa tp 205 64 205", "tick 40");
        assertTrue(data.isIrradiated() && health("Noa") < 20);
        run("Noa tp 0 64 0", "tick");
        assertFalse(data.isIrradiated());
        new File("decimation_zones.properties").delete();
    }
}
