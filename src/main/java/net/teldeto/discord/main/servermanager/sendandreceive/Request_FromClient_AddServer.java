package net.teldeto.discord.main.servermanager.sendandreceive;

import net.teldeto.discord.main.servermanager.serverobject.ServerObject;

// Asks the management server to put a game server on the community server list.
public class Request_FromClient_AddServer extends ServerObject {
	public String authCode;
}
