/*
 * Server-side proxy that, on the initialization event, creates a ClanManager and keeps it in a
 * public static field.
 */
package net.belbemex.mod.server;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.belbemex.mod.common.CommonProxy;
import net.belbemex.mod.server.clans.ClanManager;

public class ServerProxy implements CommonProxy 
{
   	public static ClanManager clanManager;

   	@Override
   	public void init(FMLInitializationEvent event) 
	{
   		clanManager = new ClanManager();
   	}
}
