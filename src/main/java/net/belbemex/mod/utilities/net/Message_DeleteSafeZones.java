/*
 * Clears the client's list of safe zones. refreshZones sends it to all clients with ID 0 ahead of
 * one Message_GetSafeZones per zone, so the list is emptied before it is refilled and zones no
 * longer in the file drop out.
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

public class Message_DeleteSafeZones implements IMessage {

	public int entityID;
	
	public Message_DeleteSafeZones() {
		this.entityID = 0;
	}
	
	public Message_DeleteSafeZones(int getEntityID) {
		this.entityID = getEntityID;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// fromBytes must read back exactly the single int that toBytes writes.
		this.entityID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
	}
	
	public static class Handler implements IMessageHandler<Message_DeleteSafeZones, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_DeleteSafeZones message, MessageContext ctx) {
			// The message is either addressed to everyone with 0 or to the client whose player has
			// this entity ID; other clients ignore it.
			if (message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID == 0) {
				if (ClientVariables.givenSafeZoneCoordinates.size() > 0) {
					ClientVariables.givenSafeZoneCoordinates.clear();
				}
			}
			return null;
		}
		
	}

}
