package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;

/**
 * The looted block's position: the client plays the loot animation towards it.
 */
public class Message_LootAnimation implements IMessage {

	public int x;
	public int y;
	public int z;

	public Message_LootAnimation() {}

	public Message_LootAnimation(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}

	public static class Handler implements IMessageHandler<Message_LootAnimation, IMessage> {

		@Override
		public IMessage onMessage(Message_LootAnimation message, MessageContext ctx) {
			Decimation.proxy.handleLootAnimation(message);
			return null;
		}

	}

}
