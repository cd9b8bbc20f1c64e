/*
 * Makes sure a server properties file exists in the working directory and copies its values into
 * the static fields of ServerVariables. init writes a default set of keys only when the file is
 * missing and then calls loadConfig. loadConfig reads the file afresh and overwrites each config
 * field, and can also be called on its own to reload. IO errors are printed rather than thrown, so
 * a failed open or load leaves the ServerVariables values as they were.
 */
package net.belbemex.mod.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ServerConfigLoader {
	
	public static Properties prop = new Properties();
	
	/**
	 * Defaults are written only when the file does not exist, so an edited file is never
	 * overwritten, and keys missing from an existing file are not added to it.
	 */
	public static void init() throws IOException 
	{
		Properties prop = new Properties();
		OutputStream output = null;

		try 
		{
			File file = new File("decimation_server.properties");
			if (!file.exists())
			{
				output = new FileOutputStream("decimation_server.properties");
				prop.setProperty("officialServerAuthCode", "AUTH_CODE_PLACEHOLDER");
				prop.setProperty("enableGlobalBanlist", "true");
				prop.setProperty("allowAdditionalMods", "false");
				prop.setProperty("enableSupplyDrops", "true");
				prop.setProperty("allowRandomSpawns", "false");
				prop.setProperty("enableLegBreaking", "true");
				prop.setProperty("enableBleeding", "true");
				prop.setProperty("enableInfection", "true");
				prop.setProperty("enableIrradiation", "true");
				prop.setProperty("enableBlockBreaking", "false");
				prop.setProperty("enableBlockPlacing", "false");
				prop.setProperty("enableCommunityServerList", "false");
				prop.setProperty("enableClans", "true");
				prop.setProperty("clanCost", "200");
				prop.setProperty("enableAutoUpdating", "true");
				prop.setProperty("disableLootSystem", "false");
				prop.setProperty("motdImage", "http://www.modhost.example/serverfiles/decimation/missingmotd.png");
				// store flushes its writer before returning, so the defaults are on disk when
				// loadConfig opens the file below, even though the stream itself is closed only in
				// the finally block.
				prop.store(output, null);
			}
			loadConfig();
		} 
		catch (IOException io)
		{
			io.printStackTrace();
		} 
		finally
		{
			if (output != null) 
			{
				try 
				{
					output.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void loadConfig()
	{
		Properties prop = new Properties();
		InputStream input = null;
		
		try
		{
			input = new FileInputStream("decimation_server.properties");
			prop.load(input);
			
			// getProperty returns null for a missing key, so serverAuthCode and serverMOTDImage
			// can become null.
			ServerVariables.serverAuthCode = prop.getProperty("officialServerAuthCode");
			// Boolean.parseBoolean gives true only for the text true, in any case; a missing key
			// or any other value, such as yes or 1, gives false, which can replace a true default
			// in ServerVariables.
			ServerVariables.enableGlobalBanlist = Boolean.parseBoolean(prop.getProperty("enableGlobalBanlist"));
			ServerVariables.allowAdditionalMods = Boolean.parseBoolean(prop.getProperty("allowAdditionalMods"));
			ServerVariables.allowSupplyDrops = Boolean.parseBoolean(prop.getProperty("enableSupplyDrops"));
			ServerVariables.allowRandomSpawns = Boolean.parseBoolean(prop.getProperty("allowRandomSpawns"));
			ServerVariables.enableLegBreaking = Boolean.parseBoolean(prop.getProperty("enableLegBreaking"));
			ServerVariables.enableBleeding = Boolean.parseBoolean(prop.getProperty("enableBleeding"));
			ServerVariables.enableInfection = Boolean.parseBoolean(prop.getProperty("enableInfection"));
			ServerVariables.enableIrradiation = Boolean.parseBoolean(prop.getProperty("enableIrradiation"));
			ServerVariables.enableBlockBreaking = Boolean.parseBoolean(prop.getProperty("enableBlockBreaking"));
			ServerVariables.enableBlockPlacing = Boolean.parseBoolean(prop.getProperty("enableBlockPlacing"));
			ServerVariables.showOnCommunityServers = Boolean.parseBoolean(prop.getProperty("enableCommunityServerList"));
			ServerVariables.enableClans = Boolean.parseBoolean(prop.getProperty("enableClans"));
			// clanCost must be a decimal integer: a missing or non-numeric value makes parseInt
			// throw NumberFormatException, which the IOException handler does not catch, so the
			// fields assigned after it keep their previous values.
			ServerVariables.clanCost = Integer.parseInt(prop.getProperty("clanCost"));
			ServerVariables.enableAutoUpdating = Boolean.parseBoolean(prop.getProperty("enableAutoUpdating"));
			ServerVariables.disableLootSystem = Boolean.parseBoolean(prop.getProperty("disableLootSystem"));
			ServerVariables.serverMOTDImage = prop.getProperty("motdImage");
		}
		catch (IOException ex) 
		{
			ex.printStackTrace();
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
}
