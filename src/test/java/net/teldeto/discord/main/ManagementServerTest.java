/*
 * Starts the bot once with no settings file, connects a KryoNet client to the management server on
 * TCP 54555 and UDP 54777, and checks the replies it sends and the profile JSON files it writes.
 * Every reply that is not a KryoNet framework message goes into the shared replies queue, which is
 * emptied before each test. Requests sent without waiting count on the server handling one
 * connection's messages in order, so a later asked request sees their effects. All tests share one
 * server, one profiles folder and one settings file, so each test uses its own player UUID.
 */
package net.teldeto.discord.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.FrameworkMessage;
import com.esotericsoftware.kryonet.Listener;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.teldeto.discord.main.servermanager.server.ServerConfig;
import net.teldeto.discord.main.servermanager.sendandreceive.*;
import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;
import net.teldeto.discord.main.servermanager.utilities.ProfileManager;

class ManagementServerTest {
	/**
	 * Filled on KryoNet's listener thread and drained on the test thread, so a blocking queue lets
	 * ask wait across threads.
	 */
	static final BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();

	// No settings file: the bot writes its defaults, Discord refuses the blank token, the server still starts.
	@BeforeAll
	static void start() throws Exception {
		BotRun.start(null);
		ClientNetworkConnection.client.addListener(new Listener() {
			public void received(Connection connection, Object object) {
				// Framework messages such as keep-alives belong to KryoNet itself and would
				// otherwise be taken as replies.
				if (!(object instanceof FrameworkMessage)) {
					replies.add(object);
				}
			}
		});
		ClientNetworkConnection.initializeClient(54555, 54777);
	}

	@BeforeEach
	void clear() {
		// Without this, a reply left from an earlier test, such as one that came after its
		// five-second wait, would be read as this test's answer.
		replies.clear();
	}

	/**
	 * Gives null if nothing arrives within five seconds, so a caller that reads a field of the
	 * reply fails with a NullPointerException instead of hanging.
	 */
	static Object ask(Object request) throws InterruptedException {
		ClientNetworkConnection.client.sendTCP(request);
		return replies.poll(5, TimeUnit.SECONDS);
	}

	/**
	 * With a null code this also serves as set-up: the tests rely on it creating the player's
	 * profile file before stats are sent.
	 */
	static PlayerProfile profile(String uuid, String authCode) throws InterruptedException {
		Request_FromClient_PlayerProfile request = new Request_FromClient_PlayerProfile();
		request.playerUUID = uuid;
		request.authCode = authCode;
		return ((Response_FromServer_PlayerProfile) ask(request)).givenProfile;
	}

	static PlayerProfile saved(String uuid) throws Exception {
		// Reads profiles/<uuid>.json under the working directory, so checks see what reached the
		// disk and not only what the server answered.
		return Main.GSON.fromJson(FileUtils.readFileToString(new File("profiles/" + uuid + ".json"), "UTF-8"), PlayerProfile.class);
	}

	@Test
	void startsWithDefaultSettingsWithoutDiscord() throws Exception {
		// An empty discordToken value shows the defaults were written, and jda stays null because
		// Discord refused that token.
		assertTrue(FileUtils.readFileToString(new File("discordbot.properties"), "UTF-8").contains("discordToken="));
		assertNull(Main.jda);
		assertTrue(BotRun.printed("Created new Management Server Instance on ports TCP/UDP: 54555/54777"));
		assertTrue(ClientNetworkConnection.client.isConnected());
	}

