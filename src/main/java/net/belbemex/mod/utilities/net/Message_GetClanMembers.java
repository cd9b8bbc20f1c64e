/*
 * Delivers one clan member's name to a client as an int target ID followed by a UTF-8 string, in
 * that order on both sides. The handler appends the name to ClientVariables.givenClanMembers.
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
import net.minecraft.client.Minecraft;

public class Message_GetClanMembers implements IMessage {

	public int entityID;
	public String name;
	
	/**
	 * Leaves name unset; fromBytes supplies it when the message arrives.
	 */
	public Message_GetClanMembers() {
		this.entityID = 0;
	}
	
	public Message_GetClanMembers(int getEntityID, String getName) {
		this.entityID = getEntityID;
		this.name = getName;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
		this.name = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, name);
	}
	
	public static class Handler implements IMessageHandler<Message_GetClanMembers, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_GetClanMembers message, MessageContext ctx) {
			// With ID 0 every client takes the name, otherwise only the one whose player has that
			// ID. Nothing here clears the collection, so names pile up across messages.
			if (message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID == 0) {
				ClientVariables.givenClanMembers.add(message.name);
			}
			return null;
		}
		
	}
	
}
