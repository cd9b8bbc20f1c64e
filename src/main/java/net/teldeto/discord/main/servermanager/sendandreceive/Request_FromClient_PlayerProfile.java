/*
 * Plain message holding a player UUID and auth code; ObjectRegistry registers it with Kryo.
 */
package net.teldeto.discord.main.servermanager.sendandreceive;

public class Request_FromClient_PlayerProfile {
	public String playerUUID;
	public String authCode;
}
