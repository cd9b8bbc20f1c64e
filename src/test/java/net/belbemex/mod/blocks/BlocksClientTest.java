/*
 * Drives the client launcher through ModRun. The single-player world opens once for the class, and
 * then each test places a block and reads the lock's pin pattern from its tile entity. It then
 * sends key lines to the lockpicking screen and checks the printed sound and window lines. All
 * tests share one world and the static world field, so each test uses its own x coordinate (2, 6,
 * 10) to keep its blocks apart.
 */
package net.belbemex.mod.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.gui.ingame.GuiLockpicking;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Lockpicking and the stereo, played in the client launcher's single-player world by "Player". */
class BlocksClientTest
{
    static World world;

    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        ModRun.client("play");
        // Dimension 0 of the integrated server that "play" started; ModRun.client refreshes
        // ModRun.server after every line.
        world = ModRun.server.func_71218_a(0);
    }

    /**
     * Uses the held item on the ground block at y 63, so the placed block lands at y 64, where the
     * tests read it back.
     */
    static void place(String block, int x, int z)
    {
        ModRun.client("Player give " + block);
        ModRun.client("tick");
        ModRun.client("Player useon " + x + " 63 " + z);
    }

    /**
     * The pick count is passed as text; the test fails at once unless using the target opened the
     * lockpicking screen.
     */
    static void pick(String picks, int x, int y, int z)
    {
        ModRun.client("Player give itemLockpick " + picks);
        ModRun.client("tick");
        ModRun.client("Player useon " + x + " " + y + " " + z);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiLockpicking);
    }

    /** Moves the pick from the leftmost pin to the given one and tries it. */
    static String tryPin(int pin)
    {
        // Three LEFT presses reach the leftmost of four pin positions from any start, e.g. from
        // position 3 down to 0; the loop then counts RIGHT presses up to the pin.
        ModRun.client("key LEFT");
        ModRun.client("key LEFT");
        ModRun.client("key LEFT");
        for (int i = 0; i < pin; i++)
        {
            ModRun.client("key RIGHT");
        }
        // The output printed by UP holds the sound that tells a match from a failure.
        return ModRun.client("key UP");
    }

    @Test
    void lockpickingOpensALockedContainer()
    {
        place("BlockLockableContainer", 2, 2);
        String out = ModRun.client("Player useon 2 64 2");
        assertTrue(out.contains("[Player] It's locked..."));
        assertFalse(out.contains("OpenWindow"));
        assertNull(Minecraft.func_71410_x().field_71462_r);
        pick("64", 2, 64, 2);
        TileEntityLockableBase lock = (TileEntityLockableBase) world.func_147438_o(2, 64, 2);
        // (pin 0 + 1) % 4 can never equal pin 0, e.g. pin 3 gives 0, so this first try must fail.
        assertTrue(tryPin((lock.getLockPin(0) + 1) % 4).contains("[sound] deci:item.lockpick.fail"));
        // A wrong pin may have broken one pick of the stack and reset the pattern: read it again.
        for (int order = 0; order < 4; order++)
        {
            assertTrue(tryPin(lock.getLockPin(order)).contains("[sound] deci:item.lockpick.pinmatch"));
        }
        // RETURN after all four matches opens the chest window and leaves the container unlocked.
        assertTrue(ModRun.client("key RETURN").contains("[-> Player] OpenWindow container.chest"));
        assertFalse(lock.isLocked());
        assertTrue(ModRun.client("Player useon 2 64 2").contains("[-> Player] OpenWindow container.chest"));
    }

    @Test
    void lockedDoorBreaksALonePickThenOpensOncePicked()
    {
        place("Door_Emergency_1_Locked", 6, 2);
        TileEntityLockableBase lock = (TileEntityLockableBase) world.func_147438_o(6, 64, 2);
        // A stack of only one pick, so once it breaks the hand is empty; the lock sits in the
        // lower half at y 64, but the pick is used on the upper half at y 65.
        pick("1", 6, 65, 2);
        // Wrong pins: each breaks the last pick with a chance of 30%, which closes the screen.
        for (int tries = 0; tries < 100 && Minecraft.func_71410_x().field_71462_r != null; tries++)
        {
            // Tries a value that differs from pin 0: 1 when pin 0 is 0, else 0; the loop ends when
            // the screen closes or after 100 tries.
            tryPin(lock.getLockPin(0) == 0 ? 1 : 0);
        }
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertNull(ModRun.player("Player").func_70694_bm());
        // Bit 4 of the lower half's metadata is the open flag: it is 0 while locked and 4 once
        // picked and opened.
        assertEquals(0, world.func_72805_g(6, 64, 2) & 4);
        pick("64", 6, 65, 2);
        for (int order = 0; order < 4; order++)
        {
            tryPin(lock.getLockPin(order));
        }
        assertTrue(ModRun.client("key RETURN").contains("[sound] deci:block.door.open.metal"));
        assertEquals(4, world.func_72805_g(6, 64, 2) & 4);
    }

    @Test
    void stereoPlaysItsMusicUntilBroken()
    {
        place("BlockStereo", 10, 2);
        assertTrue(ModRun.client("Player useon 10 64 2").contains("[sound] deci:block.stereo.music"));
        // Breaking the stereo prints a stop for the same music sound.
        assertTrue(ModRun.client("Player break 10 64 2").contains("[sound stop] deci:block.stereo.music"));
    }
}
