package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.util.ResourceLocation;

public class GuiIngameStatsBox{

	/**
	 * Draws one box of the stats page at x, y: a shadowed 90x70 box, a 16x16 icon in its top left
	 * with the title beside it, then the value and the level below.
	 */
	public static void createNew(int x, int y, ResourceLocation icon, String title, String value, String level) {
		GuiUtils.drawRectWithShadow2(x, y, 90, 70, Color.black, 150);
		GuiUtils.drawImage(x + 3, y + 3, icon, 16, 16);
		GuiUtils.drawTextScaled(title, x + 22, y + 7, 1.0, 1);
		GuiUtils.drawTextScaled(value, x + 5, y + 32, 1.0, 1);
		GuiUtils.drawTextScaled(level, x + 5, y + 48, 1.0, 1);
	}
}
