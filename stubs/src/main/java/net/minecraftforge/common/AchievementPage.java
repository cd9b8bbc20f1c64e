// Stand-in for Forge's net.minecraftforge.common.AchievementPage (a named page of a mod's achievements; the stand-in has no achievements screen to show it).
package net.minecraftforge.common;

import net.minecraft.stats.Achievement;

public class AchievementPage {
    public AchievementPage(String name, Achievement... achievements) {}

    public static void registerAchievementPage(AchievementPage page) {}
}
