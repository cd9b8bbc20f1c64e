/*
 * Runs the mod's blocks on a dedicated server started once for the class. Setup joins Steve and
 * makes him op, then sets enableBlockBreaking to true in decimation_server.properties and reloads
 * it. Each test drives Steve with console lines and checks block names, metadata, tile entities
 * and the printed output. The tests share one world and one player, so each works at its own
 * coordinates. The at helper reads a block's registry name, and count tallies how often a marker
 * appears in the output.
 */
package net.belbemex.mod.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 7's jobs in the dedicated server launcher; Steve is an op on a server whose admin allows breaking blocks. */
class BlocksServerTest
{
    static World world;
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
        world = ModRun.server.func_71218_a(0);
        ModRun.server("join Steve");
        ModRun.server("op Steve");
        steve = ModRun.player("Steve");
        // Reads the properties file as text and swaps false for true; if the file lacks that exact
        // text, replace changes nothing and breaking stays as configured.
        Path config = Paths.get("decimation_server.properties");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, text.replace("enableBlockBreaking=false", "enableBlockBreaking=true").getBytes(StandardCharsets.UTF_8));
        // The reload runs as Steve, who was made op just above.
        ModRun.server("Steve /deci reload");
    }

    static String at(int x, int y, int z)
    {
        // Registry name as toString gives it, e.g. "deci:Door_Emergency_1" or "minecraft:air".
        return world.func_147439_a(x, y, z).toString();
    }

    static int count(String text, String part)
    {
        // Counts non-overlapping matches: removing them shortens the text by count times the
        // part's length, e.g. "ab ab" with "ab" loses 4 characters, and 4 / 2 = 2; an empty part
        // would divide by zero.
        return (text.length() - text.replace(part, "").length()) / part.length();
    }

    @Test
    void doorOpensAndClosesBothHalvesWithItsSound()
    {
        ModRun.server("Steve give Door_Emergency_1");
        // Using the door on the ground at y 63 puts the lower half at 64 and the upper half at 65.
        ModRun.server("Steve useon 0 63 0");
        assertEquals("deci:Door_Emergency_1", at(0, 64, 0));
        // The upper half's metadata is 8; bit 4 of the lower half flips on each use, from either
        // half.
        assertEquals(8, world.func_72805_g(0, 65, 0));
        assertTrue(ModRun.server("Steve useon 0 65 0").contains("[sound] deci:block.door.open.metal"));
        assertEquals(4, world.func_72805_g(0, 64, 0) & 4);
        assertTrue(ModRun.server("Steve useon 0 64 0").contains("[sound] deci:block.door.open.metal"));
        assertEquals(0, world.func_72805_g(0, 64, 0) & 4);
        // Breaking the upper half takes the lower one too; the door drops once.
        assertEquals(1, count(ModRun.server("Steve break 0 65 0"), "item.tile.Door_Emergency_1"));
        assertEquals("minecraft:air", at(0, 64, 0));
    }

    @Test
    void brokenLockableContainerSpillsEverySlotAndStaysBroken()
    {
        ModRun.server("Steve give BlockLockableContainer");
        ModRun.server("Steve useon 4 63 0");
        // The container's tile entity, read at the placed spot y 64.
        TileEntityLockableContainer chest = (TileEntityLockableContainer) world.func_147438_o(4, 64, 0);
        // What players would have put in it (the launcher has no slot clicks for a chest window).
        for (int slot = 0; slot < 27; slot++)
        {
            // One rag in each of the 27 slots, so breaking must print exactly 27 rag spawns.
            chest.func_70299_a(slot, new ItemStack(ItemManager.itemRag, 1, 0));
        }
        String out = ModRun.server("Steve break 4 64 0");
        // Each slot spills on its own, plus the container itself drops once.
        assertEquals(27, count(out, "[spawn] item.item.itemRag"));
        assertEquals(1, count(out, "item.tile.BlockLockableContainer"));
        assertEquals("minecraft:air", at(4, 64, 0));
    }

    @Test
    void supplyDropFallsLandsAndHoldsLootToTake()
    {
        // The assertions below expect the drop to come down in the column Steve stands in, x 20 z
        // 20.
        ModRun.server("Steve tp 20.5 64 20.5");
        assertTrue(ModRun.server("Steve /deci supplydropspawn").contains("[spawn] deci.FallingSupplyDrop"));
        // At first the drop is a falling entity, so the block at y 130 is still air.
        assertEquals("minecraft:air", at(20, 130, 20));
        ModRun.server("tick 100");
        // After 100 ticks the drop has not landed yet; after 300 more it is a block at ground
        // level with a tile entity.
        assertEquals("minecraft:air", at(20, 64, 20));
        ModRun.server("tick 300");
        assertEquals("deci:BlockSupplyDrop", at(20, 64, 20));
        assertNotNull(world.func_147438_o(20, 64, 20));
        // Using the crate sends a loot message, and the loot GUI opens within 3 ticks.
        assertTrue(ModRun.server("Steve useon 20 64 20").contains("[-> Steve] Message_Loot"));
        assertTrue(ModRun.server("tick 3").contains("[-> Steve] OpenGui 2"));
        IInventory loot = CommonPlayerData.get(steve).getOpenLoot();
        boolean offered = false;
        // Looks through Steve's open container for any slot backed by the loot inventory that
        // holds an item.
        for (Object slot : steve.field_71070_bA.field_75151_b)
        {
            offered |= ((Slot) slot).field_75224_c == loot && ((Slot) slot).func_75211_c() != null;
        }
        assertTrue(offered);
        // The crate goes only once the looting player closes the loot screen.
        assertEquals("deci:BlockSupplyDrop", at(20, 64, 20));
    }

    @Test
    void multiblockPropsFillTheirCellsClearThemAllAndAnswerAtTheOrigin()
    {
        // Stone at y 66 sits in the barrier's top cell at x 30 z 33, so placing there fails: the
        // spot stays air and the stack still has one.
        ModRun.server("setblock 30 66 33 minecraft:stone");
        ModRun.server("Steve give BlockStreetBarrier");
        ModRun.server("Steve useon 30 63 33");
        assertEquals("minecraft:air", at(30, 64, 33));
        assertEquals(1, steve.func_70694_bm().field_77994_a);
        // In open space the barrier fills y 64 through 66.
        ModRun.server("Steve useon 30 63 30");
        for (int y = 64; y < 67; y++)
        {
            assertEquals("deci:BlockStreetBarrier", at(30, y, 30));
        }
        // Breaking only the top cell clears the lower cells too.
        ModRun.server("Steve break 30 66 30");
        assertEquals("minecraft:air", at(30, 64, 30));
        assertEquals("minecraft:air", at(30, 65, 30));
        // Facing yaw 0, the vending machine is two wide along z and two tall.
        ModRun.server("Steve give BlockVendingMachine_1");
        ModRun.server("Steve useon 33 63 30");
        // cell / 2 is the height offset and cell % 2 the z offset, so cells 0 to 3 map to (64,
        // 30), (64, 31), (65, 30) and (65, 31).
        for (int cell = 0; cell < 4; cell++)
        {
            assertEquals("deci:BlockVendingMachine_1", at(33, 64 + cell / 2, 30 + cell % 2));
        }
        // Using the top cell loots the machine, so using the origin cell afterwards finds it
        // empty.
        assertTrue(ModRun.server("Steve useon 33 65 31").contains("[-> Steve] Message_Loot"));
        assertTrue(ModRun.server("Steve useon 33 64 30").contains("[Steve] This Vending Machine is empty..."));
        // Breaking one cell clears all four, including the origin.
        ModRun.server("Steve break 33 65 31");
        assertEquals("minecraft:air", at(33, 64, 30));
        assertEquals("minecraft:air", at(33, 64, 31));
    }

    @Test
    void pumpAndFountainGiveWaterAndGeneratorChargesBattery()
    {
        ModRun.server("setblock 70 64 70 BlockWaterpump");
        ModRun.server("setblock 70 64 72 BlockWaterfountain");
        ModRun.server("setblock 72 64 70 BlockPowerGenerator");
        // Input and output pairs: each even index is given to Steve, and the next index is what
        // the pump turns it into.
        String[] pump = { "minecraft:glass_bottle", "deci:itemBottledWater", "deci:itemEmptyCan", "deci:itemCannedWater",
                "deci:itemRagDirty", "deci:itemRag", "deci:itemBandageDirty", "deci:itemBandage" };
        for (int i = 0; i < pump.length; i += 2)
        {
            ModRun.server("Steve give " + pump[i]);
            assertTrue(ModRun.server("Steve useon 70 64 70").contains("[sound] deci:block.waterpump.use"));
            // Afterwards the inventory must hold the output and no longer hold the input; the item
            // name is the failure message.
            assertTrue(steve.field_71071_by.func_146028_b((Item) Item.field_150901_e.func_82594_a(pump[i + 1])), pump[i + 1]);
            assertFalse(steve.field_71071_by.func_146028_b((Item) Item.field_150901_e.func_82594_a(pump[i])), pump[i]);
        }
        ModRun.server("Steve give itemEmptyCan");
        // The first use with a held can fills it at the fountain.
        assertTrue(ModRun.server("Steve useon 70 64 72").contains("[Steve] You used a Waterfountain to fill an empty Can"));
        int water = CommonPlayerData.get(steve).getWater();
        // The next use drinks, raising water by exactly one.
        assertTrue(ModRun.server("Steve useon 70 64 72").contains("[sound] random.drink"));
        assertEquals(water + 1, CommonPlayerData.get(steve).getWater());
        ModRun.server("Steve give itemBattery");
        // Each use adds 20%, so one use gives 20, four more reach 100, and the sixth use reports
        // the battery full.
        assertTrue(ModRun.server("Steve useon 72 64 70").contains("[Steve] Battery charged to 20%"));
        for (int i = 0; i < 4; i++)
        {
            ModRun.server("Steve useon 72 64 70");
        }
        assertEquals(100, ItemManager.itemBattery.getAmount(steve.func_70694_bm()));
        assertTrue(ModRun.server("Steve useon 72 64 70").contains("[Steve] This battery is already fully charged!"));
    }

    @Test
    void ropeWireSandbagsAndMapBarrier()
    {
        // A rope top hung in the air lets rope down to the ground; a player on it comes down slowly and unhurt.
        ModRun.server("Steve give BlockRopeTop");
        // A rope top placed in the air at y 70 lets rope down through y 64 to 69.
        ModRun.server("Steve useon 60 70 60");
        assertEquals("deci:BlockRopeTop", at(60, 70, 60));
        for (int y = 64; y < 70; y++)
        {
            assertEquals("deci:BlockRope", at(60, y, 60));
        }
        float health = steve.func_110143_aJ();
        ModRun.server("Steve tp 60.5 69 60.5");
        ModRun.server("tick 10");
        // Ten ticks after starting at y 69, Steve is still above 67, so the fall is slow; after 40
        // more ticks he stands at 64 with his health unchanged.
        assertTrue(steve.field_70163_u > 67.0);
        ModRun.server("tick 40");
        assertEquals(64.0, steve.field_70163_u, 0.001);
        assertEquals(health, steve.func_110143_aJ());
        // Concertina wire slows a fall through it and hurts.
        ModRun.server("setblock 45 64 45 BlockConcertinaWire");
        ModRun.server("setblock 45 65 45 BlockConcertinaWire");
        ModRun.server("Steve tp 45.5 66 45.5");
        ModRun.server("tick 5");
        // Wire at y 64 and 65: five ticks after starting at y 66, Steve is still above 65.4 and
        // has lost health.
        assertTrue(steve.field_70163_u > 65.4);
        assertTrue(steve.func_110143_aJ() < health);
        // Sandbags placed in the air fall like sand.
        ModRun.server("Steve give BlockSandbagStack 2");
        // Both bags are placed at y 70, fall, and stack at 64 and 65, which leaves y 70 empty.
        ModRun.server("Steve useon 40 70 40");
        ModRun.server("Steve useon 40 70 40");
        assertEquals("deci:BlockSandbagStack", at(40, 64, 40));
        assertEquals("deci:BlockSandbagStack", at(40, 65, 40));
        assertEquals("minecraft:air", at(40, 70, 40));
        // Where players may break blocks, the map barrier still holds.
        ModRun.server("setblock 50 64 50 BlockMapBarrier");
        // With enableBlockBreaking true the barrier still stands, while the sandbag at 65 does
        // break.
        ModRun.server("Steve break 50 64 50");
        assertEquals("deci:BlockMapBarrier", at(50, 64, 50));
        ModRun.server("Steve break 40 65 40");
        assertFalse(at(40, 65, 40).contains("Sandbag"));
    }
}
