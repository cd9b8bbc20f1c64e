package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;

/**
 * Server to client: the stereo at x, y, z is gone, so its music stops.
 */
public class Message_Interactive_StereoMusic_Stop implements IMessage {
	
	public int x, y, z;
	
	public Message_Interactive_StereoMusic_Stop() {}
	
	public Message_Interactive_StereoMusic_Stop(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}
	
	public static class Handler implements IMessageHandler<Message_Interactive_StereoMusic_Stop, IMessage> {
		
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Interactive_StereoMusic_Stop message, MessageContext ctx) {
			PositionedSoundRecord music = Message_Interactive_StereoMusic.playing.remove(message.x + "/" + message.y + "/" + message.z);
			if (music != null) {
				Minecraft.func_71410_x().func_147118_V().func_147683_b(music);
			}
			return null;
		}
		
	}
	
}
