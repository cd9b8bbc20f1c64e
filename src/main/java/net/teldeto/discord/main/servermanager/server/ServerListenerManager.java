/*
 * Attaches one KryoNet listener to the shared server that checks each received object against
 * every request type and replies on the same connection over TCP. Requests that change state
 * (listing a game server, adding kills, zombie kills or deaths) and the auth-code request must
 * carry the server-wide code from ServerVariables, checked by isValidAuthCode. Profile reads go
 * through ProfileManager, which creates a profile on the first lookup of an unknown UUID. Server
 * list and player count requests need no code.
 */
package net.teldeto.discord.main.servermanager.server;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;
import java.util.Objects;

import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.ServerNetworkConnection;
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
import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;
import net.teldeto.discord.main.servermanager.utilities.ProfileManager;
import net.teldeto.discord.main.servermanager.utilities.ServerVariables;

public class ServerListenerManager {

	/**
	 * Called once from ServerNetworkConnection.initializeServer; each call adds a new listener, so
	 * a second call would handle every request twice.
	 */
	public static void init() {
		ServerNetworkConnection.server.addListener(new Listener() {
			@Override
			public void received(Connection connection, Object object) {
				if (object instanceof Request_FromClient_DiscordAuthCode) {
					Request_FromClient_DiscordAuthCode request = (Request_FromClient_DiscordAuthCode) object;

					// A request with no UUID or a wrong code gets no reply at all, not an error
					// reply.
					if (request.playerUUID != null && isValidAuthCode(request.authCode)) {

						Response_FromServer_DiscordAuthCode response = new Response_FromServer_DiscordAuthCode();
						try {
							// The lookup creates and writes a profile with a fresh code if none
							// exists; if it throws, the response is still sent with its fields
							// unset.
							PlayerProfile thePlayerProfile = ProfileManager.getProfileFromUUID(request.playerUUID);
							response.setPlayerUUID(request.playerUUID);
							// The reply carries the player's own per-profile code from the file,
							// not the server-wide code.
							response.setAuthCode(thePlayerProfile.discordAuthCode);
						} catch (IOException e) {
							e.printStackTrace();
						}
						connection.sendTCP(response);
					}
				}

				if (object instanceof Request_FromClient_PlayerProfile) {
					Request_FromClient_PlayerProfile request = (Request_FromClient_PlayerProfile) object;

					if (request.playerUUID != null) {

						Response_FromServer_PlayerProfile response = new Response_FromServer_PlayerProfile();
						
						try {
							response.givenProfile = ProfileManager.getProfileFromUUID(request.playerUUID);
						} catch (IOException e) {
							e.printStackTrace();
						}

						// Without a valid auth code the auth code and discord ID are blanked out. A profile that
						// could not be loaded is answered as none.
						if (response.givenProfile != null && (request.authCode == null || !isValidAuthCode(request.authCode))) {
							// Only the freshly read object is changed; nothing writes it back, so
							// the stored profile keeps both values.
							response.givenProfile.discordAuthCode = "";
							response.givenProfile.discordID = "";
						}

						connection.sendTCP(response);
					}
				}

				if (object instanceof Request_FromClient_AddServer) {
					Request_FromClient_AddServer request = (Request_FromClient_AddServer) object;
					// Built before the check so its four fields can be compared against each
					// listed entry.
					ServerObject newServerObject = new ServerObject();
					newServerObject.setServerIP(request.getServerIP());
					newServerObject.setServerMOTD(request.getServerMOTD());
					newServerObject.setServerName(request.getServerName());
					newServerObject.setServerPort(request.getServerPort());
					// A game server sends itself again on each reconnect; it is listed once.
					boolean listed = false;
					// An entry counts as listed only if port, IP, MOTD and name all match; for
					// example, the same IP and port sent first with MOTD "A" and then with "B" end
					// up as two entries.
					for (ServerObject listedServer : Main.serverList) {
						listed |= listedServer.getServerPort() == newServerObject.getServerPort() && Objects.equals(listedServer.getServerIP(), newServerObject.getServerIP())
								&& Objects.equals(listedServer.getServerMOTD(), newServerObject.getServerMOTD()) && Objects.equals(listedServer.getServerName(), newServerObject.getServerName());
					}
					// The duplicate scan runs even for a wrong code, but only a valid, unlisted
					// server is added; no reply is sent either way.
					if (isValidAuthCode(request.authCode) && !listed) {
						Main.serverList.add(newServerObject);
					}
				}

				if (object instanceof Request_FromClient_ServerList) {
					Response_FromServer_ServerList serverResponse = new Response_FromServer_ServerList();
					// The response holds the live list itself; sendTCP serializes it at this call,
					// so the client gets the list as it stands now.
					serverResponse.setServerObjects(Main.serverList);
					connection.sendTCP(serverResponse);
				}

				if (object instanceof Request_FromClient_PlayerCount) {
					Response_FromServer_PlayerCount serverResponse = new Response_FromServer_PlayerCount();
					// Counts every open connection to this management server, whatever the sender,
					// not players on one game server.
					serverResponse.setPlayerCount(ServerNetworkConnection.server.getConnections().length);
					connection.sendTCP(serverResponse);
				}

				if (object instanceof Request_FromClient_AddKill) {
					Request_FromClient_AddKill request = (Request_FromClient_AddKill) object;

					// Zero or negative amounts are dropped silently, as are requests with no UUID
					// or a wrong code; no reply is sent.
					if (request.getPlayerUUID() != null && request.getAmount() > 0 && isValidAuthCode(request.getAuthCode())) {
						try {
							// Only an existing profile file is updated; a UUID with no profile is
							// ignored rather than created.
							ProfileManager.addKillToPlayer(request.getPlayerUUID(), request.getAmount());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				
				if (object instanceof Request_FromClient_AddZombieKill) {
					Request_FromClient_AddZombieKill request = (Request_FromClient_AddZombieKill) object;

					// Same checks as kills: UUID present, amount above zero, server code valid.
					if (request.getPlayerUUID() != null && request.getAmount() > 0 && isValidAuthCode(request.getAuthCode())) {
						try {
							ProfileManager.addZombieKillToPlayer(request.getPlayerUUID(), request.getAmount());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				if (object instanceof Request_FromClient_AddDeath) {
					Request_FromClient_AddDeath request = (Request_FromClient_AddDeath) object;

					// Same checks as kills; deaths are added to the stored count without a reply.
					if (request.getPlayerUUID() != null && request.getAmount() > 0 && isValidAuthCode(request.getAuthCode())) {
						try {
							ProfileManager.addDeathToPlayer(request.getPlayerUUID(), request.getAmount());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}

		});

	}

	/**
	 * A null code is rejected; otherwise a case-sensitive exact match against
	 * ServerVariables.serverAuthCode is required.
	 */
	public static boolean isValidAuthCode(String givenAuthCode) {
		if (givenAuthCode != null && givenAuthCode.equals(ServerVariables.serverAuthCode)) {
			return true;
		} else {
			return false;
		}
	}

}
