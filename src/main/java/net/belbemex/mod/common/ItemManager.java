/*
 * Builds and registers the mod's items in one pass of init, in an order where each item exists
 * before anything that refers to it. The order is: loose rounds, then the magazines and ammo boxes
 * built on them, then the guns that take those, then the attachments listing the guns they fit,
 * then worn gear, tools, materials, food and medicine that hand back items made just before,
 * placers and achievement icons. The helpers item, box and gun name, texture, tab and register an
 * item; stats, modes and openBolt put together a gun's GunStats. The public fields hold the
 * instances and are null until init sets them.
 */
package net.belbemex.mod.common;

import static net.belbemex.mod.common.item.weapon.GunStats.FireModes.auto;
import static net.belbemex.mod.common.item.weapon.GunStats.FireModes.bolt;
import static net.belbemex.mod.common.item.weapon.GunStats.FireModes.burst;
import static net.belbemex.mod.common.item.weapon.GunStats.FireModes.pump;
import static net.belbemex.mod.common.item.weapon.GunStats.FireModes.single;
import static net.belbemex.mod.common.item.weapon.ItemGun.GunType.pistol;
import static net.belbemex.mod.common.item.weapon.ItemGun.GunType.rifle;
import static net.belbemex.mod.common.item.weapon.ItemGun.GunType.shotgun;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmoBox;
import net.belbemex.mod.common.item.itemTemplates.ItemAxeDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemBloodFix;
import net.belbemex.mod.common.item.itemTemplates.ItemBloodGive;
import net.belbemex.mod.common.item.itemTemplates.ItemBottleCap;
import net.belbemex.mod.common.item.itemTemplates.ItemChainsaw;
import net.belbemex.mod.common.item.itemTemplates.ItemConsumable;
import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.belbemex.mod.common.item.itemTemplates.ItemKitConcertina;
import net.belbemex.mod.common.item.itemTemplates.ItemKitSandbag;
import net.belbemex.mod.common.item.itemTemplates.ItemKitSandbagBeige;
import net.belbemex.mod.common.item.itemTemplates.ItemLockpick;
import net.belbemex.mod.common.item.itemTemplates.ItemMaterial;
import net.belbemex.mod.common.item.itemTemplates.ItemMelee;
import net.belbemex.mod.common.item.itemTemplates.ItemPickDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemPlacer;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.belbemex.mod.common.item.itemTemplates.ItemRiotshield;
import net.belbemex.mod.common.item.itemTemplates.ItemSelectionTool;
import net.belbemex.mod.common.item.itemTemplates.ItemShovelDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemSupplyDropRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemVestDetonator;
import net.belbemex.mod.common.item.weapon.AttachmentType;
import net.belbemex.mod.common.item.weapon.GunStats;
import net.belbemex.mod.common.item.weapon.ItemAttachment;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The mod's items. Each is registered under its field's name, so its lang key is
 * item.&lt;field name&gt;.name. init must run before BlockManager and before AchievementManager loads.
 */
public class ItemManager {

    // Guns
    public static ItemGun itemAA12, itemACR, itemAK74, itemAKMS, itemAKS74U, itemAPS, itemCZ52, itemColt, itemDBarrel, itemDBarrelS, itemDeagle, itemFAL,
            itemG3A3, itemG3A4, itemHoneyBadger, itemINSAS, itemKMS72, itemKS23, itemL115A3, itemM14, itemM16A1, itemM16A2, itemM1Garand, itemM231, itemM240,
            itemM4A4, itemM60, itemMK48, itemMP5A3, itemMakarov, itemPKM, itemPKP, itemParaFAL, itemR870, itemRPD, itemRPK, itemSV98, itemSVD, itemSpas12,
            itemUMP45, itemUzi, itemVZ24, itemVZ52, itemVZ58, itemXM177;

    // Magazines and loose rounds
    public static ItemAmmo itemAK74Mag, itemAKS74UMag, itemAPSMag, itemColtMag, itemINSASMag, itemKMS72Mag, itemM231Mag, itemMK48Mag, itemMP5A3Mag,
            itemMakarovMag, itemPKMMag, itemRPDMag, itemRPKMag, itemSVDMag, itemUMP45Mag, itemUziMag, itemVZ58Mag;
    /**
     * Loose rounds are the cartridges that magazines, boxes and guns refer to, so init creates
     * them first.
     */
    public static ItemAmmo itemBullet_9mm, itemBullet_22, itemBullet_sp6, itemBullet_12gauge, itemBullet_45acp, itemBullet_357, itemBullet_380,
            itemBullet_308winchester, itemBullet_300winchester, itemBullet_5_45mm, itemBullet_5_56mm, itemBullet_9x18mm, itemBullet_5_45x39mm,
            itemBullet_7_62x39mm, itemBullet_7_62x51mm, itemBullet_7_62x54mm, itemBullet_7_62x45mm, itemBullet_7_62x25mm;
    /**
     * Each box is tied to one loose round and is registered through box rather than item.
     */
    public static ItemAmmoBox itemBullet_9mm_box, itemBullet_22_box, itemBullet_sp6_box, itemBullet_12gauge_box, itemBullet_45acp_box, itemBullet_357_box,
            itemBullet_380_box, itemBullet_308winchester_box, itemBullet_300winchester_box, itemBullet_5_45mm_box, itemBullet_5_56mm_box, itemBullet_9x18mm_box,
            itemBullet_5_45x39mm_box, itemBullet_7_62x39mm_box, itemBullet_7_62x51mm_box, itemBullet_7_62x54mm_box, itemBullet_7_62x45mm_box,
            itemBullet_7_62x25mm_box;

