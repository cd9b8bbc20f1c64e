package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

/**
 * Asks the client to take a screenshot.
 *
 */
public class Message_Screenshot_Request implements IMessage {
	
	public static int doingScreenshot=0;

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	public static final class Handler implements IMessageHandler<Message_Screenshot_Request, IMessage> {
		@Override
		public IMessage onMessage(Message_Screenshot_Request message, MessageContext ctx) {
			if(FMLCommonHandler.instance().getSide().isServer()) return null;
			doingScreenshot=2;
			Minecraft.func_71410_x().field_71474_y.field_74319_N=false;
			return null;
		}
	}

}
