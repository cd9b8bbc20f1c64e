/*
 * Drives a single-player client through text commands sent to ModRun.client and checks trading,
 * the banker and a quad bike against the printed output, the text on screen, and the player's caps
 * and inventory. The @Order annotations fix the run order, and all four tests share one world and
 * one player. The first test ends with the 50 caps that the second spends from. The second clears
 * the bandit state it sets, so the banker test meets a survivor. Running a test alone or in
 * another order changes the balances the later asserts start from.
 */
package net.belbemex.mod.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.utilities.net.Message_Interactive_Trade;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Trading, the banker and driving, played from the client launcher in single player. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TradingTest
{
    /**
     * Runs once before the ordered tests: starts the client, enters play and makes Player an
     * operator before any test sends a command as Player.
     */
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        ModRun.client("play");
        ModRun.client("op Player");
    }

    /**
     * Returns the entity id from the first "[spawn] name #id" match in the command's output, so
     * "[spawn] TraderGuns #57" gives 57. Any command whose output reports a spawn works, such as
     * the useon that places the quad bike. The id is what the interact verb and the server's
     * entity lookup take.
     */
    static int spawn(String line)
    {
        Matcher m = Pattern.compile("\\[spawn\\] \\S+ #(\\d+)").matcher(ModRun.client(line));
        m.find();
        return Integer.parseInt(m.group(1));
    }

    static EntityPlayerMP player()
    {
        return ModRun.player("Player");
    }

    /**
     * Reads the caps from the server player's data, so each assert sees what the server booked.
     */
    static int caps()
    {
        return CommonPlayerData.get(player()).getBottleCaps();
    }

    @Test
    @Order(2)
    void survivorsBuyAndSellAtATraderBanditsAreTurnedAway()
    {
        // The player has the 50 caps of the test before.
        int caps = caps();
        int trader = spawn("spawn TraderGuns 2 64 2");
        ModRun.client("tick");
        ModRun.client("Player interact " + trader);
        // Interacting opens the trade screen. A frame is drawn before the screen dump so that the
        // offers' text is listed.
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiTrade);
        ModRun.client("frame");
        String screen = ModRun.client("screen");
        assertTrue(screen.contains("text Colt Magazine") && screen.contains("text Cost: 12"));
        // The first offer (a pistol for 80) is beyond the player's caps: nothing happens.
        ModRun.client("mouse 180 46 0");
        // The balance is unchanged and no Colt arrived, so an unaffordable offer neither charges
        // nor hands over the item.
        assertEquals(caps, caps());
        assertFalse(player().field_71071_by.func_146028_b(ItemManager.itemColt));
        // The fourth, a magazine for 12 (sells for 10): bought, then sold back.
        ModRun.client("mouse 180 181 0");
        assertEquals(caps - 12, caps());
        assertTrue(player().field_71071_by.func_146028_b(ItemManager.itemColtMag));
        // The sell button sits 20 pixels under the buy button of the same offer. Selling pays 10
        // back, so the buy and the sale together leave caps - 12 + 10 = caps - 2.
        ModRun.client("mouse 180 201 0");
        assertEquals(caps - 2, caps());
        assertFalse(player().field_71071_by.func_146028_b(ItemManager.itemColtMag));
        // The screen is closed before the humanity change, so the null check after the next
        // interact means the trader opened no screen at all.
        ModRun.client("key ESCAPE");

        ModRun.client("Player /deci removehumanity");
        ModRun.client("tick");
        String out = ModRun.client("Player interact " + trader);
        assertTrue(out.contains("[Player] TraderGuns: I don't do deals with filthy bandits like you!"));
        assertNull(Minecraft.func_71410_x().field_71462_r);
        // Restores the humanity taken away above, so the banker test that follows meets a
        // survivor.
        ModRun.client("Player /deci addhumanity");
        ModRun.client("tick");
    }

    @Test
    @Order(1)
    void theServerTradesOnlyItsOwnOffersWithCapsAndItemsThePlayerHas()
    {
        // Sends trade messages straight to the server, past any screen, with the codes 0, 2 and 1
        // paired as the comments below pair them: a buy, a banker day and a sale.
        spawn("spawn TraderGuns 6 64 2");
        ItemStack mag = new ItemStack(ItemManager.itemColtMag);
        // Without caps: a magazine at its price, a banker day.
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(0, mag, 12));
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(2, null, 10));
        assertEquals(0, CommonPlayerData.get(player()).getDaysBought());
        // With caps: a magazine at a price no trader asks, a sale without the item.
        ModRun.client("Player /deci addcaps");
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(0, mag, 1));
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(1, mag, 10));
        // Exactly the 50 caps from addcaps remain, and no magazine came, so neither the
        // underpriced buy nor the sale of an item not held changed anything.
        assertEquals(50, caps());
        assertFalse(player().field_71071_by.func_146028_b(ItemManager.itemColtMag));
    }

    @Test
    @Order(3)
    void theBankerSellsDaysAndKeepsItemsOverALogout()
    {
        // Adds caps first so that the 10-cap day is affordable whatever balance the earlier tests
        // left.
        ModRun.client("Player /deci addcaps");
        int caps = caps();
        int days = CommonPlayerData.get(player()).getDaysBought();
        int banker = spawn("spawn TraderBanker -2 64 2");
        ModRun.client("Player give itemColtMag 3");
        ModRun.client("tick");
        ModRun.client("Player interact " + banker);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiBankerTrader);
        // 9 hotbar slots and the 24 bank slots.
        assertEquals(33, Minecraft.func_71410_x().field_71439_g.field_71070_bA.field_75151_b.size());
        ModRun.client("frame");
        assertTrue(ModRun.client("screen").contains("text Days Left: " + days));
        // Button 0 buys one day: 10 caps come off, one more day is booked, and the Days Left text
        // shows it after the next frame.
        ModRun.client("click 0");
        assertEquals(caps - 10, caps());
        assertEquals(days + 1, CommonPlayerData.get(player()).getDaysBought());
        ModRun.client("frame");
        assertTrue(ModRun.client("screen").contains("text Days Left: " + (days + 1)));
        // The magazines go from the first hotbar slot to the first bank slot.
        ModRun.client("mouse 141 209 0");
        ModRun.client("mouse 21 83 0");
        assertSame(ItemManager.itemColtMag, CommonPlayerData.get(player()).getBankerItems()[0].func_77973_b());
        ModRun.client("key ESCAPE");

        // Leaving and joining again checks that the banked magazines outlast a logout. With the 9
        // hotbar slots first, container slot 9 is the first bank slot, and it must still hold all
        // 3.
        ModRun.client("leave Player");
        ModRun.client("join Player");
        ModRun.client("tick");
        ModRun.client("Player interact " + banker);
        Container bank = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
        assertEquals(3, bank.func_75139_a(9).func_75211_c().field_77994_a);
        ModRun.client("key ESCAPE");
    }

    @Test
    @Order(4)
    void aVehicleSpawnReachesTheClientAndAQuadBikeIsDrivenWithTheForwardKey()
    {
        // The spawn is registered where the player stands, so 40.5 64 40.5 reaches the client as
        // "40/64/40".
        ModRun.client("Player tp 40.5 64 40.5");
        ModRun.client("Player /vehiclespawns addSpawn");
        assertEquals("40/64/40", ClientVariables.givenVehicleSpawn);
        ModRun.client("Player give itemQuadBikeSpawner");
        int quad = spawn("Player useon 42 63 40");
        ModRun.client("Player interact " + quad);
        // Looks the bike up in the server world by id, so the asserts read the server's copy.
        Entity bike = ModRun.server.func_130014_f_().func_73045_a(quad);
        assertSame(bike, player().field_70154_o);
        ModRun.client("key down W");
        ModRun.client("tick 20");
        ModRun.client("frame");
        // After 20 ticks with W held, the HUD shows 0.38.
        assertTrue(ModRun.client("screen").contains("text 0.38"));
        ModRun.client("key up W");
        ModRun.client("tick 5");
        // Five ticks after W is released, the bike has passed 43 on the axis the test compares.
        // The player's value matches the bike's within 0.01, so the rider moves with it.
        assertTrue(bike.field_70161_v > 43.0D);
        assertEquals(bike.field_70161_v, player().field_70161_v, 0.01D);
        ModRun.client("tick 40");
        ModRun.client("frame");
        // After 40 more ticks without the key the last text drawn reads 0.0.
        assertTrue(ModRun.client("screen").endsWith("text 0.0\n"));
    }
}