	@Test
	void profileIsBlankedWithoutTheValidCode() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000011";
		// No code and the wrong code 54321 both return the profile with an empty discordAuthCode;
		// only 12345 returns the non-empty code stored on disk.
		PlayerProfile blanked = profile(uuid, null);
		assertEquals(uuid, blanked.playerUUID);
		assertEquals("", blanked.discordAuthCode);
		assertEquals("", profile(uuid, "54321").discordAuthCode);
		PlayerProfile full = profile(uuid, "12345");
		assertEquals(saved(uuid).discordAuthCode, full.discordAuthCode);
		assertTrue(full.discordAuthCode.length() > 0);
	}

	@Test
	void authCodeOnlyWithTheValidCode() throws Exception {
		// The wrong-code request gets no wait: if it were answered, its reply for UUID ...12 would
		// be first in the queue and the UUID check below would fail.
		Request_FromClient_DiscordAuthCode wrong = new Request_FromClient_DiscordAuthCode();
		wrong.playerUUID = "0a1b2c3d-0000-4000-8000-000000000012";
		wrong.authCode = "54321";
		ClientNetworkConnection.client.sendTCP(wrong);
		Request_FromClient_DiscordAuthCode request = new Request_FromClient_DiscordAuthCode();
		request.playerUUID = "0a1b2c3d-0000-4000-8000-000000000013";
		request.authCode = "12345";
		Response_FromServer_DiscordAuthCode response = (Response_FromServer_DiscordAuthCode) ask(request);
		assertEquals(request.playerUUID, response.getPlayerUUID());
		assertEquals(saved(request.playerUUID).discordAuthCode, response.getAuthCode());
		// The poll does not block, so it fails only if a further reply is already queued.
		assertNull(replies.poll());
	}

	@Test
	void serverListAndPlayerCount() throws Exception {
		Request_FromClient_AddServer add = new Request_FromClient_AddServer();
		add.setServerIP("127.0.0.1");
		add.setServerPort(25565);
		add.setServerMOTD("A test server");
		add.setServerName("A test server");
		add.authCode = "12345";
		ClientNetworkConnection.client.sendTCP(add);
		// Sent again, as a game server does on each reconnect, and a server without the code: neither is listed again.
		ClientNetworkConnection.client.sendTCP(add);
		Request_FromClient_AddServer unknown = new Request_FromClient_AddServer();
		unknown.setServerIP("127.0.0.2");
		unknown.setServerPort(25565);
		ClientNetworkConnection.client.sendTCP(unknown);
		// Sent after the three adds on the same connection, so the list reflects all of them.
		Response_FromServer_ServerList list = (Response_FromServer_ServerList) ask(new Request_FromClient_ServerList());
		assertEquals(1, list.getServerObjects().size());
		ServerObject server = list.getServerObjects().get(0);
		// The four fields are joined into one string so a failure shows them all at once.
		assertEquals("127.0.0.1:25565 A test server A test server", server.getServerIP() + ":" + server.getServerPort() + " " + server.getServerMOTD() + " " + server.getServerName());
		assertEquals(1, ((Response_FromServer_PlayerCount) ask(new Request_FromClient_PlayerCount())).getPlayerCount());
	}

	@Test
	void killsZombieKillsAndDeathsAreCounted() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000014";
		profile(uuid, null);
		Request_FromClient_AddKill kill = new Request_FromClient_AddKill();
		kill.setPlayerUUID(uuid);
		kill.setAmount(2);
		kill.setAuthCode("12345");
		Request_FromClient_AddZombieKill zombieKill = new Request_FromClient_AddZombieKill();
		zombieKill.setPlayerUUID(uuid);
		zombieKill.setAmount(3);
		zombieKill.setAuthCode("12345");
		Request_FromClient_AddDeath death = new Request_FromClient_AddDeath();
		death.setPlayerUUID(uuid);
		death.setAmount(1);
		death.setAuthCode("12345");
		ClientNetworkConnection.client.sendTCP(kill);
		ClientNetworkConnection.client.sendTCP(zombieKill);
		ClientNetworkConnection.client.sendTCP(death);
		// Asked after the three sends, so the answer reflects all of them: 2 kills, 3 zombie
		// kills, 1 death.
		PlayerProfile counted = profile(uuid, null);
		assertEquals("2 3 1", counted.playerKills + " " + counted.zombieKills + " " + counted.playerDeaths);
		PlayerProfile onDisk = saved(uuid);
		// The same counts on disk show they were saved, not only held in memory.
		assertEquals("2 3 1", onDisk.playerKills + " " + onDisk.zombieKills + " " + onDisk.playerDeaths);
	}

	@Test
	void statsChangeOnlyWithTheValidCodeAndAPositiveAmount() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000015";
		profile(uuid, null);
		// noCode lacks the auth code, none sets no amount and negative sends -1; only kill should
		// count, which gives "1 0 0".
		Request_FromClient_AddKill noCode = new Request_FromClient_AddKill();
		noCode.setPlayerUUID(uuid);
		noCode.setAmount(1);
		Request_FromClient_AddZombieKill none = new Request_FromClient_AddZombieKill();
		none.setPlayerUUID(uuid);
		none.setAuthCode("12345");
		Request_FromClient_AddDeath negative = new Request_FromClient_AddDeath();
		negative.setPlayerUUID(uuid);
		negative.setAmount(-1);
		negative.setAuthCode("12345");
		Request_FromClient_AddKill kill = new Request_FromClient_AddKill();
		kill.setPlayerUUID(uuid);
		kill.setAmount(1);
		kill.setAuthCode("12345");
		ClientNetworkConnection.client.sendTCP(noCode);
		ClientNetworkConnection.client.sendTCP(none);
		ClientNetworkConnection.client.sendTCP(negative);
		ClientNetworkConnection.client.sendTCP(kill);
		PlayerProfile counted = profile(uuid, null);
		assertEquals("1 0 0", counted.playerKills + " " + counted.zombieKills + " " + counted.playerDeaths);
	}

	// The bot's own start writes the accepted code into its settings; an operator may set another.
	@Test
	void theAcceptedCodeIsASetting() throws Exception {
		assertTrue(FileUtils.readFileToString(new File("discordbot.properties"), "UTF-8").contains("officialServerAuthCode=12345"));
		String uuid = "0a1b2c3d-0000-4000-8000-000000000016";
		// Reloading with ServerConfig.init makes the running server accept 67890 without a
		// restart.
		FileUtils.write(new File("discordbot.properties"), "discordToken=\nofficialServerAuthCode=67890\n", "UTF-8");
		ServerConfig.init();
		try {
			assertEquals("", profile(uuid, "12345").discordAuthCode);
			assertEquals(saved(uuid).discordAuthCode, profile(uuid, "67890").discordAuthCode);
		} finally {
			// Restores 12345, so tests that run later, in any order, still find the accepted code.
			FileUtils.write(new File("discordbot.properties"), "discordToken=\nofficialServerAuthCode=12345\n", "UTF-8");
			ServerConfig.init();
		}
	}

	// A profile that cannot be read or written (here: its folder is missing) is answered as none, and the server goes on.
	@Test
	void profileThatCannotBeLoadedIsAnsweredAsNone() throws Exception {
		// The slash puts the profile under profiles/missing/; the plain request after it shows the
		// server still answers.
		assertNull(profile("missing/0a1b2c3d-0000-4000-8000-000000000017", null));
		assertEquals("0a1b2c3d-0000-4000-8000-000000000017", profile("0a1b2c3d-0000-4000-8000-000000000017", null).playerUUID);
	}

	@Test
	void creatingAnExistingProfileKeepsIt() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000018";
		// ProfileManager runs in this JVM. The UUID is new, so the test relies on this lookup to
		// create the profile.
		String code = ProfileManager.getProfileFromUUID(uuid).discordAuthCode;
		ProfileManager.addKillToPlayer(uuid, 2);
		// Called on a file that already exists, it must keep the 2 kills and the original code
		// instead of writing a fresh profile.
		ProfileManager.createPlayerProfile(uuid);
		assertEquals(2 + " " + code, saved(uuid).playerKills + " " + saved(uuid).discordAuthCode);
	}
}
