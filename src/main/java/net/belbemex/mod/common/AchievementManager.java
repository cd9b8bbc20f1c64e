/*
 * Declares the mod's ten achievements as static fields, puts each through func_75971_g in init,
 * and groups them on one achievement page named "Decimation". tryAchievement lets other code award
 * any of them to a player. Each constructor receives an id, a stat name, a column and row on the
 * page, an icon item and a parent; the parent argument names the very field being initialized,
 * which is still null at that point, so none of these achievements gets a parent.
 */
package net.belbemex.mod.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

public class AchievementManager {

    /**
     * Layout of the tool row: welcome sits at column 1 row 0, between pick at (0,0) and axe at
     * (2,0), with shovel below it at (1,1). The icon fields are read from ItemManager when this
     * class loads, so they hold whatever ItemManager has assigned by then.
     */
    public static Achievement achivementWelcomeToDecimation = new Achievement("achievement.welcometodecimation",
            "welcometodecimation", 1, 0, Items.field_151153_ao, AchievementManager.achivementWelcomeToDecimation);
    public static Achievement achivementToolAxe = new Achievement("achievement.achivementToolAxe", "achivementToolAxe",
            2, 0, ItemManager.itemAxe, AchievementManager.achivementToolAxe);
    public static Achievement achivementToolShovel = new Achievement("achievement.achivementToolShovel",
            "achivementToolShovel", 1, 1, ItemManager.itemShovel, AchievementManager.achivementToolShovel);
    public static Achievement achivementToolPick = new Achievement("achievement.achivementToolPick",
            "achivementToolPick", 0, 0, ItemManager.itemPick, AchievementManager.achivementToolPick);

    /**
     * The three trader achievements form row 2 across columns 0 to 2.
     */
    public static Achievement achivementTrader_Bandit = new Achievement("achievement.achivementTrader_Bandit",
            "achivementTrader_Bandit", 1, 2, ItemManager.itemAchivement_Trader_Bandit,
            AchievementManager.achivementTrader_Bandit);
    public static Achievement achivementTrader_Buy = new Achievement("achievement.achivementTrader_Buy",
            "achivementTrader_Buy", 2, 2, ItemManager.itemAchivement_Trader_Buy, AchievementManager.achivementTrader_Buy);
    public static Achievement achivementTrader_Sell = new Achievement("achievement.achivementTrader_Sell",
            "achivementTrader_Sell", 0, 2, ItemManager.itemAchivement_Trader_Sell, AchievementManager.achivementTrader_Sell);

    /**
     * Condition achievements use row -1, placing them one row above the welcome and tool row.
     */
    public static Achievement achivementCondition_Infected = new Achievement("achievement.achivementCondition_Infected",
            "achivementCondition_Infected", 0, -1, ItemManager.itemAchivement_Condition_Infected,
            AchievementManager.achivementCondition_Infected);
    public static Achievement achivementCondition_Bleeding = new Achievement("achievement.achivementCondition_Bleeding",
            "achivementCondition_Bleeding", 1, -1, ItemManager.itemAchivement_Condition_Bleeding,
            AchievementManager.achivementCondition_Bleeding);
    public static Achievement achivementCondition_Irradiated = new Achievement(
            "achievement.achivementCondition_Irradiated", "achivementCondition_Irradiated", 2, -1,
            ItemManager.itemAchivement_Condition_Irradiated, AchievementManager.achivementCondition_Irradiated);

    public static void init() {
        // Every achievement goes through func_75971_g before the page is built; the page array
        // below lists the same ten.
        achivementWelcomeToDecimation.func_75971_g();
        achivementToolAxe.func_75971_g();
        achivementToolShovel.func_75971_g();
        achivementToolPick.func_75971_g();
        achivementTrader_Bandit.func_75971_g();
        achivementTrader_Buy.func_75971_g();
        achivementTrader_Sell.func_75971_g();
        achivementCondition_Infected.func_75971_g();
        achivementCondition_Bleeding.func_75971_g();
        achivementCondition_Irradiated.func_75971_g();

        // Array order sets the order of the achievements on the page; the page title is the
        // literal string "Decimation".
        AchievementPage.registerAchievementPage(new AchievementPage("Decimation", new Achievement[] {
                achivementWelcomeToDecimation, achivementToolAxe, achivementToolShovel, achivementToolPick,
                achivementTrader_Bandit, achivementTrader_Buy, achivementTrader_Sell, achivementCondition_Infected,
                achivementCondition_Bleeding, achivementCondition_Irradiated }));
    }

    /**
     * Awards the given achievement to the player with an amount of 1.
     */
    public static void tryAchievement(EntityPlayer player, Achievement achievement) {
        player.func_71064_a(achievement, 1);
    }
}
