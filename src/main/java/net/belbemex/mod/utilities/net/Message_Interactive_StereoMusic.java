package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

/**
 * Server to client: the stereo at x, y, z starts its music. The sound is placed at the stereo, so
 * only players near it hear it.
 */
public class Message_Interactive_StereoMusic implements IMessage {
	
	/** The music playing on this client, by the stereo's "x/y/z"; Message_Interactive_StereoMusic_Stop ends it. */
	static final Map<String, PositionedSoundRecord> playing = new HashMap<String, PositionedSoundRecord>();
	
	public int x, y, z;
	
	public Message_Interactive_StereoMusic() {}
	
	public Message_Interactive_StereoMusic(int x, int y, int z) {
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
	
	public static class Handler implements IMessageHandler<Message_Interactive_StereoMusic, IMessage> {
		
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Interactive_StereoMusic message, MessageContext ctx) {
			String place = message.x + "/" + message.y + "/" + message.z;
			SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
			// Started again, the music restarts instead of playing twice.
			if (playing.containsKey(place)) {
				soundHandler.func_147683_b(playing.get(place));
			}
			PositionedSoundRecord music = new PositionedSoundRecord(new ResourceLocation("deci:block.stereo.music"), 1.0F, 1.0F, message.x + 0.5F, message.y + 0.5F, message.z + 0.5F);
			playing.put(place, music);
			soundHandler.func_147682_a(music);
			return null;
		}
		
	}
	
}
