package net.teldeto.discord.main.servermanager.utilities;

// Saved as discordProfiles/<discordID>.json: the player a Discord account is linked to.
public class DiscordProfile {
	public String playerUUID;
	public String discordID;
}