    // Attachments
    public static ItemAttachment x2Scope, x4Scope, x8Scope, reddot, arSuppressor, pistolSuppressor, smgSuppressor;

    // Worn
    public static ItemMaskDeci itemGasMask, itemGasMaskMilitary;
    public static ItemVestDeci itemSuicideVest;
    public static ItemBackpack itemHugeMilitaryPack_Green, itemHugeMilitaryPack_Tan, itemHugeMilitaryPack_Black;
    /**
     * The marine set shares one resource name and one material; the pieces are told apart only by
     * the number passed in init.
     */
    public static ItemArmorDeci itemJuggernautBoots, itemMarineHelm, itemMarineVest, itemMarinePants, itemMarineBoots;

    // Tools and melee weapons
    public static Item itemAxe, itemShovel, itemPick, itemLockpick, itemRadio, itemKitConcertina, itemKitSandbag, itemKitSandbagBeige, itemSupplyDropRadio,
            itemVestDetonator, itemSelectionTool, itemRangeFinder;
    /**
     * The chainsaw field holds an ItemChainsaw, which must therefore be an ItemMelee.
     */
    public static ItemMelee itemRiotShield, itemMachete, itemBaseballBat, itemCrowbar, itemChainsaw;

    // Materials
    public static ItemMaterial itemRockDeci, itemRockCoalDeci, itemLogDeci, itemDirtLumpDeci, itemSandLumpDeci, itemMetalRod, itemWire, itemWireCoil,
            itemJerryCan, itemEmptyCan;
    public static ItemContainer itemBattery;
    public static Item itemBottleCap;

    // Food, drink and medical
    public static Item itemBottledWater, itemCannedWater, itemBirdMeat, itemCookedBirdMeat, itemBoarMeat, itemCookedBoarMeat, itemDeerMeat, itemCookedDeerMeat,
            itemInfectedFlesh;
    /**
     * The dirty rag, dirty bandage and empty syringe must be built before the items that hand them
     * back, and init orders them so.
     */
    public static Item itemRag, itemRagDirty, itemBandage, itemBandageDirty, itemSyringeBlood, itemSyringeCure, itemSyringeMorphine, itemEmptySyringe;

    // Placers and the door item
    public static Item itemCampfire, itemLandmine, itemPunjiSticks, itemBarbedWire, itemQuadBikeSpawner, itemDoorEmergency_1;

    // Achievement icons
    public static Item itemAchivement_Trader_Bandit, itemAchivement_Trader_Buy, itemAchivement_Trader_Sell, itemAchivement_Condition_Infected,
            itemAchivement_Condition_Bleeding, itemAchivement_Condition_Irradiated;

    // Damage by distance, rows as in GunStats: the damage, then the distance from which the row
    // applies (none for the first row). Shotgun damage is per pellet.
    private static final float[][] PISTOL = {{6, 2}, {4, 4, 25}, {2, 8, 50}};
    /**
     * Each table is shared by reference with every gun that names it, so changing a value here
     * changes all of them at once; SMG, for example, is used by the MP5A3, UMP45, Uzi and VZ24.
     */
    private static final float[][] SMG = {{5, 2}, {4, 4, 30}, {2, 8, 60}};
    private static final float[][] RIFLE = {{8, 2}, {7, 4, 60}, {5, 8, 120}};
    private static final float[][] BATTLE = {{10, 2}, {9, 4, 80}, {7, 8, 160}};
    /**
     * The first entries here (16, 15, 12) are the highest of the shared tables; the L115A3 goes
     * above even these with its own inline table.
     */
    private static final float[][] SNIPER = {{16, 2}, {15, 4, 100}, {12, 8, 200}};
    /**
     * Its first entries (3, 1.5, 0.5) are the lowest of the shared tables; the KS23 uses its own,
     * larger per-pellet table instead.
     */
    private static final float[][] SHOTGUN = {{3, 2}, {1.5F, 4, 15}, {0.5F, 8, 30}};

