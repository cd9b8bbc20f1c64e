package net.belbemex.mod.server.traders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import net.belbemex.mod.common.entity.living.EntityTrader_Ammunition;
import net.belbemex.mod.common.entity.living.EntityTrader_Armor;
import net.belbemex.mod.common.entity.living.EntityTrader_Backpack;
import net.belbemex.mod.common.entity.living.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.EntityTrader_Convenience;
import net.belbemex.mod.common.entity.living.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.EntityTrader_Fortification;
import net.belbemex.mod.common.entity.living.EntityTrader_Guns;
import net.belbemex.mod.common.entity.living.EntityTrader_HeavyGuns;
import net.belbemex.mod.common.entity.living.EntityTrader_Medical;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Keeps the trader list in decimation_traders.json in the working directory; every change rewrites
 * the whole file, and the world is brought in line by despawning and respawning all traders.
 */
public class TraderManager 
{	
	/**
	 * Returns our TraderList object which we can save/load.
	 * If no file is present, an empty one is created first.
	 */
	
	public static ObjectTraderList getTraderList() throws IOException
	{
		// A file to hold the trader list
		File traderFile = new File("decimation_traders.json");
		
		// Check to see if it exists, and if not, create one
		if(traderFile.exists() == false)
		{
			// A newly created file is empty, and Gson returns null for empty input, so the null
			// check below is what turns it into an empty list.
			traderFile.createNewFile();
		}
		
		// If traderFile exists, perform FileReader stuff
		if(traderFile.exists() == true)
		{
			ObjectTraderList theTraderList;

			// Read our file; it is closed even when the JSON cannot be parsed
			try (BufferedReader br = new BufferedReader(new FileReader(traderFile)))
			{
				// Create a new ObjectTraderList from the file
				theTraderList = new Gson().fromJson(br, ObjectTraderList.class);
			}

			// Check to see if the file held no trader list, and create an empty one if so
			if(theTraderList == null)
			{
				// Create a new ObjectTraderList
				theTraderList = new ObjectTraderList();
				
				// Empty traderList
				theTraderList.traderList = new ArrayList<ObjectTrader>();
			}
			
			// Never null here; an empty or missing file gives a list with no traders.
			return theTraderList;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Only appends to the saved file and does not spawn anything; the new trader appears after
	 * refreshTraders. The same position may be added more than once.
	 */
	public static void addNewTrader(int givenX, int givenY, int givenZ, EnumTraderType givenType) throws IOException
	{
		// Our GSON object
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		// Our traderList
		ObjectTraderList traderList = getTraderList();

		// Our trader
		ObjectTrader newTrader = new ObjectTrader();
		
		newTrader.traderPosX = givenX;
		newTrader.traderPosY = givenY;
		newTrader.traderPosZ = givenZ;
		newTrader.traderType = givenType;

		// Add new trader
		traderList.traderList.add(newTrader);

		// A file to hold the trader list
		File traderFile = new File("decimation_traders.json");

		// Writer/MakeJSON
		Writer writer = new FileWriter(traderFile);
		// Overwrites the file with the full list, the new trader last.
		writer.write(gson.toJson(traderList));
		writer.close();
	}
	
	/**
	 * Spawns one entity for every saved trader, including duplicates, and never checks for ones
	 * already in the world; call despawnTraders first.
	 */
	public static void spawnTraders(MinecraftServer givenServer) throws IOException
	{
		// Our traderList
		ObjectTraderList traderList = getTraderList();

		// Our tradersList
		ArrayList<ObjectTrader> tradersList = traderList.traderList;
		
		// Loop through every trader
		for(int i = 0; i < tradersList.size(); i++)
		{
			// Saved positions are whole block coordinates, so each trader is placed exactly on
			// them.
			int traderPosX = tradersList.get(i).traderPosX;
			int traderPosY = tradersList.get(i).traderPosY;
			int traderPosZ = tradersList.get(i).traderPosZ;
			
			EntityLiving moblette;

			// Check the trader type to know what our craggy face will look like
			switch(tradersList.get(i).traderType)
			{
				case GUNS: 
					moblette = new EntityTrader_Guns(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case GUNS_HEAVY: 
					moblette = new EntityTrader_HeavyGuns(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case AMMUNITION:
					moblette = new EntityTrader_Ammunition(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case MEDICAL:
					moblette = new EntityTrader_Medical(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case ARMOR:
					moblette = new EntityTrader_Armor(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case FOOD:
					moblette = new EntityTrader_Food(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case BACKPACKS:
					moblette = new EntityTrader_Backpack(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case CONVENIENCE:
					moblette = new EntityTrader_Convenience(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case BANKER:
					moblette = new EntityTrader_Banker(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				case FORTIFICATION:
					moblette = new EntityTrader_Fortification(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
				default:
					System.out.println("Issues spawning Trader with given trader type!");
					// A type not listed above is logged and still spawned, as a food trader.
					moblette = new EntityTrader_Food(givenServer.func_130014_f_(), traderPosX, traderPosY, traderPosZ);
					break;
			}
			
			// Position our NPC
			moblette.field_70165_t = traderPosX;
			moblette.field_70163_u = traderPosY;
			moblette.field_70161_v = traderPosZ;

			// Spawn our NPC
			givenServer.func_130014_f_().func_72838_d(moblette);
		}
	}
	
	/**
	 * Kills only the ten trader classes tested below; a new trader type must be added both here
	 * and to the switch in spawnTraders, or refreshing will keep stacking copies of it.
	 */
	public static void despawnTraders(MinecraftServer givenServer)
	{
		// Loop through all entities in the world to find the bloody traders
		for(int j = 0; j < givenServer.func_130014_f_().field_72996_f.size(); j++)
		{
			// The bloody entity
			Entity entity = (Entity) givenServer.func_130014_f_().field_72996_f.get(j);

			// If the entity is an EntityLiving
			if(entity instanceof EntityLiving)
			{
				// Define entity
				EntityLiving livingEntity = (EntityLiving) entity;

				// If the entity is a trader... it dies. That's all we're doing here, buddy
				if((livingEntity instanceof EntityTrader_Food) || (livingEntity instanceof EntityTrader_Armor) || (livingEntity instanceof EntityTrader_Ammunition) || (livingEntity instanceof EntityTrader_Guns) || (livingEntity instanceof EntityTrader_Medical) || (livingEntity instanceof EntityTrader_HeavyGuns) || (livingEntity instanceof EntityTrader_Backpack) || (livingEntity instanceof EntityTrader_Convenience) || (livingEntity instanceof EntityTrader_Banker) || (livingEntity instanceof EntityTrader_Fortification))
				{
					livingEntity.func_70106_y();
				}
			}
		}
	}
	
	/**
	 * Despawn has to run before spawn; the other way round, the new traders would be killed too.
	 */
	public static void refreshTraders(MinecraftServer givenServer) throws IOException 
	{
		despawnTraders(givenServer);
		spawnTraders(givenServer);
	}
	
	/**
	 * Removes every saved trader at exactly this block, not just one. Each match plays a sound and
	 * sends the player a chat line; with no match the file is written back unchanged and traders
	 * are still respawned.
	 */
	public static void removeTrader(int givenX, int givenY, int givenZ, MinecraftServer givenServer, EntityPlayer thePlayer) throws IOException
	{
		// Our GSON object
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		// Our traderList
		ObjectTraderList traderList = getTraderList();

		// Our new traderList
		ObjectTraderList newTraderList = new ObjectTraderList();
		
		// Our tradersList
		ArrayList<ObjectTrader> tradersList = traderList.traderList;

		// Empty traderList
		newTraderList.traderList = new ArrayList<ObjectTrader>();

		// Loop through and remove all traders at given X/Y/Z
		for(int i = 0; i < tradersList.size(); i++)
		{
			// Coordinates must match exactly; a trader one block away is kept.
			int traderPosX = tradersList.get(i).traderPosX;
			int traderPosY = tradersList.get(i).traderPosY;
			int traderPosZ = tradersList.get(i).traderPosZ;

			// Remove specified traders
			if((traderPosX == givenX) && (traderPosY == givenY) && (traderPosZ == givenZ))
			{
				// Sound plays for removal
				thePlayer.field_70170_p.func_72908_a(thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, "random.pop", 1.0F, 0.0F);
				
				// Let player know what we did
				thePlayer.func_146105_b(new ChatComponentText("Removed "  + EnumChatFormatting.RED + tradersList.get(i).traderType.toString() + EnumChatFormatting.WHITE + " trader!"));
			}
			else
			{
				// Add everything else back and call it a day
				newTraderList.traderList.add(tradersList.get(i));
			}
		}

		// A file to hold the trader list
		File traderFile = new File("decimation_traders.json");

		// Writer/MakeJSON
		Writer writer = new FileWriter(traderFile);
		// Writes the kept traders over the old file before refreshing, so the respawn reads the
		// reduced list.
		writer.write(gson.toJson(newTraderList));
		writer.close();
		
		// Respawn traders
		refreshTraders(givenServer);		
	}
}
