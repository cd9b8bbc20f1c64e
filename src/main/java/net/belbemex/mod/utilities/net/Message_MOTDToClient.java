package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientMOTDManager;
import net.belbemex.mod.server.ServerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Carries the server's MOTD image to the client whose player has the entity id, which then
 * opens the MOTD screen (GUI 5).
 */
public class Message_MOTDToClient implements IMessage {

	public int entityID;
	public String motdImage;
	
	public Message_MOTDToClient() {}
	
	public Message_MOTDToClient(int getEntityID) {
		this.entityID = getEntityID;
		this.motdImage = ServerVariables.serverMOTDImage;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
		this.motdImage = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, motdImage);
	}
	
	public static class Handler implements IMessageHandler<Message_MOTDToClient, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_MOTDToClient message, MessageContext ctx) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (message.entityID == player.func_145782_y() || message.entityID == 0) {
				ClientMOTDManager.setNewMOTD(message.motdImage);
				player.openGui(Decimation.instance, 5, player.field_70170_p, 0, 0, 0);
			}
			return null;
		}
		
	}
	
}