    /**
     * TabManager's tabs and ArmorManager's armour materials are read here, so they must already
     * exist; one that does not is passed on as null. Every assignment below reads only fields set
     * earlier in this method.
     */
    public static void init() {
        // Loose rounds; 12 gauge shells fire pellets
        itemBullet_9mm = new ItemAmmo("itemBullet_9mm");
        itemBullet_22 = new ItemAmmo("itemBullet_22");
        itemBullet_sp6 = new ItemAmmo("itemBullet_sp6");
        // setPellets hands the round back, so it can be chained on the constructor and still be
        // assigned to an ItemAmmo field.
        itemBullet_12gauge = new ItemAmmo("itemBullet_12gauge").setPellets();
        itemBullet_45acp = new ItemAmmo("itemBullet_45acp");
        itemBullet_357 = new ItemAmmo("itemBullet_357");
        itemBullet_380 = new ItemAmmo("itemBullet_380");
        itemBullet_308winchester = new ItemAmmo("itemBullet_308winchester");
        itemBullet_300winchester = new ItemAmmo("itemBullet_300winchester");
        itemBullet_5_45mm = new ItemAmmo("itemBullet_5_45mm");
        itemBullet_5_56mm = new ItemAmmo("itemBullet_5_56mm");
        itemBullet_9x18mm = new ItemAmmo("itemBullet_9x18mm");
        itemBullet_5_45x39mm = new ItemAmmo("itemBullet_5_45x39mm");
        itemBullet_7_62x39mm = new ItemAmmo("itemBullet_7_62x39mm");
        itemBullet_7_62x51mm = new ItemAmmo("itemBullet_7_62x51mm");
        itemBullet_7_62x54mm = new ItemAmmo("itemBullet_7_62x54mm");
        itemBullet_7_62x45mm = new ItemAmmo("itemBullet_7_62x45mm");
        itemBullet_7_62x25mm = new ItemAmmo("itemBullet_7_62x25mm");

        // Magazines: capacity, stack size, cartridge
        itemAK74Mag = new ItemAmmo("itemAK74Mag", 30, 5, itemBullet_5_45x39mm);
        itemAKS74UMag = new ItemAmmo("itemAKS74UMag", 30, 5, itemBullet_5_45x39mm);
        itemAPSMag = new ItemAmmo("itemAPSMag", 20, 5, itemBullet_9x18mm);
        itemColtMag = new ItemAmmo("itemColtMag", 7, 5, itemBullet_45acp);
        itemINSASMag = new ItemAmmo("itemINSASMag", 20, 5, itemBullet_5_56mm);
        itemKMS72Mag = new ItemAmmo("itemKMS72Mag", 30, 5, itemBullet_7_62x39mm);
        itemM231Mag = new ItemAmmo("itemM231Mag", 30, 5, itemBullet_5_56mm);
        itemMK48Mag = new ItemAmmo("itemMK48Mag", 100, 1, itemBullet_7_62x51mm);
        itemMP5A3Mag = new ItemAmmo("itemMP5A3Mag", 30, 5, itemBullet_9mm);
        itemMakarovMag = new ItemAmmo("itemMakarovMag", 8, 5, itemBullet_9x18mm);
        itemPKMMag = new ItemAmmo("itemPKMMag", 100, 1, itemBullet_7_62x54mm);
        itemRPDMag = new ItemAmmo("itemRPDMag", 100, 1, itemBullet_7_62x39mm);
        itemRPKMag = new ItemAmmo("itemRPKMag", 40, 5, itemBullet_7_62x39mm);
        itemSVDMag = new ItemAmmo("itemSVDMag", 10, 5, itemBullet_7_62x54mm);
        itemUMP45Mag = new ItemAmmo("itemUMP45Mag", 25, 5, itemBullet_45acp);
        itemUziMag = new ItemAmmo("itemUziMag", 32, 5, itemBullet_9mm);
        itemVZ58Mag = new ItemAmmo("itemVZ58Mag", 30, 5, itemBullet_7_62x39mm);

        // Ammo boxes: rounds per box
        itemBullet_9mm_box = box("itemBullet_9mm_box", itemBullet_9mm, 30);
        itemBullet_22_box = box("itemBullet_22_box", itemBullet_22, 50);
        itemBullet_sp6_box = box("itemBullet_sp6_box", itemBullet_sp6, 20);
        itemBullet_12gauge_box = box("itemBullet_12gauge_box", itemBullet_12gauge, 10);
        itemBullet_45acp_box = box("itemBullet_45acp_box", itemBullet_45acp, 25);
        itemBullet_357_box = box("itemBullet_357_box", itemBullet_357, 20);
        itemBullet_380_box = box("itemBullet_380_box", itemBullet_380, 25);
        itemBullet_308winchester_box = box("itemBullet_308winchester_box", itemBullet_308winchester, 20);
        itemBullet_300winchester_box = box("itemBullet_300winchester_box", itemBullet_300winchester, 10);
        itemBullet_5_45mm_box = box("itemBullet_5_45mm_box", itemBullet_5_45mm, 30);
        itemBullet_5_56mm_box = box("itemBullet_5_56mm_box", itemBullet_5_56mm, 30);
        itemBullet_9x18mm_box = box("itemBullet_9x18mm_box", itemBullet_9x18mm, 30);
        itemBullet_5_45x39mm_box = box("itemBullet_5_45x39mm_box", itemBullet_5_45x39mm, 30);
        itemBullet_7_62x39mm_box = box("itemBullet_7_62x39mm_box", itemBullet_7_62x39mm, 30);
        itemBullet_7_62x51mm_box = box("itemBullet_7_62x51mm_box", itemBullet_7_62x51mm, 20);
        itemBullet_7_62x54mm_box = box("itemBullet_7_62x54mm_box", itemBullet_7_62x54mm, 20);
        itemBullet_7_62x45mm_box = box("itemBullet_7_62x45mm_box", itemBullet_7_62x45mm, 20);
        itemBullet_7_62x25mm_box = box("itemBullet_7_62x25mm_box", itemBullet_7_62x25mm, 30);

        // Guns: registry name, resource name (models, textures, animations, sounds), type, rounds it
        // holds when loaded round by round, stats (recoil up and sideways, spread in degrees, damage,
        // fire modes, ticks between shots per mode), the ammo it takes
        itemAPS = gun("itemAPS", "aps", pistol, 20, stats(2, 1, 3, PISTOL, modes(single, auto), 3, 2), itemAPSMag);
        itemCZ52 = gun("itemCZ52", "cz52", pistol, 8, stats(2.5F, 1, 3, PISTOL, modes(single), 3), itemBullet_7_62x25mm);
        itemColt = gun("itemColt", "colt", pistol, 7, stats(3, 1, 3, PISTOL, modes(single), 3), itemColtMag);
        // The Deagle uses its own damage table above PISTOL (9 against 6 in the first row) and has
        // the only 5-tick single shot among the pistols.
        itemDeagle = gun("itemDeagle", "deagle", pistol, 9, stats(5, 2, 3, new float[][]{{9, 2}, {7, 4, 30}, {4, 8, 60}}, modes(single), 5), itemBullet_357);
        itemMakarov = gun("itemMakarov", "makarov", pistol, 8, stats(2, 1, 3, PISTOL, modes(single), 3), itemMakarovMag);

        // Three modes take three delays: single 3, burst 2 and auto 2.
        itemMP5A3 = gun("itemMP5A3", "mp5a3", rifle, 30, stats(1.5F, 1, 2.5F, SMG, modes(single, burst, auto), 3, 2, 2), itemMP5A3Mag);
        itemUMP45 = gun("itemUMP45", "ump45", rifle, 25, stats(2, 1, 2.5F, SMG, modes(single, auto), 3, 2), itemUMP45Mag);
        // openBolt marks the GunStats built inline and returns that same object, so the call can
        // wrap stats(...) directly.
        itemUzi = gun("itemUzi", "uzi", rifle, 32, openBolt(stats(1.5F, 1.5F, 4, SMG, modes(single, auto), 3, 2)), itemUziMag);
        itemVZ24 = gun("itemVZ24", "vz24", rifle, 24, stats(1.5F, 1, 3, SMG, modes(single, auto), 3, 2), itemBullet_7_62x25mm);
        // Auto only, so a single mode and a single delay of 2 ticks.
        itemM231 = gun("itemM231", "m231", rifle, 30, openBolt(stats(2, 1.5F, 4, RIFLE, modes(auto), 2)), itemM231Mag);

        itemAK74 = gun("itemAK74", "ak74", rifle, 30, stats(3, 1, 1.5F, RIFLE, modes(single, auto), 3, 2), itemAK74Mag);
        itemAKS74U = gun("itemAKS74U", "aks74u", rifle, 30, stats(3, 1.5F, 2.5F, RIFLE, modes(single, auto), 3, 2), itemAKS74UMag);
        // The AKMS takes the RPK's 40-round magazine, and its maxAmmo of 40 matches that magazine.
        itemAKMS = gun("itemAKMS", "akms", rifle, 40, stats(3.5F, 1.5F, 2, RIFLE, modes(single, auto), 3, 2), itemRPKMag);
        // The ACR, HoneyBadger, M16A1, M16A2, M4A4 and XM177 all take the M231's 30-round
        // magazine.
        itemACR = gun("itemACR", "acr", rifle, 30, stats(2.5F, 1, 1.2F, RIFLE, modes(single, auto), 3, 2), itemM231Mag);
        itemHoneyBadger = gun("itemHoneyBadger", "honeybadger", rifle, 30, stats(2, 1, 1.5F, RIFLE, modes(single, auto), 3, 2), itemM231Mag);
        itemINSAS = gun("itemINSAS", "insas", rifle, 20, stats(3, 1, 1.5F, RIFLE, modes(single, burst, auto), 3, 2, 2), itemINSASMag);
        itemKMS72 = gun("itemKMS72", "kms72", rifle, 30, stats(3.5F, 1.5F, 2, RIFLE, modes(single, auto), 3, 2), itemKMS72Mag);
        itemM16A1 = gun("itemM16A1", "m16a1", rifle, 30, stats(2.5F, 1, 1, RIFLE, modes(single, auto), 3, 2), itemM231Mag);
        // The only gun here with single and burst but no auto.
        itemM16A2 = gun("itemM16A2", "m16a2", rifle, 30, stats(2.5F, 1, 1, RIFLE, modes(single, burst), 3, 2), itemM231Mag);
        itemM4A4 = gun("itemM4A4", "m4a4", rifle, 30, stats(2.5F, 1, 1.2F, RIFLE, modes(single, auto), 3, 2), itemM231Mag);
        itemXM177 = gun("itemXM177", "xm177", rifle, 30, stats(3, 1.5F, 2, RIFLE, modes(single, auto), 3, 2), itemM231Mag);
        itemVZ58 = gun("itemVZ58", "vz58", rifle, 30, stats(3, 1, 1.5F, RIFLE, modes(single, auto), 3, 2), itemVZ58Mag);
        itemRPK = gun("itemRPK", "rpk", rifle, 40, stats(3, 1, 1.5F, RIFLE, modes(single, auto), 3, 2), itemRPKMag);
        // Guns that take a loose round instead of a magazine rely on maxAmmo alone for how many
        // rounds they hold; the Garand holds 8.
        itemM1Garand = gun("itemM1Garand", "m1garand", rifle, 8, stats(4, 1, 0.8F, BATTLE, modes(single), 4), itemBullet_308winchester);
        itemFAL = gun("itemFAL", "fal", rifle, 20, stats(4, 1.5F, 1, BATTLE, modes(single, auto), 4, 2), itemBullet_7_62x51mm);
        itemParaFAL = gun("itemParaFAL", "parafal", rifle, 20, stats(4, 1.5F, 1.5F, BATTLE, modes(single, auto), 4, 2), itemBullet_7_62x51mm);
        itemG3A3 = gun("itemG3A3", "g3a3", rifle, 20, stats(4, 1.5F, 1, BATTLE, modes(single, auto), 4, 2), itemBullet_7_62x51mm);
        itemG3A4 = gun("itemG3A4", "g3a4", rifle, 20, stats(4, 1.5F, 1.5F, BATTLE, modes(single, auto), 4, 2), itemBullet_7_62x51mm);
        itemM14 = gun("itemM14", "m14", rifle, 20, stats(4, 1.5F, 0.8F, BATTLE, modes(single, auto), 4, 2), itemBullet_7_62x51mm);
        itemVZ52 = gun("itemVZ52", "vz52", rifle, 10, stats(3.5F, 1, 1, BATTLE, modes(single), 4), itemBullet_7_62x45mm);
        itemSVD = gun("itemSVD", "svd", rifle, 10, stats(5, 1, 0.3F, SNIPER, modes(single), 6), itemSVDMag);
        // The two bolt-action rifles wait 25 ticks between shots, against 6 for the SVD.
        itemSV98 = gun("itemSV98", "sv98", rifle, 10, stats(5, 1, 0.2F, SNIPER, modes(bolt), 25), itemBullet_7_62x54mm);
        itemL115A3 = gun("itemL115A3", "l115a3", rifle, 5, stats(6, 1, 0.1F, new float[][]{{20, 2}, {18, 4, 100}, {14, 8, 200}}, modes(bolt), 25), itemBullet_300winchester);

        // Belt-fed group: open bolt, auto only at 2 ticks, 100 rounds. The M240, M60 and MK48
        // share the MK48 belt, the PKM and PKP share the PKM belt, and the RPD alone uses RIFLE
        // damage.
        itemM240 = gun("itemM240", "m240", rifle, 100, openBolt(stats(3, 2, 2, BATTLE, modes(auto), 2)), itemMK48Mag);
        itemM60 = gun("itemM60", "m60", rifle, 100, openBolt(stats(3, 2, 2.5F, BATTLE, modes(auto), 2)), itemMK48Mag);
        itemMK48 = gun("itemMK48", "mk48", rifle, 100, openBolt(stats(3, 2, 2, BATTLE, modes(auto), 2)), itemMK48Mag);
        itemPKM = gun("itemPKM", "pkm", rifle, 100, openBolt(stats(3, 2, 2, BATTLE, modes(auto), 2)), itemPKMMag);
        itemPKP = gun("itemPKP", "pkp", rifle, 100, openBolt(stats(3, 2, 1.8F, BATTLE, modes(auto), 2)), itemPKMMag);
        itemRPD = gun("itemRPD", "rpd", rifle, 100, openBolt(stats(3, 2, 2.5F, RIFLE, modes(auto), 2)), itemRPDMag);

        // The only open-bolt shotgun; its delays are 4 for single and 3 for auto.
        itemAA12 = gun("itemAA12", "aa12", shotgun, 8, openBolt(stats(4, 2, 8, SHOTGUN, modes(single, auto), 4, 3)), itemBullet_12gauge);
        itemDBarrel = gun("itemDBarrel", "dbarrel", shotgun, 2, stats(5, 2, 6, SHOTGUN, modes(single), 4), itemBullet_12gauge);
        itemDBarrelS = gun("itemDBarrelS", "dbarrels", shotgun, 2, stats(6, 3, 10, SHOTGUN, modes(single), 4), itemBullet_12gauge);
        // The KS23's own per-pellet table starts at 5 against 3 in SHOTGUN, and it pumps every 20
        // ticks.
        itemKS23 = gun("itemKS23", "ks23", shotgun, 3, stats(7, 2, 7, new float[][]{{5, 2}, {2.5F, 4, 15}, {1, 8, 30}}, modes(pump), 20), itemBullet_12gauge);
        itemR870 = gun("itemR870", "r870", shotgun, 6, stats(5, 2, 6, SHOTGUN, modes(pump), 15), itemBullet_12gauge);
        // Mode order sets delay order, so pump gets 15 ticks and single 6.
        itemSpas12 = gun("itemSpas12", "spas12", shotgun, 8, stats(5, 2, 6, SHOTGUN, modes(pump, single), 15, 6), itemBullet_12gauge);

        // Attachments, each for the guns it fits
        x2Scope = new ItemAttachment(AttachmentType.sight, new Item[]{itemAK74, itemKMS72, itemAKS74U, itemAKMS, itemINSAS, itemACR, itemG3A3, itemG3A4, itemFAL,
                itemParaFAL, itemM4A4, itemM14, itemM16A1, itemM16A2, itemM231, itemXM177, itemRPK, itemVZ58, itemUMP45, itemMP5A3, itemHoneyBadger, itemL115A3,
                itemSV98}, 2F, "x2Scope");
        x4Scope = new ItemAttachment(AttachmentType.sight, new Item[]{itemAK74, itemKMS72, itemAKS74U, itemINSAS, itemACR, itemFAL, itemParaFAL, itemM4A4, itemM14,
                itemM16A1, itemM16A2, itemM231, itemXM177, itemRPK, itemVZ58, itemUMP45, itemMP5A3, itemHoneyBadger, itemL115A3, itemSV98}, 4F, "x4Scope");
        x8Scope = new ItemAttachment(AttachmentType.sight, new Item[]{itemAKS74U, itemINSAS, itemACR, itemFAL, itemParaFAL, itemM4A4, itemM14, itemM16A1, itemM16A2,
                itemM231, itemXM177, itemVZ58, itemUMP45, itemMP5A3, itemHoneyBadger, itemL115A3, itemSV98}, 8F, "x8Scope");
        reddot = new ItemAttachment(AttachmentType.sight, new Item[]{itemKMS72, itemAKS74U, itemG3A3, itemG3A4, itemFAL, itemParaFAL, itemM4A4, itemM14, itemM16A1,
                itemM16A2, itemM231, itemXM177, itemRPK, itemVZ58, itemUMP45, itemMP5A3, itemHoneyBadger, itemL115A3, itemSV98}, "reddot");
        arSuppressor = new ItemAttachment(AttachmentType.barrel, new Item[]{itemAK74, itemAKMS, itemAKS74U, itemM4A4, itemINSAS, itemM14, itemParaFAL, itemFAL,
                itemG3A3, itemG3A4, itemM16A1, itemM16A2, itemM231, itemXM177, itemRPK, itemVZ58, itemL115A3, itemSV98, itemKMS72, itemACR}, "arSuppressor");
        // The flag is set after construction. ModelFlame reads it from the gun's barrel attachment
        // and draws no muzzle flash when it is true.
        arSuppressor.suppressor = true;
        pistolSuppressor = new ItemAttachment(AttachmentType.barrel, new Item[]{itemColt, itemMakarov, itemAPS}, "pistolSuppressor");
        pistolSuppressor.suppressor = true;
        // This constructor takes a single gun, the VZ24, in place of a list.
        smgSuppressor = new ItemAttachment(AttachmentType.barrel, itemVZ24, "smgSuppressor");
        smgSuppressor.suppressor = true;

        // Worn
        itemGasMask = item(new ItemMaskDeci("gasmask"), "itemGasMask", TabManager.tabDecimationBackpacks);
        itemGasMaskMilitary = item(new ItemMaskDeci("gasmask_military"), "itemGasMaskMilitary", TabManager.tabDecimationBackpacks);
        itemSuicideVest = item(new ItemVestDeci(ArmorManager.materialBlastProof, 1, "suicidevest"), "itemSuicideVest", TabManager.tabDecimationBackpacks);
        // The three backpacks share one resource name but are registered under different names, so
        // item gives each its own texture, e.g. deci:itemHugeMilitaryPack_Tan.
        itemHugeMilitaryPack_Green = item(new ItemBackpack(36, "hugemilitarypack"), "itemHugeMilitaryPack_Green", TabManager.tabDecimationBackpacks);
        itemHugeMilitaryPack_Tan = item(new ItemBackpack(36, "hugemilitarypack"), "itemHugeMilitaryPack_Tan", TabManager.tabDecimationBackpacks);
        itemHugeMilitaryPack_Black = item(new ItemBackpack(36, "hugemilitarypack"), "itemHugeMilitaryPack_Black", TabManager.tabDecimationBackpacks);
        itemJuggernautBoots = item(new ItemArmorDeci(ArmorManager.materialBlastProof, 3, 4, "juggernaut"), "itemJuggernautBoots", TabManager.tabDecimationBackpacks);
        // The second number runs 0 to 3 across the marine helm, vest, pants and boots; the suicide
        // vest uses 1 and the juggernaut boots 3, in line with that run.
        itemMarineHelm = item(new ItemArmorDeci(ArmorManager.materialBulletProof, 0, 2, "marine"), "itemMarineHelm", TabManager.tabDecimationBackpacks);
        itemMarineVest = item(new ItemArmorDeci(ArmorManager.materialBulletProof, 1, 2, "marine"), "itemMarineVest", TabManager.tabDecimationBackpacks);
        itemMarinePants = item(new ItemArmorDeci(ArmorManager.materialBulletProof, 2, 2, "marine"), "itemMarinePants", TabManager.tabDecimationBackpacks);
        itemMarineBoots = item(new ItemArmorDeci(ArmorManager.materialBulletProof, 3, 2, "marine"), "itemMarineBoots", TabManager.tabDecimationBackpacks);

        // Tools and melee weapons
        itemAxe = item(new ItemAxeDeci(), "itemAxe", TabManager.tabDecimationTools);
        itemShovel = item(new ItemShovelDeci(), "itemShovel", TabManager.tabDecimationTools);
        itemPick = item(new ItemPickDeci(), "itemPick", TabManager.tabDecimationTools);
        itemLockpick = item(new ItemLockpick(), "itemLockpick", TabManager.tabDecimationTools);
        itemRadio = item(new ItemRadio(), "itemRadio", TabManager.tabDecimationTools);
        itemSupplyDropRadio = item(new ItemSupplyDropRadio(), "itemSupplyDropRadio", TabManager.tabDecimationTools);
        itemVestDetonator = item(new ItemVestDetonator(Material.field_151573_f), "itemVestDetonator", TabManager.tabDecimationTools);
        itemSelectionTool = item(new ItemSelectionTool(), "itemSelectionTool", TabManager.tabDecimationTools);
        itemRangeFinder = item(new ItemRangeFinder(), "itemRangeFinder", TabManager.tabDecimationTools);
        itemKitConcertina = item(new ItemKitConcertina(), "itemKitConcertina", TabManager.tabDecimationFortification);
        itemKitSandbag = item(new ItemKitSandbag(), "itemKitSandbag", TabManager.tabDecimationFortification);
        itemKitSandbagBeige = item(new ItemKitSandbagBeige(), "itemKitSandbagBeige", TabManager.tabDecimationFortification);
        itemRiotShield = item(new ItemRiotshield(), "itemRiotShield", TabManager.tabDecimationTools);
        itemMachete = item(new ItemMelee(200, 6), "itemMachete", TabManager.tabDecimationTools);
        itemBaseballBat = item(new ItemMelee(150, 4), "itemBaseballBat", TabManager.tabDecimationTools);
        itemCrowbar = item(new ItemMelee(250, 5), "itemCrowbar", TabManager.tabDecimationTools);
        itemChainsaw = item(new ItemChainsaw(300, 5), "itemChainsaw", TabManager.tabDecimationTools);

        // Materials
        itemRockDeci = item(new ItemMaterial("Crafting Material"), "itemRockDeci", TabManager.tabDecimationMaterials);
        itemRockCoalDeci = item(new ItemMaterial("Crafting Material"), "itemRockCoalDeci", TabManager.tabDecimationMaterials);
        itemLogDeci = item(new ItemMaterial("Crafting Material"), "itemLogDeci", TabManager.tabDecimationMaterials);
        itemDirtLumpDeci = item(new ItemMaterial("Crafting Material"), "itemDirtLumpDeci", TabManager.tabDecimationMaterials);
        itemSandLumpDeci = item(new ItemMaterial("Crafting Material"), "itemSandLumpDeci", TabManager.tabDecimationMaterials);
        itemMetalRod = item(new ItemMaterial("Crafts Wire"), "itemMetalRod", TabManager.tabDecimationMaterials);
        itemWire = item(new ItemMaterial("Crafts a Wire Coil"), "itemWire", TabManager.tabDecimationMaterials);
        itemWireCoil = item(new ItemMaterial("Crafts a Concertina Kit"), "itemWireCoil", TabManager.tabDecimationMaterials);
        itemBattery = item(new ItemContainer(100, "%"), "itemBattery", TabManager.tabDecimationMaterials);
        itemJerryCan = item(new ItemMaterial("Fuel"), "itemJerryCan", TabManager.tabDecimationMaterials);
        itemEmptyCan = item(new ItemMaterial("Fill it with water"), "itemEmptyCan", TabManager.tabDecimationMaterials);
        itemBottleCap = item(new ItemBottleCap(), "itemBottleCap", TabManager.tabDecimationMaterials);

        // Food and drink: water drunk up to MAX_WATER hands back its bottle or can; infected flesh infects
        itemBottledWater = item(drink(10, new ItemStack(Items.field_151069_bo)), "itemBottledWater", TabManager.tabDecimationLoot);
        itemCannedWater = item(drink(15, new ItemStack(itemEmptyCan)), "itemCannedWater", TabManager.tabDecimationLoot);
        // Raw meat restores 2 or 3 with 0.3 saturation; cooked meat restores 6 to 8 with 0.6 to
        // 0.8.
        itemBirdMeat = item(food(2, 0.3F, "Cook it at a Campfire"), "itemBirdMeat", TabManager.tabDecimationLoot);
        itemCookedBirdMeat = item(food(6, 0.6F, "Food"), "itemCookedBirdMeat", TabManager.tabDecimationLoot);
        itemBoarMeat = item(food(3, 0.3F, "Cook it at a Campfire"), "itemBoarMeat", TabManager.tabDecimationLoot);
        itemCookedBoarMeat = item(food(8, 0.8F, "Food"), "itemCookedBoarMeat", TabManager.tabDecimationLoot);
        itemDeerMeat = item(food(3, 0.3F, "Cook it at a Campfire"), "itemDeerMeat", TabManager.tabDecimationLoot);
        itemCookedDeerMeat = item(food(8, 0.8F, "Food"), "itemCookedDeerMeat", TabManager.tabDecimationLoot);
        // Written out instead of using food because eating it must also set the infection; it
        // restores 2 with 0.1 saturation.
        itemInfectedFlesh = item(new ItemConsumable(EnumAction.eat, null, "random.burp", "Cook it at a Campfire") {
            @Override
            public void onUsed(EntityPlayer player) {
                player.func_71024_bL().func_75122_a(2, 0.1F);
                CommonPlayerData.get(player).setConditionInfected(true);
            }
        }, "itemInfectedFlesh", TabManager.tabDecimationLoot);

        // Medical: each bandage and rag hands back its dirty form, the blood syringe an empty one
        itemRagDirty = item(new ItemMaterial("Wash it at a Waterpump"), "itemRagDirty", TabManager.tabDecimationLoot);
        itemBandageDirty = item(new ItemMaterial("Wash it at a Waterpump"), "itemBandageDirty", TabManager.tabDecimationLoot);
        // new ItemStack over itemRagDirty needs that item already built, which is why the dirty
        // forms, and likewise the empty syringe, come first.
        itemRag = item(new ItemBloodFix(new ItemStack(itemRagDirty)), "itemRag", TabManager.tabDecimationLoot);
        itemBandage = item(new ItemBloodFix(new ItemStack(itemBandageDirty)), "itemBandage", TabManager.tabDecimationLoot);
        itemEmptySyringe = item(new ItemMaterial("Medical Item"), "itemEmptySyringe", TabManager.tabDecimationLoot);
        itemSyringeBlood = item(new ItemBloodGive(new ItemStack(itemEmptySyringe)), "itemSyringeBlood", TabManager.tabDecimationLoot);
        // The cure syringe ends an infection, morphine a broken leg
        itemSyringeCure = item(new ItemConsumable(EnumAction.block, new ItemStack(itemEmptySyringe), "deci:item.syringe.use", "Medical Item (For curing infection)") {
            @Override
            public boolean canUse(EntityPlayer player) {
                return CommonPlayerData.get(player).isInfected();
            }

            @Override
            public void onUsed(EntityPlayer player) {
                CommonPlayerData.get(player).setConditionInfected(false);
                CommonPlayerData.get(player).addMedicalSkill(3);
            }
        }, "itemSyringeCure", TabManager.tabDecimationLoot);
        itemSyringeMorphine = item(new ItemConsumable(EnumAction.block, new ItemStack(itemEmptySyringe), "deci:item.syringe.use", "Medical Item (For broken legs)") {
            @Override
            public boolean canUse(EntityPlayer player) {
                return CommonPlayerData.get(player).isLegBroken();
            }

            @Override
            public void onUsed(EntityPlayer player) {
                CommonPlayerData.get(player).setConditionBrokenleg(false);
                CommonPlayerData.get(player).addMedicalSkill(3);
            }
        }, "itemSyringeMorphine", TabManager.tabDecimationLoot);

        // Placers put their entity on the clicked block
        itemCampfire = item(new ItemPlacer("Right-click to place a Campfire",
                (world, x, y, z, player) -> new EntityCampfire(world, x + 0.5D, y, z + 0.5D)), "itemCampfire", TabManager.tabDecimationFortification);
        itemLandmine = item(new ItemPlacer("Right-click to place a Landmine",
                (world, x, y, z, player) -> new EntityLandmine(world, x + 0.5D, y, z + 0.5D)), "itemLandmine", TabManager.tabDecimationFortification);
        itemPunjiSticks = item(new ItemPlacer("Right-click to place Punji Sticks",
                (world, x, y, z, player) -> new EntityPunjiSticks(world, x + 0.5D, y, z + 0.5D)), "itemPunjiSticks", TabManager.tabDecimationFortification);
        // Barbed wire also receives the placing player's yaw.
        itemBarbedWire = item(new ItemPlacer("Right-click to place Barbed Wire",
                (world, x, y, z, player) -> new EntityBarbedWire(world, x + 0.5D, y, z + 0.5D, player.field_70177_z)), "itemBarbedWire", TabManager.tabDecimationFortification);
        // The quad bike gets the block corner, with no 0.5 offset.
        itemQuadBikeSpawner = item(new ItemPlacer("Right-click to place a Quad Bike",
                (world, x, y, z, player) -> new EntityQuadBike(world, x, y, z)), "itemQuadBikeSpawner", TabManager.tabDecimationTools);

        // The item the locked emergency door drops
        itemDoorEmergency_1 = item(new Item(), "itemDoorEmergency_1", TabManager.tabDecimationBuildingBlocks);

        // Plain items with no behaviour of their own, in the loot tab; they only need to exist and
        // be registered before AchievementManager loads.
        itemAchivement_Trader_Bandit = item(new Item(), "itemAchivement_Trader_Bandit", TabManager.tabDecimationLoot);
        itemAchivement_Trader_Buy = item(new Item(), "itemAchivement_Trader_Buy", TabManager.tabDecimationLoot);
        itemAchivement_Trader_Sell = item(new Item(), "itemAchivement_Trader_Sell", TabManager.tabDecimationLoot);
        itemAchivement_Condition_Infected = item(new Item(), "itemAchivement_Condition_Infected", TabManager.tabDecimationLoot);
        itemAchivement_Condition_Bleeding = item(new Item(), "itemAchivement_Condition_Bleeding", TabManager.tabDecimationLoot);
        itemAchivement_Condition_Irradiated = item(new Item(), "itemAchivement_Condition_Irradiated", TabManager.tabDecimationLoot);
    }

