/*
 * Kryo-registered message holding a player UUID and an auth code behind getters and setters, with
 * no checks; both fields stay null until set.
 */
package net.teldeto.discord.main.servermanager.sendandreceive;

public class Response_FromServer_DiscordAuthCode {
	private String PlayerUUID;
	private String AuthCode;

	public String getPlayerUUID() {
		return PlayerUUID;
	}

	public void setPlayerUUID(String playerUUID) {
		PlayerUUID = playerUUID;
	}

	public String getAuthCode() {
		return AuthCode;
	}

	public void setAuthCode(String authCode) {
		AuthCode = authCode;
	}
}
