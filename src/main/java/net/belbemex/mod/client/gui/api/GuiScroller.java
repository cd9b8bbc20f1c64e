/*
 * Holds either rows or wrapped text lines, and each setter empties both and resets scroll and
 * selection. Each drawScreen folds the wheel and any bar drag into scroll, then place clamps it
 * and restacks the rows before anything is drawn. A left click on the bar starts a drag that
 * mouseReleased ends, and any other click goes to the visible rows.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Mouse;

/**
 * A scrolling box of rows (GuiScrollerSlot) or of text lines. It scrolls with the mouse wheel or
 * by dragging the bar on its right; only rows that fit inside the box are drawn and clicked.
 */
public class GuiScroller implements GuiCustomScreen.Container {

	/**
	 * Pixel width of the bar at the right edge; rows and wrapped text stop short of it.
	 */
	private static final int BAR = 6;

	public int posX;
	public int posY;
	public int width;
	public int height;
	public final GuiCustomScreen parent;
	public GuiScrollerSlot selected;

	private List<GuiScrollerSlot> slots = new ArrayList<GuiScrollerSlot>();
	private List<String> lines = new ArrayList<String>();
	private int scroll;
	private boolean dragging;

	public GuiScroller(int id, int x, int y, int width, int height, GuiCustomScreen parent) {
		this.posX = x;
		this.posY = y;
		this.width = width;
		this.height = height;
		this.parent = parent;
	}

	public void setSlotList(Iterator<? extends GuiScrollerSlot> list) {
		slots = new ArrayList<GuiScrollerSlot>();
		lines = new ArrayList<String>();
		while(list.hasNext()) {
			GuiScrollerSlot slot = list.next();
			slot.scroller = this;
			slot.init();
			slots.add(slot);
		}
		selected = null;
		scroll = 0;
		place();
	}

	/**
	 * Shows the text, wrapped to the box; "&" followed by a colour or style code works as "§".
	 */
	public void setTextList(List<String> text) {
		FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
		slots = new ArrayList<GuiScrollerSlot>();
		lines = new ArrayList<String>();
		for(String line : text) {
			// Wraps to width - BAR - 8, leaving 4 pixels on each side, so width 200 gives 186;
			// "&aHi" becomes "§aHi".
			lines.addAll(fr.func_78271_c(line.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1"), width - BAR - 8));
		}
		selected = null;
		scroll = 0;
	}

	public boolean isInside(int mouseX, int mouseY) {
		return mouseX >= posX && mouseX < posX + width && mouseY >= posY && mouseY < posY + height;
	}

	public int slotWidth() {
		return width - BAR;
	}

	private int contentHeight() {
		// Text lines take 10 pixels each plus a 4 pixel top margin. Five 30-pixel rows and no text
		// give 154, so maxScroll in a box 100 high is 54.
		int total = lines.size() * 10 + 4;
		for(GuiScrollerSlot slot : slots) {
			total += slot.height();
		}
		return total;
	}

	private int maxScroll() {
		return Math.max(0, contentHeight() - height);
	}

	private void place() {
		scroll = Math.max(0, Math.min(scroll, maxScroll()));
		int y = posY - scroll;
		for(GuiScrollerSlot slot : slots) {
			slot.moveTo(posX, y);
			y += slot.height();
		}
	}

	private boolean visible(int y, int h) {
		// A row must lie wholly inside the box; a row cut by an edge is neither drawn nor clicked.
		return y >= posY && y + h <= posY + height;
	}

	@Override
	public void initGui() {
		dragging = false;
		place();
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// The wheel delta is read every frame, so movement outside the box is used up and dropped.
		// Each notch moves 15 pixels, and a positive delta moves up.
		int wheel = Mouse.getDWheel();
		if(wheel != 0 && isInside(mouseX, mouseY)) {
			scroll -= Integer.signum(wheel) * 15;
		}
		if(dragging) {
			// Maps the cursor's height in the box to scroll: 50 pixels down in a box 100 high with
			// maxScroll 54 gives 27.
			scroll = (mouseY - posY) * maxScroll() / Math.max(1, height);
		}
		place();

		GuiUtils.drawRectWithShadow2(posX, posY, width, height, Color.black, 100);
		for(GuiScrollerSlot slot : slots) {
			if(visible(slot.posY, slot.height())) {
				slot.doRender(mouseX, mouseY);
			}
		}
		FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
		for(int i = 0; i < lines.size(); i++) {
			int y = posY + 4 + i * 10 - scroll;
			if(visible(y, 9)) {
				fr.func_78261_a(lines.get(i), posX + 4, y, 0xFFFFFF);
			}
		}

		if(maxScroll() > 0) {
			int content = contentHeight();
			// The thumb's share of the bar is the box's share of the content, at least 10 pixels:
			// 100*100/154 gives 64, and at scroll 27 its top sits 27*36/54 = 18 pixels down.
			int thumb = Math.max(10, height * height / content);
			GuiUtils.drawRectWithShadow2(posX + width - BAR, posY, BAR, height, Color.black, 200);
			GuiUtils.drawRectWithShadow2(posX + width - BAR, posY + scroll * (height - thumb) / maxScroll(), BAR, thumb, Color.gray, 255);
		}
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if(mouseButton != 0) return;
		if(maxScroll() > 0 && isInside(mouseX, mouseY) && mouseX >= posX + width - BAR) {
			dragging = true;
			return;
		}
		// Loops over a copy so that changes a click makes to the slot list don't disturb the loop;
		// every visible row gets clicked, hovered or not.
		for(GuiScrollerSlot slot : new ArrayList<GuiScrollerSlot>(slots)) {
			if(visible(slot.posY, slot.height())) {
				if(slot.canSelect() && slot.isHovered(mouseX, mouseY)) {
					selected = slot;
				}
				slot.clicked(mouseX, mouseY);
			}
		}
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY) {
		dragging = false;
	}
}
