package net.teldeto.discord.main.servermanager.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.teldeto.discord.main.servermanager.utilities.ServerVariables;

/**
 * Loads discordbot.properties from the working directory into ServerVariables. If the file is
 * missing, it first writes one with default values (a blank token, which Discord refuses, and the
 * code the mod's game servers must send, officialServerAuthCode=12345).
 */
public class ServerConfig {

	public static void init() throws IOException {
		File file = new File("discordbot.properties");
		Properties prop = new Properties();
		if (!file.exists()) {
			OutputStream output = new FileOutputStream(file);
			prop.setProperty("discordToken", "");
			prop.setProperty("officialServerAuthCode", "12345");
			prop.store(output, null);
			output.close();
		}
		InputStream input = new FileInputStream(file);
		prop.load(input);
		input.close();
		ServerVariables.discordToken = prop.getProperty("discordToken", "");
		ServerVariables.serverAuthCode = prop.getProperty("officialServerAuthCode", "12345");
	}
}
