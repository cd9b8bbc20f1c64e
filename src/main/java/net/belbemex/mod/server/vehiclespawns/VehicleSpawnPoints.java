package net.belbemex.mod.server.vehiclespawns;

import java.util.ArrayList;

/**
 * Wraps the vehicle spawn list that Gson saves and loads as JSON; the getter returns the live
 * list.
 */
public class VehicleSpawnPoints 
{
	private ArrayList<VehicleSpawn> vehicleSpawns = new ArrayList<VehicleSpawn>();
	
	public void addSpawn(VehicleSpawn givenVehicleSpawn)
	{
		this.vehicleSpawns.add(givenVehicleSpawn);
	}
	
	public ArrayList<VehicleSpawn> getVehicleSpawns()
	{
		return this.vehicleSpawns;
	}
}
