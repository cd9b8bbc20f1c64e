/*
 * Plays guns in a single-player client. Items are put into hotbar slots, R and X are pressed, and
 * the attack button is held for a number of ticks. Then the rounds in the held gun, a target's
 * health, and the printed sounds and messages are checked. Steve joins first so that messages sent
 * to other players show in the output. The tests share the static player and one world. Each test
 * teleports Player to its own x position, so the blocks and targets of one test stay out of the
 * others' line of fire.
 */
package net.belbemex.mod.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Guns in single player: the mouse fires, R reloads, X switches the mode; a second player stands by. */
class GunTest
{
    /**
     * The server's Player, set once in start and read by every helper.
     */
    static EntityPlayerMP player;

    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        ModRun.client("play");
        ModRun.client("join Steve");
        ModRun.client("Steve tp 6.5 64 0.5");
        player = ModRun.player("Player");
    }

    /** Puts ITEM in hotbar slot N (1-9) and holds it; a frame shows it in the hand. */
    static void hold(int slot, String item)
    {
        // The slot is selected before the give. The tick and the frame follow, so the stack is in
        // place and drawn before the caller goes on.
        ModRun.client("key " + slot);
        ModRun.client("Player give " + item);
        ModRun.client("tick");
        ModRun.client("frame");
    }

    /** Holds the attack button for TICKS ticks; returns what was printed. */
    static String fire(int ticks)
    {
        // Presses, runs TICKS ticks and releases, then runs 5 more ticks before the caller reads
        // ammo or health. The outputs of all four commands are joined so that sounds and messages
        // from any phase can be searched.
        return ModRun.client("mouse down 0") + ModRun.client("tick " + ticks) + ModRun.client("mouse up 0") + ModRun.client("tick 5");
    }

    static int ammo()
    {
        // Reads the rounds through ItemGun.getAmmoCount on the held stack. The cast needs a gun in
        // the hand, so call this only while one is held.
        return ((ItemGun) player.func_70694_bm().func_77973_b()).getAmmoCount(player.func_70694_bm());
    }

    static EntityLiving spawn(String line)
    {
        String out = ModRun.client("spawn " + line);
        // Takes the digits between the first '#' and the next space, so an output containing "#12
        // " gives 12. It then looks that id up in server world 0.
        int id = Integer.parseInt(out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#'))));
        return (EntityLiving) ModRun.server.func_71218_a(0).func_73045_a(id);
    }

    static int count(Item item, int ammo)
    {
        // Counts stacks, not items. Each stack of ITEM adds one. An AMMO of -1 counts every such
        // stack, and any other value counts only stacks whose "ammo" tag equals it.
        int n = 0;
        for (ItemStack s : player.field_71071_by.field_70462_a)
        {
            if (s != null && s.func_77973_b() == item && (ammo < 0 || s.field_77990_d.func_74762_e("ammo") == ammo)) n++;
        }
        return n;
    }

    @Test
    void firingUsesARoundHitsTheLineAndAlertsOthers()
    {
        ModRun.client("Player tp 0.5 64 0.5");
        hold(1, "itemAK74Mag");
        hold(2, "itemAK74");
        // With a magazine in slot 1, R loads the gun in slot 2. Forty ticks give the reload time
        // to finish before the full 30 are checked.
        ModRun.client("key R");
        ModRun.client("tick 40");
        assertEquals(30, ammo());
        // On a block, so that the shot at eye height meets it
        ModRun.client("setblock 0 64 8 stone");
        // The boar stands on the stone at y 65. The infected is 25 blocks behind the player, out
        // of the line of fire, so its new target can only come from the shot's alert.
        EntityLiving boar = spawn("Boar 0.5 65 8.5");
        EntityLiving infected = spawn("Infected 0.5 64 -24.5");
        float health = boar.func_110143_aJ();
        assertNull(infected.func_70638_az());

        String out = fire(1);
        assertEquals(29, ammo());
        // One AK-74 round at 8 blocks takes 8 health from the boar.
        assertEquals(health - 8, boar.func_110143_aJ());
        assertTrue(out.contains("[-> Steve] MessageGunSound"));
        assertTrue(out.contains("[sound] deci:gun.ak74.shoot"));
        assertSame(player, infected.func_70638_az());
        // Out of the way of the other tests, as the boar below
        infected.func_70106_y();

        // X: single, auto, single
        ModRun.client("key X");
        // Mode 1 is read from both the server's and the client's held stack, so the switch reached
        // both sides.
        assertEquals(1, player.func_70694_bm().field_77990_d.func_74762_e("mode"));
        assertEquals(1, Minecraft.func_71410_x().field_71439_g.func_70694_bm().field_77990_d.func_74762_e("mode"));
        ModRun.client("key X");
        assertEquals(0, player.func_70694_bm().field_77990_d.func_74762_e("mode"));

        // A fresh AK-74 from a give holds no rounds. Five ticks of firing send no gun sound to
        // Steve, leave the ammo at 0 and leave the boar's health as it was.
        hold(3, "itemAK74");
        out = fire(5);
        assertFalse(out.contains("MessageGunSound"));
        assertEquals(0, ammo());
        assertEquals(health - 8, boar.func_110143_aJ());
        boar.func_70106_y();
    }

    @Test
    void singleFiresOncePerPressBurstThreeAndAutoWhileHeld()
    {
        ModRun.client("Player tp 60.5 64 0.5");
        hold(4, "itemMP5A3Mag");
        hold(5, "itemMP5A3");
        ModRun.client("key R");
        ModRun.client("tick 40");
        // From a full 30: single fires once for a 10-tick hold (29). One X press gives burst,
        // three rounds for a 20-tick hold (26). The next press gives auto, five rounds in a
        // 10-tick hold (21).
        fire(10);
        assertEquals(29, ammo());
        ModRun.client("key X");
        fire(20);
        assertEquals(26, ammo());
        ModRun.client("key X");
        fire(10);
        assertEquals(21, ammo());
    }

    @Test
    void looseRoundsLoadOneByOneAndFarShotsHurtLess()
    {
        ModRun.client("Player tp 40.5 64 0.5");
        // Three loose rounds in slot 6 load one at a time into the L115A3, so the reload gets 60
        // ticks and leaves no rounds behind.
        hold(6, "itemBullet_300winchester 3");
        hold(7, "itemL115A3");
        ModRun.client("key R");
        ModRun.client("tick 60");
        assertEquals(3, ammo());
        assertEquals(0, count(ItemManager.itemBullet_300winchester, -1));
        ModRun.client("setblock 40 64 110 stone");
        EntityLiving boar = spawn("Boar 40.5 65 110.5");
        fire(1);
        // 110 blocks away: the row from 100 blocks
        assertEquals(2, boar.func_110143_aJ());
        assertEquals(2, ammo());
        boar.func_70106_y();
    }

    @Test
    void reloadSwapsInAFullMagazineAndGivesBackTheOldWithItsRounds()
    {
        ModRun.client("Player tp 80.5 64 0.5");
        hold(1, "itemAKS74UMag");
        hold(2, "itemAKS74UMag");
        hold(3, "itemAKS74U");
        ModRun.client("key R");
        ModRun.client("tick 40");
        fire(1);
        assertEquals(29, ammo());
        // The second R swaps in the other, full magazine: its 30 plus the chambered round make 31.
        // The magazine taken out comes back with 28, the 29 it held less the round left in the
        // chamber, and it is the only magazine left.
        ModRun.client("key R");
        ModRun.client("tick 40");
        // One round stays chambered
        assertEquals(31, ammo());
        assertEquals(1, count(ItemManager.itemAKS74UMag, 28));
        assertEquals(1, count(ItemManager.itemAKS74UMag, -1));

        // Without its magazine a gun does not reload
        hold(4, "itemSVD");
        ModRun.client("key R");
        // Right after R the client's player data shows no reload under way, and 40 ticks later the
        // SVD still holds 0.
        assertFalse(CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g).reloading());
        ModRun.client("tick 40");
        assertEquals(0, ammo());
    }

    @Test
    void eachEmptyMagazineLoadsItsOwnRoundFromTheInventory()
    {
        ModRun.client("Player tp 100.5 64 0.5");
        hold(1, "itemColtMag");
        hold(2, "itemColtMag");
        hold(3, "itemColtMag");
        hold(4, "itemColt");
        // Two reloads with one round left each give back an empty magazine
        for (int r = 0; r < 2; r++)
        {
            ModRun.client("key R");
            ModRun.client("tick 40");
            while (ammo() > 1)
            {
                fire(1);
            }
        }
        ModRun.client("key R");
        ModRun.client("tick 40");
        assertEquals(8, ammo());
        assertEquals(2, count(ItemManager.itemColtMag, 0));

        // The inventory screen: an empty magazine from the back rows to hotbar slot 5
        int k = 9;
        while (player.field_71071_by.field_70462_a[k] == null || player.field_71071_by.field_70462_a[k].func_77973_b() != ItemManager.itemColtMag)
        {
            k++;
        }
        ModRun.client("key E");
        ModRun.client("mouse " + (141 + 18 * ((k - 9) % 9)) + " " + (141 + 18 * ((k - 9) / 9)) + " 0");
        ModRun.client("mouse " + (141 + 18 * 4) + " 209 0");
        ModRun.client("key ESCAPE");
        hold(6, "itemBullet_45acp 2");
        ModRun.client("key 5");
        // With that empty magazine held, use takes one round from the stack of two: the magazine
        // holds 1, one empty magazine is left, and one round remains.
        assertTrue(ModRun.client("Player use").contains("[sound] deci:bullet.in"));
        assertEquals(1, player.func_70694_bm().field_77990_d.func_74762_e("ammo"));
        assertEquals(1, count(ItemManager.itemColtMag, 0));
        assertEquals(1, count(ItemManager.itemBullet_45acp, -1));
    }

    @Test
    void tooltipsShowRoundsCartridgeAndUse()
    {
        hold(7, "itemAK74Mag");
        hold(8, "itemAK74Mag");
        hold(9, "itemBandage");
        // Keys 7 and 8 filled inventory indices 6 and 7, whose ammo tags are set here to 24 and 0.
        player.field_71071_by.field_70462_a[6].field_77990_d.func_74768_a("ammo", 24);
        player.field_71071_by.field_70462_a[7].field_77990_d.func_74768_a("ammo", 0);
        ModRun.client("key E");
        String out = "";
        for (int i = 6; i < 9; i++)
        {
            // The mouse command without a button hovers over each of the hotbar slots 7 to 9, and
            // each tooltip is drawn and dumped into one string.
            out += ModRun.client("mouse " + (141 + 18 * i) + " 209") + ModRun.client("frame") + ModRun.client("screen");
        }
        ModRun.client("key ESCAPE");
        assertTrue(out.contains("text AK-74 Magazine\ntext 24/30\ntext Cartridge\ntext 5.45x39mm Round"), out);
        assertTrue(out.contains("text AK-74 Magazine\ntext Empty\n"));
        assertTrue(out.contains("text Bandage\ntext Medical Item (For stopping bleeding)"));
    }
}
