package net.teldeto.discord.main.servermanager.utilities;

public class ServerVariables {
	// The bot's Discord token, read from discordbot.properties by ServerConfig.
	public static String discordToken = "";
	// The code the mod's game servers send (their officialServerAuthCode), read from discordbot.properties by ServerConfig.
	public static String serverAuthCode = "12345";
}
