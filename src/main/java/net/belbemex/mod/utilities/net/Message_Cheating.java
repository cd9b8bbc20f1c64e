/*
 * Carries a client's anticheat report to the server and acts on it there. The client fills in the
 * flag, its entity id and a summed size of its mods folder, and toBytes and fromBytes keep the
 * same field order: boolean, int, long. The handler checks only on a server side that has
 * additional mods disallowed. It kicks a player who reports the flag unless they are found in the
 * server's op list. It then sums the server's own mods folder and kicks on a size mismatch, again
 * sparing ops. kickPlayer disconnects the player with that entity id, showing a red header and the
 * given text.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.File;

import net.belbemex.mod.server.ServerVariables;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class Message_Cheating implements IMessage {

	public boolean isCheating;
	public int entityID;
	/**
	 * Sum in bytes of the plain files directly inside the sender's mods folder, with subfolders
	 * not counted; Message_Cheating_Request adds a fixed offset before sending it.
	 */
	public long directorySize;
	
	public Message_Cheating() {}
	
	public Message_Cheating(boolean isCheating, int getEntityID, long size) {
		this.isCheating = isCheating;
		this.entityID = getEntityID;
		directorySize = size;
	}
	
	/* Kick given player. */
	public static void kickPlayer(int entityID, World theWorld, String message) {
		((EntityPlayerMP)theWorld.func_73045_a(entityID)).field_71135_a.func_147360_c(EnumChatFormatting.RED + "Decimation Anticheat\n" + EnumChatFormatting.WHITE + message);
	}
	
	@Override
    public void toBytes(ByteBuf out) {
		// Must match fromBytes field for field; reordering either side shifts the reads and
		// corrupts all three values.
		out.writeBoolean(isCheating);
        out.writeInt(entityID);
        out.writeLong(directorySize);
    }
	
	@Override
    public void fromBytes(ByteBuf in) {
		isCheating = in.readBoolean();
        entityID = in.readInt();
        directorySize = in.readLong();
    }
	
	public static class Handler implements IMessageHandler<Message_Cheating, IMessage> {
    
        @Override
        public IMessage onMessage(Message_Cheating message, MessageContext ctx) {
        	MinecraftServer server = MinecraftServer.func_71276_C();
        	/* Anti-cheat security system. */
        	if (FMLCommonHandler.instance().getSide().isServer() && !ServerVariables.allowAdditionalMods) {
        		/* Main player. */
	        	EntityPlayerMP thePlayer = ctx.getServerHandler().field_147369_b;
	        	/* Check against cheating against mods. */
	        	if (message.isCheating && server.func_71203_ab().func_152603_m().func_152700_a(thePlayer.getDisplayName()) == null) {
	        		// Passes the sender's own entity id and world, so kickPlayer looks up this
	        		// same player.
	        		kickPlayer(thePlayer.func_145782_y(), thePlayer.field_70170_p, "You've been kicked for using additional mods!"
	        				+ '\n' + EnumChatFormatting.GREEN + "New Update Out?" + EnumChatFormatting.WHITE + "\n You can Force Update from the Options menu!");
	        	}
	        	/* Check against user for having a differently sized directory than us. */
	        	File folder = new File("mods/");
	        	// Only the server's own folder is summed here, in the same way as on the client,
	        	// so that both totals are comparable.
	        	File[] listOfFiles = folder.listFiles();
	        	long myDirectorySize = 0;
	    		// Calculate size of a directory
	    		for (int i = 0; i < listOfFiles.length; i++) {
	    			if (listOfFiles[i].isFile()) {
	    				myDirectorySize += listOfFiles[i].length();
	    			}
	    		}
	        	/* Check against mod directory replacer. */
	    		if (message.directorySize != myDirectorySize && message.directorySize != myDirectorySize + 1636995) {
	    			// Reached only when the reported size equals neither the server's sum nor that
	    			// sum plus 1636995, the same offset the request handler adds; e.g. a server
	    			// sum of 1000 accepts 1000 or 1637995 and treats anything else as modified.
	    			if (MinecraftServer.func_71276_C().func_71203_ab().func_152603_m().func_152700_a(thePlayer.func_70005_c_()) == null) {
		    			kickPlayer(thePlayer.func_145782_y(), thePlayer.field_70170_p, "You've been kicked for having modified files!" + '\n'
		    					+ EnumChatFormatting.GREEN + "New Update Out?" + EnumChatFormatting.WHITE + "\n You can Force Update from the Options menu!");
	    			} else {
	    				// Ops with a mismatched folder are logged here instead of being kicked.
	    				System.out.println("Did not kick " + thePlayer.getDisplayName() + "! (User is Opped)");
	    			}
	    		}
        	}
        	// Null means no reply message is sent back.
        	return null;
        }
    }

}
