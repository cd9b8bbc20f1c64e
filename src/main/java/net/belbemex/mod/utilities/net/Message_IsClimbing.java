package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.CommonPlayerData;

/**
 * The client's player started (true) or stopped climbing (CommonPlayerData.playerCanClimb). The
 * server shows it as gesture 4, which plays the climb sound and shows the climb to others.
 */
public class Message_IsClimbing implements IMessage {

	public boolean climbing;

	public Message_IsClimbing() {}

	public Message_IsClimbing(boolean givenClimbing) {
		this.climbing = givenClimbing;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.climbing = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(climbing);
	}

	public static class Handler implements IMessageHandler<Message_IsClimbing, IMessage> {

		@Override
		public IMessage onMessage(Message_IsClimbing message, MessageContext ctx) {
			CommonPlayerData data = CommonPlayerData.get(ctx.getServerHandler().field_147369_b);
			if (message.climbing) {
				data.setGesture(4);
			} else if (data.getGesture() == 4) {
				data.setGesture(0);
			}
			return null;
		}
	}
}
