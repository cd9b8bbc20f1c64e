package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class Buttons {

	/**
	 * Presses every button under the mouse the way a screen does: the click sound, then the
	 * action.
	 */
	public static void click(Collection<GuiButton> buttons, int mouseX, int mouseY, Consumer<GuiButton> action) {
		Minecraft mc = Minecraft.func_71410_x();
		// A copy, so an action may rebuild the buttons.
		for(GuiButton button : new ArrayList<GuiButton>(buttons)) {
			if(button.func_146116_c(mc, mouseX, mouseY)) {
				button.func_146113_a(mc.func_147118_V());
				action.accept(button);
			}
		}
	}
}
