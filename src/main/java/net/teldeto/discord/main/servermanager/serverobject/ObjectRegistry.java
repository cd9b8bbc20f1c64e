/*
 * Registers every class that travels over Kryo with the Kryo instance passed in, so each end must
 * call registerObjects before sending or receiving anything. The method keeps no state; it only
 * changes the given Kryo. It registers both the message classes and the types they carry inside
 * them. These nested types are the ArrayList in Response_FromServer_ServerList, the ServerObject
 * entries in that list, and the PlayerProfile in Response_FromServer_PlayerProfile.
 */
package net.teldeto.discord.main.servermanager.serverobject;

import com.esotericsoftware.kryo.Kryo;

import java.util.ArrayList;

import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddDeath;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddZombieKill;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_PlayerCount;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_PlayerProfile;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_PlayerCount;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_PlayerProfile;
import net.teldeto.discord.main.servermanager.sendandreceive.Response_FromServer_ServerList;

public class ObjectRegistry {

	// Kryo numbers the classes in registration order, so both ends must register the same list in
	// the same order.
	public static void registerObjects(Kryo kryo) {
		// Each register call takes the next free ID after Kryo's own default registrations, so
		// ArrayList gets the lowest of these fifteen IDs.
		kryo.register(ArrayList.class);
		kryo.register(PlayerProfile.class);
		kryo.register(ServerObject.class);
		// The eight request classes come next; adding a class anywhere but the end renumbers every
		// class after it, so both ends must then be rebuilt together.
		kryo.register(Request_FromClient_DiscordAuthCode.class);
		kryo.register(Request_FromClient_PlayerProfile.class);
		kryo.register(Request_FromClient_AddServer.class);
		kryo.register(Request_FromClient_ServerList.class);
		kryo.register(Request_FromClient_PlayerCount.class);
		kryo.register(Request_FromClient_AddKill.class);
		kryo.register(Request_FromClient_AddZombieKill.class);
		kryo.register(Request_FromClient_AddDeath.class);
		// The four responses close the list, taking the last four IDs.
		kryo.register(Response_FromServer_DiscordAuthCode.class);
		kryo.register(Response_FromServer_PlayerProfile.class);
		kryo.register(Response_FromServer_ServerList.class);
		kryo.register(Response_FromServer_PlayerCount.class);
	}
}
