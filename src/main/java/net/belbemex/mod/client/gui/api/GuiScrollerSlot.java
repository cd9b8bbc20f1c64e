package net.belbemex.mod.client.gui.api;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * One row of a GuiScroller. The scroller sets posX/posY as it scrolls and moves the row's
 * buttons along with it, so init places buttons relative to the current posX/posY.
 */
public abstract class GuiScrollerSlot {

	public GuiScroller scroller;
	public int posX;
	public int posY;
	public List<GuiButton> buttons = new ArrayList<GuiButton>();

	/**
	 * Builds the row's buttons; overriders call this first, which drops the old ones.
	 */
	protected void init() {
		buttons.clear();
	}

	protected <T extends GuiButton> T addButton(T button) {
		buttons.add(button);
		return button;
	}

	public boolean isHovered(int mouseX, int mouseY) {
		return scroller.isInside(mouseX, mouseY) && mouseX >= posX && mouseX < posX + scroller.slotWidth() && mouseY >= posY && mouseY < posY + height();
	}

	/**
	 * Called for every visible row on a click.
	 */
	public void clicked(int mouseX, int mouseY) {
	}

	public void doRender(int mouseX, int mouseY) {
		GuiUtils.drawRectWithShadow2(posX, posY, scroller.slotWidth(), height() - 2, Color.black, 120);
		if(scroller.selected == this || isHovered(mouseX, mouseY)) {
			GuiUtils.drawRect(posX, posY, scroller.slotWidth(), height() - 2, "0xFFFFFF", 0.15F);
		}
		for(GuiButton button : buttons) {
			button.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		}
	}

	protected void actionPerformed(GuiButton button) {
	}

	protected int height() {
		return 30;
	}

	public boolean canSelect() {
		return true;
	}

	void moveTo(int x, int y) {
		for(GuiButton button : buttons) {
			button.field_146128_h += x - posX;
			button.field_146129_i += y - posY;
		}
		posX = x;
		posY = y;
	}
}
