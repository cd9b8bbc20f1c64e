package net.teldeto.discord.main.servermanager.sendandreceive;

public class Response_FromServer_PlayerCount {
	private int PlayerCount;

	public int getPlayerCount() {
		return PlayerCount;
	}

	// Named like the server list's setter; it sets the player count.
	public void setServerObjects(int playerCount) {
		PlayerCount = playerCount;
	}
}
