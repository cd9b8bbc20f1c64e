package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;

/**
 * A client asks for a sound; the server hands it to every client as Message_PlaySound.
 */
public class Message_PlaySound_Request implements IMessage {

	public String sound;

	public Message_PlaySound_Request() {}

	public Message_PlaySound_Request(String givenSound) {
		this.sound = givenSound;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.sound = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, sound);
	}

	public static class Handler implements IMessageHandler<Message_PlaySound_Request, IMessage> {

		@Override
		public IMessage onMessage(Message_PlaySound_Request message, MessageContext ctx) {
			Decimation.mainNetworkChannel.sendToAll(new Message_PlaySound(0, message.sound));
			return null;
		}
	}
}
