/*
 * Sends one safe zone to clients as the target ID followed by six ints, lowest corner then
 * highest. ZoneManager.refreshZones sends these after Message_DeleteSafeZones has emptied the
 * client list, and each handler call appends one box to givenSafeZoneCoordinates.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.ClientVariables;
import net.minecraft.client.Minecraft;

/**
 * One zone: its lowest and highest corner, {minX, minY, minZ, maxX, maxY, maxZ}.
 */
public class Message_GetSafeZones implements IMessage {

	public int entityID;
	/**
	 * Filled in place by fromBytes on the receiving side, since the no-argument constructor leaves
	 * it as created here.
	 */
	public int[] zone = new int[6];
	
	public Message_GetSafeZones() {
		this.entityID = 0;
	}
	
	public Message_GetSafeZones(int getEntityID, int[] getZone) {
		this.entityID = getEntityID;
		// The array passed in replaces the default one without a copy, and must have at least six
		// entries for toBytes.
		this.zone = getZone;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
		for (int i = 0; i < 6; i++) {
			this.zone[i] = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
		for (int i = 0; i < 6; i++) {
			buf.writeInt(zone[i]);
		}
	}
	
	public static class Handler implements IMessageHandler<Message_GetSafeZones, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_GetSafeZones message, MessageContext ctx) {
			// Appends this message's array to the list when the ID is 0 or matches the local
			// player's entity ID.
			if (message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID == 0) {
				ClientVariables.givenSafeZoneCoordinates.add(message.zone);
			}
			return null;
		}
		
	}

}
