/*
 * Holds server-wide mutable state as public static fields: connection retry and update flags, drop
 * and vehicle timers, the vehicle spawn list, and the switches and values that
 * ServerConfigLoader.loadConfig overwrites from the properties file.
 */
package net.belbemex.mod.server;

import net.belbemex.mod.server.vehiclespawns.VehicleSpawnPoints;
import net.belbemex.mod.utilities.UpdateChecker;
import net.minecraft.util.EnumChatFormatting;

public class ServerVariables 
{
	//Connection Timer
	public static int connectionRetryTimer = 0;
	public static boolean lastConnected = false;
	
	//Update Checking
	public static boolean needsUpdate = false;

	//Base Decimation Variables 
	public static boolean firstTick = false;
	public static boolean changedMOTD = false;
	public static int vehicleSpawnTimer = 18000;
	public static EnumChatFormatting statusColor = EnumChatFormatting.WHITE;
	public static int maxSupplyDropTimer = 18000;
	public static int supplyDropTimer = 18000;
	
	public static VehicleSpawnPoints vehicleSpawns = new VehicleSpawnPoints();
	
	//Server Config Loader Variables
	public static boolean enableGlobalBanlist = true;
	public static boolean allowAdditionalMods = false;
	public static boolean allowSupplyDrops = true;
	public static boolean allowRandomSpawns = false;
	public static boolean enableLegBreaking = true;
	public static boolean enableBleeding = true;
	public static boolean enableInfection = true;
	public static boolean enableIrradiation = true;
	public static boolean enableBlockBreaking = true;
	public static boolean enableBlockPlacing = true;
	public static boolean showOnCommunityServers = false;
	public static boolean enableClans = true;
	public static int clanCost = 200;
	public static boolean enableAutoUpdating = true;
	public static boolean disableLootSystem = true;
	
	//Server-side Backend Variables
	public static String serverAuthCode = "";
	public static int respawnRate = 6000;
	public static String serverMOTDImage = "http://www.modhost.example/serverfiles/decimation/missingmotd.png";
	
	/**
	 * Calls UpdateChecker.hasUpdate each time and records the answer in needsUpdate as a side
	 * effect. It returns the version text in red with an outdated marker, or in green.
	 */
	public static String getMOTD() {

		if (UpdateChecker.hasUpdate())
		{
			System.out.println();
			needsUpdate = true;
			return EnumChatFormatting.RED + "Decimation v" + "0.11b" + EnumChatFormatting.DARK_RED + " (Outdated!)";
		}
		
		else 
		{
			needsUpdate = false;
			return EnumChatFormatting.GREEN + "Decimation v" + "0.11b";
		}
	}
}