    /**
     * Names, textures (deci:&lt;name&gt;), puts in the tab and registers an item under name.
     */
    private static <T extends Item> T item(T item, String name, CreativeTabs tab) {
        item.func_77655_b(name);
        item.func_111206_d("deci:" + name);
        item.func_77637_a(tab);
        // Registration comes last, once name, texture and tab are set. The generic return keeps
        // the subclass, so gun gets an ItemGun back.
        GameRegistry.registerItem(item, name);
        return item;
    }

    // An ammo box keeps its own texture and tab
    private static ItemAmmoBox box(String name, Item bullet, int capacity) {
        ItemAmmoBox box = new ItemAmmoBox(name, bullet, capacity);
        // The box receives its name and round in its constructor; this step gives it the same
        // item.<name> lang key the other items get.
        box.func_77655_b(name);
        GameRegistry.registerItem(box, name);
        return box;
    }

    /**
     * Every gun goes to the loot tab. ammo is varargs, though every call here passes one item,
     * which arrives as a one-element array.
     */
    private static ItemGun gun(String name, String resourceName, ItemGun.GunType type, int maxAmmo, GunStats stats, ItemAmmo... ammo) {
        return item(new ItemGun(resourceName, type, maxAmmo, stats, ammo), name, TabManager.tabDecimationLoot);
    }

