/*
 * Empties the client's scary-zone list, so the Message_GetScaryZones that refreshZones sends next
 * rebuild it from the zone file. The message carries one int, the target entity ID.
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

public class Message_DeleteScaryZones implements IMessage {

	public int entityID;
	
	/**
	 * Needed so the channel can build an empty message and then fill it with fromBytes.
	 */
	public Message_DeleteScaryZones() {
		this.entityID = 0;
	}
	
	public Message_DeleteScaryZones(int getEntityID) {
		this.entityID = getEntityID;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
	}
	
	public static class Handler implements IMessageHandler<Message_DeleteScaryZones, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_DeleteScaryZones message, MessageContext ctx) {
			// 0 means every client; otherwise only the client whose own player's entity ID matches
			// clears its list.
			if (message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID == 0) {
				if (ClientVariables.givenScaryZoneCoordinates.size() > 0) {
					ClientVariables.givenScaryZoneCoordinates.clear();
				}
			}
			return null;
		}
		
	}

}
