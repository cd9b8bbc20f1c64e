/*
 * Loads the server config, takes the Discord token from it, logs the bot in through JDA, then
 * starts a console listener thread and the KryoNet management server on TCP 54555 and UDP 54777.
 * Each stage prints its own exception and startup carries on, so the network server still starts
 * when the Discord login fails.
 */
package net.teldeto.discord.main;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import net.dv8tion.jda.core.AccountType;
import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.JDABuilder;
import net.dv8tion.jda.core.entities.Game;
import net.teldeto.discord.main.servermanager.ServerNetworkConnection;
import net.teldeto.discord.main.servermanager.server.ServerConfig;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;
import net.teldeto.discord.main.servermanager.utilities.ServerVariables;
import net.teldeto.discord.main.utilities.listener.BotListener;
import net.teldeto.discord.main.utilities.listener.ConsoleListener;

public class Main {
	public static final Gson GSON = new Gson();
	public static JDA jda;
	public static String version = "1.0";
	public static ArrayList<ServerObject> serverList;
	public static ServerNetworkConnection serverNetworkConnectionInstance;
	public static String token = "";
	
	public static void main(String[] args) {
		try {
			// Must run before the token is read from ServerVariables, since that field is read
			// straight after.
			ServerConfig.init();
		} catch (IOException e) {
			e.printStackTrace();
		}
		token = ServerVariables.discordToken;
		// Created before the network server starts, so the listener's server-list add and read
		// never meet a null list.
		serverList = new ArrayList<ServerObject>();
		try {
			// buildBlocking waits until login finishes; if it throws (for example on a rejected
			// token), jda keeps its null default and the presence and reconnect lines are skipped.
			jda = new JDABuilder(AccountType.BOT).addEventListener(new BotListener()).setToken(token).buildBlocking();
			//Start our autoreconnect
			jda.setAutoReconnect(true);
			jda.getPresence().setGame(Game.of("Decimation"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		new Thread(new ConsoleListener()).start();
		serverNetworkConnectionInstance = new ServerNetworkConnection();
		try {
			ServerNetworkConnection.initializeServer(54555, 54777);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
