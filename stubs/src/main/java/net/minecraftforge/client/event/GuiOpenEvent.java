// Stand-in for Forge's net.minecraftforge.client.event.GuiOpenEvent (a screen is about to open; handlers may swap or cancel it).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

@Cancelable
public class GuiOpenEvent extends Event {
	public GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui) {
		this.gui = gui;
	}
}
