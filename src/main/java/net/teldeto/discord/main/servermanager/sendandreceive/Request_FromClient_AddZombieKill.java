package net.teldeto.discord.main.servermanager.sendandreceive;

public class Request_FromClient_AddZombieKill {
	private String PlayerUUID;
	private int Amount;
	private String AuthCode;

	public String getPlayerUUID() {
		return PlayerUUID;
	}

	public void setPlayerUUID(String playerUUID) {
		PlayerUUID = playerUUID;
	}

	public int getAmount() {
		return Amount;
	}

	public void setAmount(int amount) {
		Amount = amount;
	}

	public String getAuthCode() {
		return AuthCode;
	}

	public void setAuthCode(String authCode) {
		AuthCode = authCode;
	}
}
