package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.belbemex.mod.client.gui.ingame.screenshot.GuiScreenshotView;
import net.belbemex.mod.utilities.Scheduler;
import net.minecraft.client.Minecraft;

/**
 * A player's screenshot, server to client: the client shows it.
 */
public class Message_Screenshot_Display implements IMessage {

	public byte[] image;

	public Message_Screenshot_Display() {}

	public Message_Screenshot_Display(byte[] image) {
		this.image = image;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		image = new byte[buf.readInt()];
		buf.readBytes(image);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(image.length);
		buf.writeBytes(image);
	}

	public static final class Handler implements IMessageHandler<Message_Screenshot_Display, IMessage> {
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Screenshot_Display message, MessageContext ctx) {
			try {
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(message.image));
				// The view makes a texture, so it opens on the client thread.
				if (image != null) Scheduler.client().execute(() -> Minecraft.func_71410_x().func_147108_a(new GuiScreenshotView(image)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

}
