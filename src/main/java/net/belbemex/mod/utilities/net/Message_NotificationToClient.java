package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.notifications.NotificationManager;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * Shows a notification on the client whose player has the entity id (every client for 0).
 */
public class Message_NotificationToClient implements IMessage {

	public int entityID;
	public String title;
	public String text;
	public String texture;
	
	public Message_NotificationToClient() {}
	
	public Message_NotificationToClient(int getEntityID, String getTitle, String getText, String getTexture) {
		this.entityID = getEntityID;
		this.title = getTitle;
		this.text = getText;
		this.texture = getTexture;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
		this.title = ByteBufUtils.readUTF8String(buf);
		this.text = ByteBufUtils.readUTF8String(buf);
		this.texture = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, title);
		ByteBufUtils.writeUTF8String(buf, text);
		ByteBufUtils.writeUTF8String(buf, texture);
	}
	
	public static class Handler implements IMessageHandler<Message_NotificationToClient, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_NotificationToClient message, MessageContext ctx) {
			if (message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID == 0) {
				NotificationManager.triggerNotification(message.title, message.text, new ResourceLocation(message.texture));
			}
			return null;
		}
		
	}
	
}
