/*
 * Draws a dark box at the left edge at height y, holding an icon and the player's bottle cap
 * count, sized to fit the count's text.
 */
package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class GuiIngameCurrencyBox{

	public static void createNew(int y, ResourceLocation resourceLocation) {
		
	
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer fr = mc.field_71466_p;

		CommonPlayerData data = CommonPlayerData.get(mc.field_71439_g);
		
		// The width is 18 plus the text width of the count, so the box grows with the number of
		// digits. The text starts at x 17, just right of the 16 px icon.
		GuiUtils.drawRectWithShadow2(0, y, 18 + fr.func_78256_a("" + data.getBottleCaps()), 10, Color.black, 100);
		GuiUtils.drawImage(0 + 0, y - 2, resourceLocation, 16, 16);
		GuiUtils.drawTextScaled(EnumChatFormatting.YELLOW + "" + data.getBottleCaps(), 17, y + 2, 1.0, 0);
	}
}
