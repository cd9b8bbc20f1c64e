package net.belbemex.mod.client.client_events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientEnvironmentEffects;
import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.ingame.GuiIngameStats;
import net.belbemex.mod.client.gui.ingame.GuiIngameStatsPage;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Options;
import net.belbemex.mod.utilities.InventoryPersistence;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.net.Message_Corpse;
import net.belbemex.mod.utilities.net.Message_Screenshot_Request;
import net.belbemex.mod.utilities.net.Message_Screenshot_Response;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The client's own events: the mod's title, options and inventory screens, the HUD, and the client and
 * render ticks.
 */
public class ClientEvents {

	public static float renderTickTime;

	/**
	 * Extra offsets of the gun in first person; RenderGun adds them.
	 */
	public static float offGun, offGunY;

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		// The pause menu, through which the player leaves a world, saves what the player wears for
		// the menu's model.
		if(event.gui instanceof GuiIngameMenu) {
			InventoryPersistence.persistInventory(ClientProxy.configDir, mc.field_71439_g);
		}
		if(event.gui instanceof GuiMainMenu && !ClientVariables.disableMainMenu) {
			event.gui = new Gui_Menu_Home();
		}
		// The options screen, from the menu or in game, gets the update and config-reload buttons.
		if(event.gui instanceof GuiOptions && !(event.gui instanceof Gui_Menu_Options)) {
			event.gui = new Gui_Menu_Options(mc.field_71462_r, mc.field_71474_y);
		}
		// The inventory key asks the server for the mod's inventory (GUI 2, Message_Corpse's -1000).
		if(event.gui instanceof GuiInventory) {
			event.setCanceled(true);
			Decimation.mainNetworkChannel.sendToServer(new Message_Corpse(mc.field_71439_g.func_145782_y(), -1000));
		}
	}

	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
		if(event.type != RenderGameOverlayEvent.ElementType.ALL) return;
		GuiIngameStats.instance().draw();
		if(ClientVariables.ingameStats) {
			GuiIngameStatsPage.instance().draw();
		}
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if(event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();

		ClientVariables.swing++;
		Scheduler.client().tick();
		((ClientProxy) Decimation.proxy).lootAnimationTracker.tick();
		if(mc.field_71439_g != null) {
			ClientEnvironmentEffects.check(mc.field_71439_g);
		}

		// The request sets 2, so the picture is taken on the second tick after it, once a frame
		// with the GUI shown has been drawn.
		if(Message_Screenshot_Request.doingScreenshot > 0 && --Message_Screenshot_Request.doingScreenshot == 0) {
			sendScreenshot(mc);
		}
	}

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) {
		renderTickTime = event.renderTickTime;
		if(event.phase == TickEvent.Phase.END) {
			((ClientProxy) Decimation.proxy).lootAnimationTracker.render(event.renderTickTime);
		}
	}

	/**
	 * Reads the window's pixels and sends them to the server as a JPEG.
	 */
	private static void sendScreenshot(Minecraft mc) {
		int width = mc.field_71443_c;
		int height = mc.field_71440_d;
		IntBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		GL11.glReadPixels(0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);

		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// GL's rows run from the bottom up.
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				image.setRGB(x, height - 1 - y, pixels.get(y * width + x));
			}
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "jpg", out);
		} catch(IOException e) {
			e.printStackTrace();
			return;
		}
		Message_Screenshot_Response.send(out.toByteArray());
	}
}
