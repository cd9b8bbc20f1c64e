/*
 * Presses the mod's keys in a single-player client while Steve is joined nearby. Each test then
 * checks the sounds, the messages sent to Steve, the player data on server and client, and the
 * text and slots of the screens the keys open. The tests share Player and the hotbar, and each
 * uses its own hotbar slots for what it gives.
 */
package net.belbemex.mod.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.gui.ingame.ContainerServerMOTD;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's keys and the screens they open, in single player with a second player near. */
class KeysTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        ModRun.client("play");
        ModRun.client("join Steve");
        ModRun.client("Steve tp 3.5 64 0.5");
    }

    static EntityPlayer player()
    {
        return ModRun.player("Player");
    }

    /**
     * Selects the slot, gives the item into it and runs one tick, without drawing a frame.
     */
    static void hold(int slot, String item)
    {
        ModRun.client("key " + slot);
        ModRun.client("Player give " + item);
        ModRun.client("tick");
    }

    /** A left click in the open screen at the centre of the slot whose corner is X Y. */
    static void click(int x, int y)
    {
        ModRun.client("mouse " + (x + 8) + " " + (y + 8) + " 0");
    }

    @Test
    void keysWhistleChangeStanceGestureAndToggleTheHud()
    {
        hold(9, "itemRockDeci");
        CommonPlayerData data = CommonPlayerData.get(player());
        assertTrue(ModRun.client("key F").contains("[sound] deci:mob.human.whistle"));
        // Once in 8 seconds
        assertFalse(ModRun.client("key F").contains("whistle"));

        // C sets stance 1 with 1.3, and the client's own data shows stance 1 too. Z then gives
        // 0.6, and Z again returns to stance 0 with 1.8.
        ModRun.client("key C");
        ModRun.client("tick");
        assertEquals(1, data.getStance());
        assertEquals(1.3F, player().field_70131_O);
        assertEquals(1, CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g).getStance());
        ModRun.client("key Z");
        ModRun.client("tick");
        assertEquals(0.6F, player().field_70131_O);
        ModRun.client("key Z");
        ModRun.client("tick");
        assertEquals(0, data.getStance());
        assertEquals(1.8F, player().field_70131_O);

        // LBRACKET sets gesture 1 and sends the player data to Steve. SEMICOLON sets gesture 3,
        // which claps within 10 ticks, and pressing it again ends it at 0.
        assertTrue(ModRun.client("key LBRACKET").contains("[-> Steve] Message_PlayerData_Other"));
        assertEquals(1, data.getGesture());
        ModRun.client("key SEMICOLON");
        assertEquals(3, data.getGesture());
        assertTrue(ModRun.client("tick 10").contains("[sound] deci:mob.human.clap"));
        ModRun.client("key SEMICOLON");
        assertEquals(0, data.getGesture());

        assertTrue(ModRun.client("screen").contains("text (Press G for Stats)"));
        // O hides the HUD, so the stats hint is gone. A second O shows it again. G then opens the
        // stats text, and a second G closes it.
        ModRun.client("key O");
        String screen = ModRun.client("screen");
        assertTrue(screen.contains("text Press O to show UI"));
        assertFalse(screen.contains("for Stats"));
        ModRun.client("key O");
        ModRun.client("key G");
        assertTrue(ModRun.client("screen").contains("text (Press G to close)"));
        ModRun.client("key G");
        assertFalse(ModRun.client("screen").contains("to close"));
    }

    @Test
    void attachmentsPutInAGunAreWrittenToItAndReadBack()
    {
        hold(1, "itemM4A4");
        hold(2, "x4Scope");
        hold(3, "arSuppressor");
        hold(4, "pistolSuppressor");
        ModRun.client("key I");
        assertTrue(ModRun.client("screen").contains("screen net.belbemex.mod.client.gui.ingame.GuiAttachment"));
        // Slots: the hotbar from 133,179, the gun at 205,78, its sight above, its barrel left
        click(133, 179);
        click(205, 78);
        click(133 + 3 * 18, 179);
        click(183, 78);
        // A pistol's suppressor does not fit: it stays on the pointer and goes back
        assertSame(ItemManager.pistolSuppressor, player().field_71071_by.func_70445_o().func_77973_b());
        click(133 + 3 * 18, 179);
        // The scope from hotbar index 1 goes to the sight slot and the rifle suppressor from index
        // 2 to the barrel slot. The gun then goes back to hotbar index 0.
        click(133 + 18, 179);
        click(205, 57);
        click(133 + 2 * 18, 179);
        click(183, 78);
        click(205, 78);
        click(133, 179);
        ModRun.client("key ESCAPE");

        // Both the server's and the client's gun stack report the scope and the suppressor, and
        // the scope's old hotbar slot is empty.
        for (EntityPlayer p : new EntityPlayer[] { player(), Minecraft.func_71410_x().field_71439_g })
        {
            ItemStack gun = p.field_71071_by.field_70462_a[0];
            assertSame(ItemManager.x4Scope, ((ItemGun) gun.func_77973_b()).getSight(gun));
            assertSame(ItemManager.arSuppressor, ((ItemGun) gun.func_77973_b()).getBarrel(gun));
            assertNull(p.field_71071_by.field_70462_a[1]);
        }
        // Back in the screen the gun shows them again
        ModRun.client("key I");
        click(133, 179);
        click(205, 78);
        // With the gun back in the screen, container slot 2 holds the scope again. The gun is put
        // back before closing.
        assertSame(ItemManager.x4Scope, player().field_71070_bA.func_75139_a(2).func_75211_c().func_77973_b());
        click(205, 78);
        click(133, 179);
        ModRun.client("key ESCAPE");

        // A gun swapped in for one with a barrel keeps its sight; on close the gun and the one on the pointer drop
        hold(8, "itemM4A4");
        hold(3, "arSuppressor");
        ModRun.client("key I");
        click(133 + 7 * 18, 179);
        click(205, 78);
        click(133 + 2 * 18, 179);
        click(183, 78);
        click(133, 179);
        click(205, 78);
        ItemStack gun = player().field_71070_bA.func_75139_a(0).func_75211_c();
        assertSame(ItemManager.x4Scope, ((ItemGun) gun.func_77973_b()).getSight(gun));
        // Splitting on the spawn message gives one more piece than there are matches, so the -1
        // leaves 2 dropped guns.
        assertEquals(2, ModRun.client("key ESCAPE").split("\\[spawn\\] item.item.itemM4A4").length - 1);
        new ContainerServerMOTD().func_75134_a(player());
    }

    @Test
    void detonatorSetsOffTheWornSuicideVestAfterItsCountdown()
    {
        // Creative, so the player lives on for the other tests
        ModRun.client("gamemode 1 Player");
        hold(5, "itemSuicideVest");
        ModRun.client("key E");
        // The vest slot of the mod's inventory
        click(133 + 4 * 18, 201);
        click(141, 76);
        ModRun.client("key ESCAPE");
        // Once placed, the vest is read from the player's data.
        assertSame(ItemManager.itemSuicideVest, CommonPlayerData.get(player()).getVest().func_77973_b());

        hold(6, "itemVestDetonator");
        assertTrue(ModRun.client("Player use").contains("[sound] deci:item.vestdetonator.beep"));
        // The countdown runs 20 ticks: there is no explosion in the first 18 and one in the next
        // 2.
        assertFalse(ModRun.client("tick 18").contains("random.explode"));
        assertTrue(ModRun.client("tick 2").contains("[sound] random.explode"));
        ModRun.client("gamemode 0 Player");
    }

    @Test
    void radioStepsUpOnUseAndDownWhileSneaking()
    {
        hold(7, "itemRadio");
        // The first use sets 51. With LSHIFT held down and a tick run, the two uses step it down
        // to 49.
        ModRun.client("Player use");
        assertEquals(51, player().func_70694_bm().field_77990_d.func_74762_e("frequency"));
        ModRun.client("key down LSHIFT");
        ModRun.client("tick");
        ModRun.client("Player use");
        ModRun.client("Player use");
        ModRun.client("key up LSHIFT");
        assertEquals(49, player().func_70694_bm().field_77990_d.func_74762_e("frequency"));
    }
}