    /**
     * water must be final for the anonymous subclass to capture it; each call builds a new item
     * with its own amount.
     */
    private static ItemConsumable drink(final int water, ItemStack empty) {
        return new ItemConsumable(EnumAction.drink, empty, "random.drink", "Drink") {
            @Override
            public boolean canUse(EntityPlayer player) {
                return CommonPlayerData.get(player).canDrink();
            }

            @Override
            public void onUsed(EntityPlayer player) {
                CommonPlayerData.get(player).giveWater(water);
            }
        };
    }

    /**
     * Passes null as the item handed back and adds food and saturation through the player's food
     * stats.
     */
    private static ItemConsumable food(final int food, final float saturation, String desc) {
        return new ItemConsumable(EnumAction.eat, null, "random.burp", desc) {
            @Override
            public void onUsed(EntityPlayer player) {
                player.func_71024_bL().func_75122_a(food, saturation);
            }
        };
    }

    /**
     * The argument order differs from GunStats' constructor: the two recoil values become the
     * array {vertical, horizontal}, and damage and accuracy move to the end.
     */
    private static GunStats stats(float vertRecoil, float horiRecoil, float accuracy, float[][] damage, GunStats.FireModes[] modes, int... delay) {
        return new GunStats(new float[]{vertRecoil, horiRecoil}, modes, delay, damage, accuracy);
    }

    /**
     * Java allows only one varargs parameter, the last one, and stats spends it on the delays;
     * this helper lets the modes be written inline as an array argument.
     */
    private static GunStats.FireModes[] modes(GunStats.FireModes... modes) {
        return modes;
    }

    // Fires from an open bolt: no round stays chambered when the magazine comes out
    private static GunStats openBolt(GunStats stats) {
        // Sets the flag on the object passed in. Each stats call builds a new GunStats, so the
        // flag reaches only the gun it is handed to.
        stats.openBolt = true;
        return stats;
    }
}
