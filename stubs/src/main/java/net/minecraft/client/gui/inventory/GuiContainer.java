// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiContainer (a screen over a container whose slots take clicks).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	public void func_73866_w_() {
		super.func_73866_w_();
		field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (Object o : field_147002_h.field_75151_b) {
			Slot s = (Slot) o;
			field_146296_j.func_77015_a(field_146289_q, field_146297_k.field_71446_o, s.func_75211_c(), field_147003_i + s.field_75223_e, field_147009_r + s.field_75221_f);
			field_146296_j.func_77021_b(field_146289_q, field_146297_k.field_71446_o, s.func_75211_c(), field_147003_i + s.field_75223_e, field_147009_r + s.field_75221_f);
		}
		func_146979_b(mouseX, mouseY);
		Slot hovered = slotAt(mouseX, mouseY);
		// Tooltip lines all go at one point here, unlike Minecraft, which draws them in a box, one
		// under another.
		if (field_146297_k.field_71439_g.field_71071_by.func_70445_o() == null && hovered != null && hovered.func_75216_d())
			for (String line : hovered.func_75211_c().func_82840_a(field_146297_k.field_71439_g, field_146297_k.field_71474_y.field_82882_x)) field_146289_q.func_78261_a(line, mouseX + 12, mouseY - 12, -1);
	}

	protected void func_146979_b(int mouseX, int mouseY) {}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	/** The slot whose 16x16 square holds the point, or null. */
	private Slot slotAt(int x, int y) {
		for (Object o : field_147002_h.field_75151_b) {
			Slot s = (Slot) o;
			int sx = x - field_147003_i - s.field_75223_e, sy = y - field_147009_r - s.field_75221_f;
			if (sx >= -1 && sy >= -1 && sx < 17 && sy < 17) return s;
		}
		return null;
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) {
		super.func_73864_a(mouseX, mouseY, button);
		Slot s = slotAt(mouseX, mouseY);
		boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
		// Only plain and shift clicks are sent here, unlike Minecraft, which also handles
		// drag-splitting, double clicks and hotbar keys.
		if (s != null || outside) field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, s != null ? s.field_75222_d : -999, button, func_146271_m() ? 1 : 0, field_146297_k.field_71439_g);
	}

	protected void func_73869_a(char character, int key) {
		// Only Esc closes the screen here, unlike Minecraft, where the inventory key also does.
		if (key == Keyboard.KEY_ESCAPE) field_146297_k.field_71439_g.func_71053_j();
	}

	public void func_146281_b() {
		if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
	}

	public boolean func_73868_f() {
		return false;
	}
}
