/*
 * Kryo-registered message holding one int player count behind a getter and setter; it reads 0
 * until set.
 */
package net.teldeto.discord.main.servermanager.sendandreceive;

public class Response_FromServer_PlayerCount {
	private int PlayerCount;

	public int getPlayerCount() {
		return PlayerCount;
	}

	public void setPlayerCount(int playerCount) {
		PlayerCount = playerCount;
	}
}
