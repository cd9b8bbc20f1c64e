package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;

/**
 * A piece of the requested screenshot, client to server; last marks the final piece.
 */
public class Message_Screenshot_Response implements IMessage {

	/**
	 * A client's packet may carry at most 32767 bytes.
	 */
	public static final int PIECE_SIZE = 30000;

	public byte[] data;
	public boolean last;

	public Message_Screenshot_Response() {}

	public Message_Screenshot_Response(byte[] data, boolean last) {
		this.data = data;
		this.last = last;
	}

	/**
	 * Sends an encoded picture (PNG or JPEG) to the server in pieces.
	 */
	public static void send(byte[] image) {
		int start = 0;
		do {
			int end = Math.min(image.length, start + PIECE_SIZE);
			Decimation.mainNetworkChannel.sendToServer(new Message_Screenshot_Response(Arrays.copyOfRange(image, start, end), end == image.length));
			start = end;
		} while (start < image.length);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		last = buf.readBoolean();
		data = new byte[buf.readInt()];
		buf.readBytes(data);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(last);
		buf.writeInt(data.length);
		buf.writeBytes(data);
	}

	public static final class Handler implements IMessageHandler<Message_Screenshot_Response, IMessage> {
		@Override
		public IMessage onMessage(Message_Screenshot_Response message, MessageContext ctx) {
			ScreenshotUploadTracker tracker = ScreenshotUploadTracker.get(ctx.getServerHandler().field_147369_b);
			if (tracker != null) tracker.onPiece(message.data, message.last);
			return null;
		}
	}

}
