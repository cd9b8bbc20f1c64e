/*
 * Holds one server entry: IP, MOTD, name and port, each behind a getter and setter with no
 * validation. The port accepts any int, and the strings stay null until set.
 * Response_FromServer_ServerList carries a list of these through Kryo.
 */
package net.teldeto.discord.main.servermanager.serverobject;

// A game server on the community server list.
public class ServerObject {
	private String ServerIP;
	private String ServerMOTD;
	private String ServerName;
	private int ServerPort;

	public String getServerIP() {
		return ServerIP;
	}

	public void setServerIP(String serverIP) {
		ServerIP = serverIP;
	}

	public String getServerMOTD() {
		return ServerMOTD;
	}

	public void setServerMOTD(String serverMOTD) {
		ServerMOTD = serverMOTD;
	}

	public String getServerName() {
		return ServerName;
	}

	public void setServerName(String serverName) {
		ServerName = serverName;
	}

	public int getServerPort() {
		return ServerPort;
	}

	public void setServerPort(int serverPort) {
		ServerPort = serverPort;
	}
}
