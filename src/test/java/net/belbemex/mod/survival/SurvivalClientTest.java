package net.belbemex.mod.survival;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that need the client: bleeding (single player), the gas mask, corpses and the death sound, screenshots. */
class SurvivalClientTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.FILES.put("decimation_zones.properties", "RADIATION 200/60/200 210/80/210\n");
        ModRun.startClient();
        run("play", "join Steve", "op Player");
    }

    static String run(String... lines)
    {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(ModRun.client(line));
        return out.toString();
    }

    static CommonPlayerData data(String name)
    {
        return CommonPlayerData.get(ModRun.player(name));
    }

    /** Clicks the middle of the open container screen's slot n. */
    static void click(int n) throws Exception
    {
        GuiContainer gui = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
        Field left = GuiContainer.class.getDeclaredField("field_147003_i"), top = GuiContainer.class.getDeclaredField("field_147009_r");
        left.setAccessible(true);
        top.setAccessible(true);
        Slot slot = (Slot) gui.field_147002_h.field_75151_b.get(n);
        run("mouse " + (left.getInt(gui) + slot.field_75223_e + 8) + " " + (top.getInt(gui) + slot.field_75221_f + 8) + " 0");
    }

    @Test
    void bleedingAndBandage()
    {
        int player = Minecraft.func_71410_x().field_71439_g.func_145782_y();
        run("Steve give itemAK74", "Steve tp 2 64 0");
        for (int i = 0; i < 80 && !data("Player").isBleeding(); i++)
            if (run("Steve hit " + player, "tick 11") != null && !data("Player").isBleeding() && ModRun.player("Player").func_110143_aJ() < 6)
                run("Player /deci heal");
        assertTrue(data("Player").isBleeding());
        assertTrue(CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g).isBleeding());
        run("tick 1200");
        assertEquals(19, data("Player").getBlood());
        run("tick 22800");
        assertEquals(0, data("Player").getBlood());
        float health = ModRun.player("Player").func_110143_aJ();
        run("tick 1200");
        assertTrue(ModRun.player("Player").func_110143_aJ() < health);
        String out = run("Player give itemBandage 2", "tick", "Player use");
        assertTrue(out.contains("[Player] You've attempted to stop your bleeding!\n[Player] You've stopped your bleeding!\n"), out);
        assertFalse(data("Player").isBleeding());
        assertEquals(3, data("Player").getMedicalSkill());
        assertTrue(run("tick", "Player use").contains("[Player] Nothing happened!"));
    }

    @Test
    void gasMaskKeepsRadiationOut() throws Exception
    {
        run("Player /deci heal", "Player give itemGasMask", "key E");
        click(31);
        click(41);
        run("key ESCAPE", "Player tp 205 64 205", "tick 60");
        assertSame(ItemManager.itemGasMask, data("Player").getMask().func_77973_b());
        assertTrue(data("Player").isIrradiated());
        assertEquals(20, ModRun.player("Player").func_110143_aJ());
        run("Player tp 0 64 0", "tick");
    }

    @Test
    void corpseAndDeathSound() throws Exception
    {
        run("Steve give itemBandage 3", "Steve tp 2 64 0", "Player give itemMachete");
        String out = "";
        for (int i = 0; i < 20 && !out.contains("[death] Steve"); i++)
            out += run("Player hit " + ModRun.player("Steve").func_145782_y(), "tick 11");
        assertTrue(out.contains("[sound] deci:mob.human.hurt") && out.contains("[sound] deci:mob.human.death"), out);
        RagdollCorpse corpse = RagdollCorpse.pcorpseList.get(RagdollCorpse.pcorpseList.size() - 1);
        assertEquals("3xdeci:itemBandage@0", String.valueOf(corpse.func_70301_a(0)));
        assertTrue(run("Player useon 1 63 0").contains("[-> Player] OpenGui 2"));
        click(43);
        click(32);
        run("key ESCAPE");
        assertSame(ItemManager.itemBandage, ModRun.player("Player").field_71071_by.func_70301_a(1).func_77973_b());
        assertNull(corpse.func_70301_a(0));
        run("Steve respawn");
    }

    @Test
    void screenshotReachesTheOps()
    {
        // The tracker asks every half hour: here the clock has moved on by that much.
        ScreenshotUploadTracker.get(ModRun.player("Player")).tick(System.currentTimeMillis() + ScreenshotUploadTracker.INTERVAL);
        String out = run("tick 5");
        assertTrue(out.contains("[Player] Screenshot of Player") && out.contains("[-> Player] Message_Screenshot_Display"), out);
        assertEquals("GuiScreenshotView", Minecraft.func_71410_x().field_71462_r.getClass().getSimpleName());
        run("key ESCAPE");
    }
}
