package net.teldeto.discord.main.servermanager.serverobject;

// Saved as profiles/<playerUUID>.json and sent to the mod.
public class PlayerProfile {
	public String playerUUID;
	public int playerDeaths;
	public int playerKills;
	public int zombieKills;
	public String discordAuthCode;
	public String discordID;
	public int rankID;
}
