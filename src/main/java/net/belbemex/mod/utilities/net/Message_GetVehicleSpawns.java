/*
 * Sends a vehicle spawn position as a single UTF-8 string, with no entity ID, so every client that
 * receives it applies it.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.ClientVariables;

/**
 * The server's first vehicle spawn as "x/y/z"; the client keeps the latest one.
 */
public class Message_GetVehicleSpawns implements IMessage {

	public String coordinates;
	
	public Message_GetVehicleSpawns() {
		// Starts with an empty string until fromBytes replaces it on arrival.
		this.coordinates = "";
	}
	
	public Message_GetVehicleSpawns(String givenCoordinates) {
		this.coordinates = givenCoordinates;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.coordinates = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, coordinates);
	}
	
	public static class Handler implements IMessageHandler<Message_GetVehicleSpawns, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_GetVehicleSpawns message, MessageContext ctx) {
			// Each message overwrites givenVehicleSpawn, so of several received only the last is
			// kept; the string is stored as received, not parsed.
			ClientVariables.givenVehicleSpawn = message.coordinates;
			return null;
		}
		
	}

}
