package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/**
 * A screen that keeps embedded containers (scrollers, the player model): it inits them when
 * added, draws them under its buttons and hands them the mouse. Re-init empties the list.
 */
public class GuiCustomScreen extends GuiScreen {

	public interface Container {
		void initGui();

		void drawScreen(int mouseX, int mouseY, float partialTicks);

		void mouseClicked(int mouseX, int mouseY, int mouseButton);

		void mouseReleased(int mouseX, int mouseY);
	}

	private final List<Container> containers = new ArrayList<Container>();

	public void addContainer(Container container) {
		if(!containers.contains(container)) {
			containers.add(container);
		}
		container.initGui();
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		containers.clear();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for(Container container : containers) {
			container.drawScreen(mouseX, mouseY, partialTicks);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		for(Container container : new ArrayList<Container>(containers)) {
			container.mouseClicked(mouseX, mouseY, mouseButton);
		}
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if(state != -1) {
			for(Container container : containers) {
				container.mouseReleased(mouseX, mouseY);
			}
		}
		super.func_146286_b(mouseX, mouseY, state);
	}
}
