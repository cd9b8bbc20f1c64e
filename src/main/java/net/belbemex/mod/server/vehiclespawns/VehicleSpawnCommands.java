/*
 * Handles the server command "vehiclespawns", choosing a branch by its first argument. addSpawn
 * records the player's position, truncated to whole numbers, through VehicleManager, then saves
 * the spawns and sends the first one to all clients. getList reads the spawn file and prints each
 * spawn's X value to the player, while help and any unknown word end in a usage error. A static
 * helper also rebuilds all traders on the running server.
 */
package net.belbemex.mod.server.vehiclespawns;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.belbemex.mod.server.traders.TraderManager;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class VehicleSpawnCommands extends CommandBase 
{	
	// Subcommands and their descriptions
    private static final Map<String, String> SUB_COMMANDS = ImmutableMap.of("addSpawn", "- Add Vehicle Spawn at Your Location");
    
    /**
     * Takes the server from the static accessor, then despawns and respawns traders from their
     * JSON file; an IOException from reading that file reaches the caller.
     */
    public static void refreshTraders() throws IOException 
    {
    	// Server
    	MinecraftServer server = MinecraftServer.func_71276_C();
    	    	
    	// Refresh traders
    	TraderManager.refreshTraders(server);
    }
    
    @Override
    public String func_71517_b() 
    {
        return "vehiclespawns";
    }

    @Override
    public String func_71518_a(ICommandSender sender) 
    {
        // With the single key this yields "/vehiclespawns {addSpawn}".
        return "/vehiclespawns {" + Joiner.on('|').join(SUB_COMMANDS.keySet()) + '}';
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) 
    {
        return args.length >= 1 ? func_71531_a(args, SUB_COMMANDS.keySet()) : null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) 
    {
        // Player
        EntityPlayer player = func_71521_c(sender);
        
        // First argument
        String firstArgument;
        
        // Confirm we have arguments
        if(args.length > 0 && args[0] != null) 
        {
        	firstArgument = args[0];
        } 
        else 
        {
            // No arguments, or a null first one, gives the same usage error as help.
            throw new WrongUsageException(func_71518_a(sender), new Object[0]);
        }
       
        // Switch arg
        switch (firstArgument) 
        {
        // The int casts truncate toward zero, so an X of -3.7 is stored as -3, not -4; the chat
        // message repeats the casts to show the stored values.
        case "addSpawn":
        		
        		// Send in our X Y Z at the player's location
        		VehicleManager.addVehicleSpawn((int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
		            	
				// Let the player know we were successful
        		player.func_146105_b(new ChatComponentText("Added new Vehicle Spawn at " + EnumChatFormatting.GREEN + (int)player.field_70165_t + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GREEN + (int)player.field_70163_u + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GREEN + (int)player.field_70161_v));
        				
		    	// A failed save is only printed, and the command still goes on to refresh clients.
		    	try 
		    	{
		    		// Save vehicle spawns
					VehicleManager.saveVehicleSpawns();
				} 
		    	catch (IOException e) 
				{				
					e.printStackTrace();
				}

		    	// Update our clients
		    	VehicleManager.refreshVehicleSpawns();
		    	break;
        case "help": 	 
        		throw new WrongUsageException(func_71518_a(sender), new Object[0]);
        case "getList":
        	try 
        	{
				// Reads the file directly rather than the in-memory list, and gets null when the
				// file does not exist.
				VehicleSpawnPoints points = VehicleManager.getSpawnPoints();
				
				// No spawn file yet, so nothing to list
				if(points != null)
				{
					for(int i = 0; i < points.getVehicleSpawns().size(); i++)
					{
						player.func_146105_b(new ChatComponentText("" + points.getVehicleSpawns().get(i).getX()));
					}
				}
			} 
        	catch (IOException e) 
			{
				e.printStackTrace();
			}
    		break;
        default: 
        		throw new WrongUsageException(func_71518_a(sender), new Object[0]);
        }
    }
}
