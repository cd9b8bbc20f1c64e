// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen (a screen: size, buttons, input handling).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	protected static RenderItem field_146296_j = new RenderItem();
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	public boolean field_146291_p;
	protected FontRenderer field_146289_q;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	protected void func_73869_a(char character, int key) {
		if (key == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) {
		if (button != 0) return;
		for (Object o : new ArrayList<Object>(field_146292_n)) {
			GuiButton b = (GuiButton) o;
			if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
				b.func_146113_a(field_146297_k.func_147118_V());
				func_146284_a(b);
			}
		}
	}

	/**
	 * Does nothing here, unlike Minecraft, which passes a left-button release to the button
	 * pressed last.
	 */
	protected void func_146286_b(int mouseX, int mouseY, int state) {}

	protected void func_146284_a(GuiButton button) {}

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {}

	public void func_146269_k() {
		while (Mouse.next()) func_146274_d();
		while (Keyboard.next()) func_146282_l();
	}

	/** Mouse events arrive in window pixels (origin bottom-left) and are turned into GUI coordinates. */
	public void func_146274_d() {
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		// No drag event is made, unlike Minecraft, where a moved pointer with a button held
		// reaches the screen's drag handler.
		if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
		else if (button != -1) func_146286_b(x, y, button);
	}

	public void func_146282_l() {
		if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_73876_c() {}

	public void func_146281_b() {}

	/**
	 * Draws no background here, unlike Minecraft's default dark or dirt background.
	 */
	public void func_146276_q_() {}

	public boolean func_73868_f() {
		return true;
	}

	public static boolean func_146271_m() {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	/** Host: the screen's buttons, for the launcher's report and clicks. */
	public List<?> buttons() {
		return field_146292_n;
	}
}
