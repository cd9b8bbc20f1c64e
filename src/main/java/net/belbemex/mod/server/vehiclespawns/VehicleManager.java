package net.belbemex.mod.server.vehiclespawns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DamageSourceManager;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.server.ServerVariables;
import net.belbemex.mod.utilities.net.Message_GetVehicleSpawns;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps vehicle spawn points in ServerVariables.vehicleSpawns and mirrors them to
 * decimation_vehiclespawns.json.
 */
public class VehicleManager 
{
	/**
	 * Saves before refreshing because refresh reloads the file into ServerVariables.vehicleSpawns;
	 * if the save fails and an older file exists, that reload replaces the list and the new spawn
	 * is lost.
	 */
	public static void addVehicleSpawn(int givenX, int givenY, int givenZ)
	{
		// Create a new vehicle spawn
		VehicleSpawn newSpawn = new VehicleSpawn(givenX, givenY, givenZ);

		// Add our new spawn to our spawn points
		ServerVariables.vehicleSpawns.getVehicleSpawns().add(newSpawn);
		
		// Try to save our file
		try 
		{
			saveVehicleSpawns();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Update our clients
		refreshVehicleSpawns();
	}
	
	/**
	 * Reloads the spawns, hits every quad bike whose func_70011_f to a spawn point is at most 1
	 * with despawningEvent, then adds one new quad bike per spawn point.
	 */
	public static void respawnVehicles(MinecraftServer theServer) throws IOException 
	{
		// Load our vehicle spawns
		loadVehicleSpawns();
		
		// Grab our respawn points
		List<VehicleSpawn> vehicleSpawns = ServerVariables.vehicleSpawns.getVehicleSpawns();
		
		// Destroy current vehicles in the world
		for(int entityIndex = 0; entityIndex < theServer.func_130014_f_().field_72996_f.size(); entityIndex++)
		{
			// If the entity is a quadbike, trigger our event that causes destruction
			if(theServer.func_130014_f_().field_72996_f.get(entityIndex) instanceof EntityQuadBike)
			{
				// Quadbike entity
				EntityQuadBike theQuad = (EntityQuadBike)theServer.func_130014_f_().field_72996_f.get(entityIndex);
				
				// Loop through every spawn point
				for(int i = 0; i < vehicleSpawns.size(); i++)
				{					
					// Find our vehicle spawn point
					VehicleSpawn theVehicleSpawn = vehicleSpawns.get(i);
					
					// If the vehicle is within range of a spawn point
					if(theQuad.func_70011_f(theVehicleSpawn.getX(), theVehicleSpawn.getY(), theVehicleSpawn.getZ()) <= 1D)
					{
						// A quad within range of two spawn points is hit once for each.
						theQuad.attackEntityFrom(DamageSourceManager.despawningEvent, false);
					}	
				}
			}
		}		
		
		// Loop through every spawn point
		for(int i = 0; i < vehicleSpawns.size(); i++)
		{
			// Find our vehicle spawn point
			VehicleSpawn theVehicleSpawn = vehicleSpawns.get(i);
		
			// Create a new moblette
			EntityQuadBike moblette = new EntityQuadBike(theServer.func_130014_f_(), theVehicleSpawn.getX(), theVehicleSpawn.getY(), theVehicleSpawn.getZ());
			
			// Add it to our server
			theServer.func_130014_f_().func_72838_d(moblette);
		}		
	}
	
	// Basic save-stuff
	public static void saveVehicleSpawns() throws IOException
	{
		// Our GSON object
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		// Object to save to JSON
		VehicleSpawnPoints vehicleSpawns = ServerVariables.vehicleSpawns;
		
		// A file to hold the vehicle spawns
		File vehicleSpawnsFile = new File("decimation_vehiclespawns.json");

		// If the file doesn't exist yet, create it
		if(vehicleSpawnsFile.exists() == false)
		{
			vehicleSpawnsFile.createNewFile();
		}
		
        // Writer/MakeJSON
        Writer writer = new FileWriter(vehicleSpawnsFile);
        // Overwrites the file with the whole in-memory list.
        writer.write(gson.toJson(vehicleSpawns));
        writer.close();
	}
	
	// Basic load-stuff
	public static void loadVehicleSpawns() throws IOException
	{		
		// A file to hold the vehicle spawns
		File vehicleSpawnsFile = new File("decimation_vehiclespawns.json");
		
		// Only load if the file exists
		if(vehicleSpawnsFile.exists() == true)
		{
			// Without a file, the in-memory list is left as it is. An empty file reads as null and
			// holds no spawns.
			VehicleSpawnPoints spawnPoints = getSpawnPoints();
			ServerVariables.vehicleSpawns = spawnPoints != null ? spawnPoints : new VehicleSpawnPoints();
		}
	}
	
	public static void refreshVehicleSpawns()
	{
		try 
		{
			loadVehicleSpawns();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		// Spawn points and our coordinate String
		VehicleSpawnPoints spawnPoints = ServerVariables.vehicleSpawns;
		// A spawn at 10, 64, -3 is sent as "10/64/-3"; with no spawns nothing is sent.
		String coordinateSet1 = "";

		// Only the first spawn point is sent to clients
		if(!spawnPoints.getVehicleSpawns().isEmpty())
		{
			// Individual spawn point from array
			VehicleSpawn theVehicleSpawn = spawnPoints.getVehicleSpawns().get(0);
			coordinateSet1 = theVehicleSpawn.getX() + "/" + theVehicleSpawn.getY() + "/" + theVehicleSpawn.getZ();

			// Update our client
			Decimation.mainNetworkChannel.sendToAll(new Message_GetVehicleSpawns(coordinateSet1));
		}
	}
	
	/**
	 * Returns null if the file is missing, and also if it is empty, since Gson gives null for
	 * empty input.
	 */
	public static VehicleSpawnPoints getSpawnPoints() throws IOException
	{
		// A file to hold the vehicle spawns
		File vehicleSpawnsFile = new File("decimation_vehiclespawns.json");

		// If vehicleSpawnsFile exists, perform FileReader stuff
		if(vehicleSpawnsFile.exists() == true)
		{
			// Read our file
			BufferedReader br = new BufferedReader(new FileReader(vehicleSpawnsFile));

			// Create our VehicleSpawnPoints from the file
			VehicleSpawnPoints theVehicleSpawns = new Gson().fromJson(br, VehicleSpawnPoints.class);

			// Close FileReader
			br.close();

			return theVehicleSpawns;
		}
		else
		{
			return null;
		}
	}
}
