package net.teldeto.discord.main.servermanager.utilities;

public class ServerVariables {
	// The bot's Discord token, read from discordbot.properties by ServerConfig.
	public static String discordAuthCode = "";
}
