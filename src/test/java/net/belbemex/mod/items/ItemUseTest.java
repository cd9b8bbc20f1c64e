/*
 * Checks what the items do when used, on a dedicated server, through the console's player verbs
 * such as give, use, useon and break. Results are read from inventories, blocks, the world's
 * entities and the player data. Each test joins its own named player at its own spot, so the
 * players and the things they place stay apart in the shared world. Most asserts rest on count,
 * which sums the stack sizes of one item over the whole inventory.
 */
package net.belbemex.mod.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.BlockManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The items' jobs on the dedicated server, each player doing them through the console's player verbs. */
class ItemUseTest
{
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startServer();
    }

    /** Joins NAME and moves them to X 64 Z, standing on the ground. */
    private static EntityPlayerMP join(String name, int x, int z)
    {
        // Players stand at the .5 centre of column X, Z.
        ModRun.server("join " + name);
        ModRun.server(name + " tp " + x + ".5 64 " + z + ".5");
        return ModRun.player(name);
    }

    private static int count(EntityPlayerMP p, Item item)
    {
        int n = 0;
        for (ItemStack s : p.field_71071_by.field_70462_a)
        {
            // Sums the stack sizes, so two stacks of 5 count as 10.
            if (s != null && s.func_77973_b() == item) n += s.field_77994_a;
        }
        return n;
    }

    @Test
    void everyItemIsGivenByItsNameWithItsLangName() throws Exception
    {
        EntityPlayerMP p = join("Ann", 0, 0);
        int n = 0;
        // Walks every public field of ItemManager whose type is an Item. It gives each one by its
        // field name, and checks that the give printed nothing and that the held item is the
        // field's object. It also checks that "item.<field>.name" has a lang entry, because
        // translateToLocal returns the key itself when none exists.
        for (Field f : ItemManager.class.getFields())
        {
            if (!Item.class.isAssignableFrom(f.getType())) continue;
            assertEquals("", ModRun.server("Ann give " + f.getName()), f.getName());
            assertSame(f.get(null), p.func_70694_bm().func_77973_b(), f.getName());
            assertNotEquals("item." + f.getName() + ".name", StatCollector.translateToLocal("item." + f.getName() + ".name"));
            n++;
        }
        // Requiring more than 170 keeps the test from passing when few or no fields are found.
        assertTrue(n > 170, "items: " + n);
    }

    @Test
    void ammoBoxHandsOutARoundPerUseUntilItWearsOut()
    {
        EntityPlayerMP p = join("Bea", 4, 0);
        ModRun.server("Bea give itemBullet_12gauge_box");
        // Each of ten uses prints the bullet.in sound and adds one 12-gauge round. The tenth use
        // also uses up the box.
        for (int i = 1; i <= 10; i++)
        {
            assertTrue(ModRun.server("Bea use").contains("[sound] deci:bullet.in"));
            assertEquals(i, count(p, ItemManager.itemBullet_12gauge));
        }
        assertEquals(0, count(p, ItemManager.itemBullet_12gauge_box));
    }

    @Test
    void ammoBoxKeepsItsRoundWhileTheInventoryIsFull()
    {
        EntityPlayerMP p = join("Hal", 0, 20);
        ModRun.server("Hal give itemBullet_12gauge_box");
        // Fills every slot but index 0 with 64 of a vanilla item, so no round has room. The use
        // then leaves the box's damage at 0. Freeing slot 1 lets the next use hand out a round and
        // raise the damage to 1.
        for (int i = 1; i < p.field_71071_by.field_70462_a.length; i++)
        {
            p.field_71071_by.field_70462_a[i] = new ItemStack(Items.field_151069_bo, 64);
        }
        ModRun.server("Hal use");
        assertEquals(0, p.func_70694_bm().func_77952_i());
        p.field_71071_by.field_70462_a[1] = null;
        ModRun.server("Hal use");
        assertEquals(1, p.func_70694_bm().func_77952_i());
        assertEquals(1, count(p, ItemManager.itemBullet_12gauge));
    }

    @Test
    void magazineRefusesARoundWhenFullOrStacked()
    {
        EntityPlayerMP p = join("Cid", 8, 0);
        ModRun.server("Cid give itemBullet_5_45x39mm 5");
        // Selects slot 1, so the magazine given next is held while the rounds wait in slot 0.
        p.field_71071_by.field_70461_c = 1;
        ModRun.server("Cid give itemAK74Mag");
        ModRun.server("Cid use");
        assertEquals(30, p.func_70694_bm().field_77990_d.func_74762_e("ammo"));
        assertTrue(ModRun.server("Cid use").contains("[Cid] This Magazine is full!"));
        ModRun.server("Cid give itemAK74Mag 2");
        ModRun.server("Cid use");
        assertTrue(ModRun.server("Cid use").contains("[Cid] You can only load 1 Magazine at a time! Not 2!"));
        // The magazine already held 30, so neither refused use took a round: all 5 remain.
        assertEquals(5, count(p, ItemManager.itemBullet_5_45x39mm));
    }

    @Test
    void bandageStopsBleedingAndSyringeRefillsBloodEachHandingBackItsOwnItem()
    {
        EntityPlayerMP p = join("Dan", 12, 0);
        CommonPlayerData data = CommonPlayerData.get(p);
        // Nobody bleeds without a wound: the bandage stays
        ModRun.server("Dan give itemBandage 2");
        ModRun.server("Dan use");
        assertEquals(2, count(p, ItemManager.itemBandage));
        // A wound (a shot or a bite does this in play)
        data.setConditionBleeding(true);
        assertTrue(ModRun.server("Dan use").contains("[sound] deci:item.bandage.use"));
        assertFalse(data.isBleeding());
        // Bandaging raises the medical skill to 3. It uses up one of the two bandages and gives
        // back one dirty bandage.
        assertEquals(3, data.getMedicalSkill());
        assertEquals(1, count(p, ItemManager.itemBandage));
        assertEquals(1, count(p, ItemManager.itemBandageDirty));
        // A rag gives back a dirty rag, not what the last-built bandage item does
        data.setConditionBleeding(true);
        ModRun.server("Dan give itemRag");
        ModRun.server("Dan use");
        assertEquals(1, count(p, ItemManager.itemRagDirty));
        assertEquals(1, count(p, ItemManager.itemBandageDirty));

        // The blood syringe lifts blood from 5 to 20. Over the rag and the syringe the skill goes
        // from 3 to 9.
        data.setBlood(5);
        ModRun.server("Dan give itemSyringeBlood");
        assertTrue(ModRun.server("Dan use").contains("[sound] deci:item.syringe.use"));
        assertEquals(20, data.getBlood());
        assertEquals(9, data.getMedicalSkill());
        assertEquals(1, count(p, ItemManager.itemEmptySyringe));
        assertEquals(0, count(p, ItemManager.itemSyringeBlood));
    }

    @Test
    void drinksFoodAndSyringesWorkOnlyWhenNeededAndHandBackTheirContainer()
    {
        EntityPlayerMP p = join("Eve", 16, 0);
        CommonPlayerData data = CommonPlayerData.get(p);
        // Full of water: the bottle stays shut
        ModRun.server("Eve give itemBottledWater");
        ModRun.server("Eve use");
        assertSame(ItemManager.itemBottledWater, p.func_70694_bm().func_77973_b());
        // Water 4 plus the bottle gives 14, and the held item becomes the vanilla container left
        // after drinking.
        data.setWater(4);
        assertTrue(ModRun.server("Eve use").contains("[sound] random.drink"));
        assertEquals(14, data.getWater());
        assertSame(Items.field_151069_bo, p.func_70694_bm().func_77973_b());
        ModRun.server("Eve give itemCannedWater 2");
        // The can lifts water from 14 to 29, above 20. The next tick brings it down to 20, and one
        // can is left beside one empty can.
        ModRun.server("Eve use");
        assertEquals(29, data.getWater());
        ModRun.server("tick");
        assertEquals(20, data.getWater());
        assertEquals(1, count(p, ItemManager.itemCannedWater));
        assertEquals(1, count(p, ItemManager.itemEmptyCan));

        // The cure and morphine only with an infection or a broken leg
        ModRun.server("Eve give itemSyringeCure");
        ModRun.server("Eve use");
        assertSame(ItemManager.itemSyringeCure, p.func_70694_bm().func_77973_b());
        data.setConditionInfected(true);
        data.setConditionBrokenleg(true);
        // With both conditions set, the cure clears only the infection. The morphine then clears
        // the broken leg and leaves an empty syringe in the hand, and the two syringes bring the
        // skill to 6.
        ModRun.server("Eve use");
        assertFalse(data.isInfected());
        assertTrue(data.isLegBroken());
        ModRun.server("Eve give itemSyringeMorphine");
        ModRun.server("Eve use");
        assertFalse(data.isLegBroken());
        assertSame(ItemManager.itemEmptySyringe, p.func_70694_bm().func_77973_b());
        assertEquals(6, data.getMedicalSkill());

        // Food 10 plus the cooked deer meat makes 18, and the only piece is gone from the hand.
        // Infected flesh then sets the infection again.
        p.func_71024_bL().setFoodLevel(10);
        ModRun.server("Eve give itemCookedDeerMeat");
        assertTrue(ModRun.server("Eve use").contains("[sound] random.burp"));
        assertEquals(18, p.func_71024_bL().getFoodLevel());
        assertNull(p.func_70694_bm());
        ModRun.server("Eve give itemInfectedFlesh");
        ModRun.server("Eve use");
        assertTrue(data.isInfected());
    }

    @Test
    void kitsRadioDetonatorAndSelectionTool()
    {
        EntityPlayerMP p = join("Fay", 20, 0);
        ModRun.server("Fay give itemKitSandbag");
        ModRun.server("Fay useon 21 63 2");
        // The block appears at y 64, over the block clicked at 21 63 2, and the kit takes one
        // point of damage.
        assertSame(BlockManager.blockSandbagStack, p.field_70170_p.func_147439_a(21, 64, 2));
        assertEquals(1, p.func_70694_bm().func_77952_i());
        ModRun.server("Fay give itemKitConcertina");
        ModRun.server("Fay useon 22 63 2");
        assertSame(BlockManager.blockConcertinaWire, p.field_70170_p.func_147439_a(22, 64, 2));
        // Taken: the kit places nothing and wears no further
        assertTrue(ModRun.server("Fay useon 22 63 2").contains("[Fay] You cannot place that there!"));
        assertEquals(1, p.func_70694_bm().func_77952_i());

        ModRun.server("Fay give itemRadio");
        ModRun.server("Fay use");
        assertEquals(51, p.func_70694_bm().field_77990_d.func_74762_e("frequency"));
        // The first use gave 51. These 70 more uses end at 0.
        for (int i = 51; i <= 120; i++)
        {
            ModRun.server("Fay use");
        }
        assertEquals(0, p.func_70694_bm().field_77990_d.func_74762_e("frequency"));

        // Without the suicide vest the countdown ends in a message
        ModRun.server("Fay give itemVestDetonator");
        ModRun.server("tick");
        assertTrue(ModRun.server("Fay use").contains("[sound] deci:item.vestdetonator.beep"));
        // Twenty ticks after the beep, the countdown has ended in the message with no explosion,
        // and the timer tag stands at 20.
        String out = ModRun.server("tick 20");
        assertTrue(out.contains("[Fay] You need to equip a Suicide Vest to use this"));
        assertFalse(out.contains("explode"));
        assertEquals(20, p.func_70694_bm().field_77990_d.func_74762_e("timer"));

        // In creative mode useon sets position 2 and break sets position 1. Both positions store y
        // 64, although the clicks were on y 63.
        ModRun.server("gamemode 1 Fay");
        ModRun.server("Fay give itemSelectionTool");
        assertTrue(ModRun.server("Fay useon 30 63 5").contains("[Fay] Set position 2 at 30/63/5"));
        assertTrue(ModRun.server("Fay break 25 63 6").contains("[Fay] Set position 1 at 25/63/6"));
        CommonPlayerData data = CommonPlayerData.get(p);
        assertEquals("25 64 6 30 64 5", data.giveCoordX_1() + " " + data.giveCoordY_1() + " " + data.giveCoordZ_1() + " "
                + data.giveCoordX_2() + " " + data.giveCoordY_2() + " " + data.giveCoordZ_2());
    }

    @Test
    void kitsPlaceAtTheirOwnPlayersClickWhileAnotherUseRuns()
    {
        EntityPlayerMP p = join("Ivy", 4, 20);
        join("Jon", 8, 20);
        String[] kits = { "itemKitSandbag", "itemKitSandbagBeige", "itemKitConcertina" };
        Block[] blocks = { BlockManager.blockSandbagStack, BlockManager.blockSandbagStackBeige, BlockManager.blockConcertinaWire };
        for (int i = 0; i < kits.length; i++)
        {
            ModRun.server("Ivy give " + kits[i]);
            ModRun.server("Jon give " + kits[i]);
            // Ivy's use runs its 32 ticks; Jon's click comes meanwhile
            assertTrue(p.func_70694_bm().tryPlaceItemIntoWorld(p, p.field_70170_p, 4, 63, 22 + i, 1, 0.5F, 1.0F, 0.5F));
            ModRun.server("Jon useon 8 63 " + (22 + i));
            ModRun.server("tick 32");
            assertSame(blocks[i], p.field_70170_p.func_147439_a(4, 64, 22 + i), kits[i]);
            assertSame(blocks[i], p.field_70170_p.func_147439_a(8, 64, 22 + i), kits[i]);
        }
    }

    @Test
    void riotShieldsAtStanceTwoAndWornOut()
    {
        EntityPlayerMP p = join("Kim", 12, 20);
        ModRun.server("Kim give itemRiotShield");
        ModRun.server("tick");
        // Another shield, new, in the hand while lying down
        p.field_71071_by.field_70461_c = 1;
        ModRun.server("Kim give itemRiotShield");
        CommonPlayerData.get(p).setStance(2);
        ModRun.server("tick");
        // After a tick in slot 1 at stance 2, the new shield's defence tag is 0.
        assertEquals(0, p.func_70694_bm().field_77990_d.func_74762_e("defence"));

        // Worn out by shots taken in defence, the shield goes
        p.func_70694_bm().func_77964_b(255);
        ModRun.server("tick 3");
        // At damage 255 the held shield is gone within 3 ticks. The hand is empty, and the one
        // shield left is the first, in slot 0.
        assertNull(p.func_70694_bm());
        assertEquals(1, count(p, ItemManager.itemRiotShield));
    }

    @Test
    void placersPutTheirThingOnTheClickedBlock()
    {
        EntityPlayerMP p = join("Gus", 40, 0);
        String[] items = { "itemCampfire", "itemLandmine", "itemPunjiSticks", "itemBarbedWire", "itemQuadBikeSpawner" };
        Class<?>[] types = { EntityCampfire.class, EntityLandmine.class, EntityPunjiSticks.class, EntityBarbedWire.class, EntityQuadBike.class };
        for (int i = 0; i < items.length; i++)
        {
            ModRun.server("Gus give " + items[i]);
            // The placers are used on blocks 3 apart along x at z 4, and each must leave the hand
            // empty.
            ModRun.server("Gus useon " + (40 + 3 * i) + " 63 4");
            assertNull(p.func_70694_bm(), items[i]);
            Entity placed = null;
            for (Object o : p.field_70170_p.field_72996_f)
            {
                // Keeps the last entity in the world's list that has the expected class. Its
                // position must floor to the clicked column, with the height exactly 64, right on
                // top of the clicked block.
                if (types[i].isInstance(o)) placed = (Entity) o;
            }
            assertTrue(placed != null && (int) Math.floor(placed.field_70165_t) == 40 + 3 * i && placed.field_70163_u == 64
                    && (int) Math.floor(placed.field_70161_v) == 4, items[i]);
        }
    }
}
