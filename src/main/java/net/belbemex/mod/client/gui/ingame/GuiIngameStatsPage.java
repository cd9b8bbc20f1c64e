/*
 * Draws a full-screen stats overlay for the local player from a single shared instance. It reads
 * that player's CommonPlayerData and lays out a centred title, a close hint naming the bound stats
 * key, five skill boxes built with GuiIngameStatsBox.createNew, an optional clan note, and
 * leveling instructions pinned to the bottom edge. Positions come from the scaled screen size
 * computed on each draw() call, so the layout follows window resizes.
 */
package net.belbemex.mod.client.gui.ingame;

import net.belbemex.mod.client.ClientKeys;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.SkillManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class GuiIngameStatsPage extends Gui {

    /**
     * Created eagerly when the class loads and handed out by instance(), so every caller shares
     * the same texture locations.
     */
    private final static GuiIngameStatsPage instance = new GuiIngameStatsPage();

    public static GuiIngameStatsPage instance() {
        return instance;
    }

    /**
     * One icon per stat box, all under the "deci" resource domain; draw() passes each to the
     * matching box.
     */
    public ResourceLocation iconSword = new ResourceLocation("deci", "textures/gui/ingame/icon_sword.png");
    public ResourceLocation iconGun = new ResourceLocation("deci", "textures/gui/ingame/icon_gun.png");
    public ResourceLocation iconShield = new ResourceLocation("deci", "textures/gui/ingame/icon_shield.png");
    public ResourceLocation iconMedical = new ResourceLocation("deci", "textures/gui/ingame/icon_medical.png");
    public ResourceLocation iconHumanity = new ResourceLocation("deci", "textures/gui/ingame/icon_humanity.png");

    public void draw() {
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer fr = mc.field_71466_p;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        CommonPlayerData data = CommonPlayerData.get(player);
        final int width = res.func_78326_a();
        final int height = res.func_78328_b();
        // Columns sit at one, two and three quarters of the width, and each box is shifted 15 left
        // of its line: a width of 480 gives 120, so boxes start at x = 105, 225 and 345.
        final int widthSlot = width/4;

        // Centres the title by subtracting half its measured string width from the screen centre,
        // matching the scale of 1 passed alongside.
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + I18n.func_135052_a("skill.ui.yourstats"), width / 2 - fr.func_78256_a(I18n.func_135052_a("skill.ui.yourstats")) / 2, 10, 1, 0);

        // Centring divides the measured width by 4 instead of 2 to match the 0.5 passed here: a
        // 200 px string drawn at half size is 100 px wide, so the offset is 50 = 200/4.
        GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "(Press " + GameSettings.func_74298_c(ClientKeys.keyStats.func_151463_i()) + " to close)", width / 2 - fr.func_78256_a("(Press " + GameSettings.func_74298_c(ClientKeys.keyStats.func_151463_i()) + " to close)") / 4, 20, 0.5, 0);

        // Top row at y = 30 holds sword, firearm and defence; each box shows current skill over
        // the amount SkillManager requires at the current level, then the level itself.
        GuiIngameStatsBox.createNew(widthSlot - 15, 30, iconSword, I18n.func_135052_a("skill.sword"), (EnumChatFormatting.GRAY + "" + data.getSwordSkill() + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + SkillManager.getRequiredSkill(data.getSwordLevel())), (EnumChatFormatting.WHITE + "" + I18n.func_135052_a("skill.level") + " " + EnumChatFormatting.RED + data.getSwordLevel()));
        GuiIngameStatsBox.createNew(widthSlot * 2 - 15, 30, iconGun, I18n.func_135052_a("skill.firearm"), (EnumChatFormatting.GRAY + "" + data.getGunSkill() + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + SkillManager.getRequiredSkill(data.getGunLevel())), (EnumChatFormatting.WHITE + "" + I18n.func_135052_a("skill.level") + " " + EnumChatFormatting.RED + data.getGunLevel()));
        GuiIngameStatsBox.createNew(widthSlot * 3 - 15, 30, iconShield, I18n.func_135052_a("skill.defence"), (EnumChatFormatting.GRAY + "" + data.getShieldSkill() + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + SkillManager.getRequiredSkill(data.getShieldLevel())), (EnumChatFormatting.WHITE + "" + I18n.func_135052_a("skill.level") + " " + EnumChatFormatting.RED + data.getShieldLevel()));

        // Second row at y = 110 puts medical in the middle column and humanity in the left one,
        // leaving the right slot empty.
        GuiIngameStatsBox.createNew(widthSlot * 2 - 15, 110, iconMedical, I18n.func_135052_a("skill.medical"), (EnumChatFormatting.GRAY + "" + data.getMedicalSkill() + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + SkillManager.getRequiredSkill(data.getMedicalLevel())), (EnumChatFormatting.WHITE + "" + I18n.func_135052_a("skill.level") + " " + EnumChatFormatting.RED + data.getMedicalLevel()));
        // Humanity differs from the others: it shows humanity level over total humanity instead of
        // a SkillManager threshold, and its last line is the short translated humanity text rather
        // than a number.
        GuiIngameStatsBox.createNew(widthSlot - 15, 110, iconHumanity, I18n.func_135052_a("skill.humanity"), (EnumChatFormatting.GRAY + "" + data.getHumanityLevel() + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + data.getTotalHumanity()), (EnumChatFormatting.WHITE + "" + I18n.func_135052_a("skill.level.humanity") + " " + EnumChatFormatting.RED + data.getHumanityInfo().getTranslatedTextShort()));

        // The note appears only when the clan list exists, has entries and its first entry is not
        // an empty string; it sits at y = 175 under the left-column humanity box.
        if (ClientVariables.givenClanMembers != null && !ClientVariables.givenClanMembers.isEmpty() && !ClientVariables.givenClanMembers.get(0).equals("")) {
            GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + I18n.func_135052_a("skill.humanity.clan"), widthSlot - fr.func_78256_a(I18n.func_135052_a("skill.humanity.clan"))/4, 175, 0.5, 1);
        }

        // These three lines are anchored to the bottom edge, 55, 50 and 45 above it, so they stay
        // 5 apart at any screen height.
        GuiUtils.drawTextScaled(EnumChatFormatting.RED + I18n.func_135052_a("skill.ui.leveling"), width / 2 - fr.func_78256_a(I18n.func_135052_a("skill.ui.leveling"))/4, height - 55, 0.5, 0);
        GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + I18n.func_135052_a("skill.ui.leveling.instruction1"), width / 2 - fr.func_78256_a(I18n.func_135052_a("skill.ui.leveling.instruction1"))/4, height - 50, 0.5, 0);
        GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + I18n.func_135052_a("skill.ui.leveling.instruction2"), width / 2 - fr.func_78256_a(I18n.func_135052_a("skill.ui.leveling.instruction2"))/4, height - 45, 0.5, 0);

    }

    /**
     * Float division, so 30 of 120 gives 25.0; a max of 0 yields Infinity, or NaN when input is
     * also 0, rather than an exception.
     */
    public float calculatePercentage(float input, float max)
    {
        return input * 100 / max;
    }

}
