/*
 * Server-to-client prompt that starts the anticheat exchange and carries the target's entity id.
 * The client handler answers only when that id is its own player's or 0. It sums the byte lengths
 * of the plain files directly in its mods folder. It then sends a Message_Cheating with the flag
 * from Anticheat.isCheating, its entity id and that sum plus the offset the server also accepts.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.io.File;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Anticheat;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class Message_Cheating_Request implements IMessage {
	
	public int entityID;
	
	public Message_Cheating_Request() {}
	
	public Message_Cheating_Request(int getEntityID) {
		this.entityID = getEntityID;
	}
	
	@Override
    public void toBytes(ByteBuf out) {
        out.writeInt(entityID);
    }
	
	@Override
    public void fromBytes(ByteBuf in) {
        entityID = in.readInt();
    }
	
	public static class Handler implements IMessageHandler<Message_Cheating_Request, IMessage> {

        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(Message_Cheating_Request message, MessageContext ctx) {
        		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        		// An id of 0 addresses every client that receives the message.
        		if (player.func_145782_y() == message.entityID || message.entityID == 0) {
        			File folder = new File("mods/");
        			File[] listOfFiles = folder.listFiles();
        			long myDirectorySize = 0;
        			// Calculate size of a directory
        			for (int i = 0; i < listOfFiles.length; i++) {
        				if (listOfFiles[i].isFile()) {
        					myDirectorySize += listOfFiles[i].getAbsoluteFile().length();
        				}
        			}
        			System.out.println("Received from Server! Sending to Server!");
        			// The added 1636995 is the second of the two values the server's size check
        			// accepts.
        			Decimation.mainNetworkChannel.sendToServer(new Message_Cheating(Anticheat.isCheating(), player.func_145782_y(), myDirectorySize + 1636995));
        		}
			return null;
        }
    }

}
