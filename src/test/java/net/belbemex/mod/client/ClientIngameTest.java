/*
 * Runs one single-player world through four ordered tests that share its state: putting on gear
 * through the custom inventory, reading the HUD and the stats page, showing a server MOTD screen,
 * and leaving to the main menu. start() writes a radiation zone file, serves a 3 × 2 MOTD image
 * from the test web host and enters the world before any test runs. Each step sends a text command
 * through ModRun.client and checks the screen dump or log text it returns. The order matters:
 * gear, caps and the clan set up in earlier tests stay in place, and the last test expects the
 * gear from the first.
 */
package net.belbemex.mod.client;

import static net.belbemex.mod.client.ClientMenuTest.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.gui.api.player_factory.FakePlayerFactory;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.server.ServerVariables;
import net.belbemex.mod.utilities.net.Message_MOTDToClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The client's screens and HUD in a single-player world. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientIngameTest
{
    /**
     * The client instance, read directly for its texture manager and open GUI where a screen dump
     * is not enough.
     */
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception
    {
        // The box 95/60/95 to 105/70/105 contains the spot the second test teleports the player
        // to, 100.5 64 100.5.
        ModRun.FILES.put("decimation_zones.properties", "RADIATION 95/60/95 105/70/105\n");
        ModRun.startClient();
        // The third test checks that this 3 × 2 image was loaded by counting 6 entries in its
        // texture array.
        ModRun.WEB.put("/serverfiles/decimation/motd.png", ClientMenuTest.png(3, 2));
        ModRun.client("play");
        ModRun.client("tick 3");
        mc = Minecraft.func_71410_x();
    }

    /**
     * Draws a frame first and then returns the screen dump, so HUD text drawn during that frame is
     * included.
     */
    static String frame()
    {
        ModRun.client("frame");
        return ModRun.client("screen");
    }

    /**
     * The number key selects hotbar slot KEY before the item is given; the inventory clicks below
     * pick gear from hotbar slots 1 to 4, which sit 18 pixels apart at x 141, 159, 177 and 195.
     */
    static void give(int key, String item)
    {
        ModRun.client("key " + key);
        ModRun.client("Player give " + item);
    }

    @Test
    @Order(1)
    void inventoryTakesTheMaskVestAndBackpackAndShowsWhatThePackHolds()
    {
        // Helmet and chestplate go on first through "use", so the mask and vest slots are checked
        // while ordinary armour is worn.
        give(4, "itemMarineHelm");
        ModRun.client("Player use");
        give(5, "itemMarineVest");
        ModRun.client("Player use");
        String[] gear = { "itemGasMask", "itemSuicideVest", "itemHugeMilitaryPack_Green", "itemRadio" };
        for (int i = 0; i < gear.length; i++)
        {
            give(i + 1, gear[i]);
        }
        ModRun.client("tick");
        ModRun.client("key E");
        String inventory = ModRun.client("screen");
        assertTrue(inventory.startsWith("screen net.belbemex.mod.client.gui.ingame.GuiCustomInventory\n") && inventory.contains("text Clothing\n"), inventory);
        // With a helmet and a chestplate worn, the empty mask and vest slots still show their outlines.
        for (String slot : new String[] { "mask", "vest" })
        {
            assertNotNull(mc.func_110434_K().func_110581_b(new ResourceLocation("deci:textures/gui/container/slot/slot_" + slot + ".png")), slot);
        }
        // Hotbar slot to mask, vest, backpack slot; then the radio into the backpack's first slot.
        for (String xy : new String[] { "141 209", "109 64", "159 209", "149 84", "177 209", "401 83" })
        {
            // The clicks work in pairs, picking a stack up and dropping it on its target: x 141 to
            // the mask slot at 109 64, x 159 to the vest slot at 149 84, and x 177 to the backpack
            // slot at 401 83.
            ModRun.client("mouse " + xy + " 0");
        }
        // The server tells the client its pointer's stack after a click in the backpack alone
        assertFalse(ModRun.client("mouse 195 209 0").contains("Message_PInv_Stack"));
        assertTrue(ModRun.client("mouse 181 83 0").contains("[-> Player] Message_PInv_Stack"));
        // Reads the server-side player data to confirm that the clicks changed the server's copy
        // and not just the GUI.
        CommonPlayerData data = CommonPlayerData.get(ModRun.player("Player"));
        assertEquals(ItemManager.itemGasMask, data.getMask().func_77973_b());
        assertEquals(ItemManager.itemSuicideVest, data.getVest().func_77973_b());
        ItemStack pack = data.getBackpack();
        // The radio is held inside the backpack ItemStack itself and is read back through the
        // ItemBackpack item at slot 0.
        assertEquals(ItemManager.itemRadio, ((ItemBackpack) pack.func_77973_b()).getStackInSlot(pack, 0).func_77973_b());
        // Closing and reopening the inventory builds a new container, so finding the radio in slot
        // 43 shows that the backpack contents load back from the stack.
        ModRun.client("key ESCAPE");
        ModRun.client("key E");
        ItemStack shown = ((GuiContainer) mc.field_71462_r).field_147002_h.func_75139_a(43).func_75211_c();
        assertEquals(ItemManager.itemRadio, shown.func_77973_b());
        ModRun.client("key ESCAPE");
    }

    @Test
    @Order(2)
    void hudShowsCapsConditionsRadioRangeQuadBikeAndNotificationsAndTheStatsPage()
    {
        // Op rights let the player run /deci addcaps, and the five calls come before /clan create,
        // which charges bottle caps.
        ModRun.client("op Player");
        for (int i = 0; i < 5; i++)
        {
            ModRun.client("Player /deci addcaps");
        }
        ModRun.client("Player /clan create Wasteland");
        // This spot lies inside the radiation box written in start(), and the stone placed next
        // gives the range finder a nearby block.
        ModRun.client("Player tp 100.5 64 100.5");
        ModRun.client("setblock 100 65 105 minecraft:stone");
        give(7, "itemRadio");
        ModRun.client("tick 3");
        String hud = frame();
        for (String line : new String[] { "50", "\u2623 Protected", "[RADIO-50.00000]" })
        {
            assertTrue(hud.contains("text " + line + "\n"), hud);
        }
        give(8, "itemRangeFinder");
        ModRun.client("tick");
        assertTrue(frame().contains("text Range: 4.63\n"));
        ModRun.client("spawn deci.QuadBike 100.5 64 102.5");
        // The (?s) flag lets .* span the whole multi-line log, so the replacement leaves only the
        // digits after "#", the quad bike's entity id.
        String id = ModRun.printed().replaceAll("(?s).*\\[spawn\\] deci.QuadBike #(\\d+).*", "$1");
        // After the player interacts with the spawned quad bike, the HUD shows its reading of 0.0.
        ModRun.client("Player interact " + id);
        ModRun.client("tick 2");
        assertTrue(frame().contains("text 0.0\n"));

        // From the pause menu these clicks reach the options page and press button 1001, the
        // Reload Config id the menu test also uses; the confirmation then shows in-game.
        ModRun.client("key ESCAPE");
        ModRun.client("click 0");
        ModRun.client("click 1001");
        ModRun.client("click 200");
        ModRun.client("click 4");
        assertTrue(frame().contains("text Config Reloaded!\n"));

        // O hides the whole UI and leaves only the hint text; a second O restores it before G
        // opens the stats page.
        ModRun.client("key O");
        hud = frame();
        assertTrue(hud.contains("text Press O to show UI\n") && !hud.contains("Range"), hud);
        ModRun.client("key O");
        ModRun.client("key G");
        hud = frame();
        // The clan line is present because this test created a clan earlier.
        for (String line : new String[] { "Your Stats", "Melee", "Firearms", "Humanity", "50/100", "Your clan shares your humanity." })
        {
            assertTrue(hud.contains("text " + line + "\n"), line);
        }
        ModRun.client("key G");
        assertFalse(frame().contains("Your Stats"));
    }

    @Test
    @Order(3)
    void motdScreenShowsTheServersImageAndClosesWithItsButton() throws Exception
    {
        // What a dedicated server sends at login (a single-player world sends nothing).
        ServerVariables.serverMOTDImage = CommonVariables.externalLocation + "motd.png";
        // The packet carries the player's entity id, and ClientStartTest shows that the client
        // acts only on its own id.
        int id = ModRun.player("Player").func_145782_y();
        // onServer runs the send on the integrated server's thread, as a server-side send would
        // be.
        mc.onServer(() -> Decimation.mainNetworkChannel.sendToAll(new Message_MOTDToClient(id)));
        String motd = until("Server MOTD:");
        assertTrue(motd.startsWith("screen net.belbemex.mod.client.gui.ingame.GuiServerMOTD\n") && motd.contains("button 0 \"Close Server Message\""), motd);
        // The image served in start() is 3 × 2 pixels, so a texture array of 6 entries shows that
        // this image itself was loaded.
        assertEquals(6, ((DynamicTexture) mc.func_110434_K().func_110581_b(ClientProxy.serverMOTDImage)).func_110565_c().length);
        ModRun.client("click 0");
        assertTrue(ModRun.client("screen").startsWith("screen none"));
    }

    @Test
    @Order(4)
    void theMenusModelWearsWhatThePlayerWoreWhenLeaving()
    {
        // ESCAPE opens the pause menu, and button 1 leaves the world for the mod's home menu.
        ModRun.client("key ESCAPE");
        ModRun.client("click 1");
        assertTrue(ModRun.client("screen").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home\n"));
        // The UUID is random, so only the name "Player" links this model to the gear put on in the
        // first test.
        EntityPlayer model = new FakePlayerFactory("Player", UUID.randomUUID()).getPlayer();
        // Armour index 3 is the head slot, where the marine helm went.
        assertEquals(ItemManager.itemMarineHelm, model.field_71071_by.field_70460_b[3].func_77973_b());
        assertEquals(ItemManager.itemGasMask, CommonPlayerData.get(model).getMask().func_77973_b());
        assertEquals(ItemManager.itemHugeMilitaryPack_Green, CommonPlayerData.get(model).getBackpack().func_77973_b());
    }
}
