package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.particle.ParticleEffects;

/**
 * Server to client: spawn the particle named (as ParticleEffects knows it: "Blood", "GroundBlood",
 * "Embers") at a place. The client shows it only within ParticleEffects' range of its view.
 */
public class Message_Particle implements IMessage {

	public String name;
	public double x;
	public double y;
	public double z;

	public Message_Particle() {}

	public Message_Particle(String givenName, double givenX, double givenY, double givenZ) {
		this.name = givenName;
		this.x = givenX;
		this.y = givenY;
		this.z = givenZ;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.name = ByteBufUtils.readUTF8String(buf);
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, name);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	public static class Handler implements IMessageHandler<Message_Particle, IMessage> {

		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Particle message, MessageContext ctx) {
			ParticleEffects.spawnParticle(message.name, message.x, message.y, message.z, 0.0D, 0.0D, 0.0D);
			return null;
		}

	}

}
