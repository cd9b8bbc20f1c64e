package net.teldeto.discord.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.utilities.DiscordProfile;
import net.teldeto.discord.main.servermanager.utilities.ProfileManager;

class BotTest {
	static final String LINK = "362223539371245569", STATS = "362223142275645441";

	@BeforeAll
	static void start() throws Exception {
		BotRun.start("test-token");
	}

	@Test
	void startLogsInAndOpensTheManagementServer() throws Exception {
		assertNotNull(Main.jda);
		assertTrue(BotRun.printed("Initiated"));
		assertTrue(BotRun.printed("Created new Management Server Instance on ports TCP/UDP: 54555/54777"));
	}

	@Test
	void consoleSayPostsToTheAnnouncementChannel() throws Exception {
		BotRun.type("/say hello there");
		assertTrue(BotRun.printed("[#216872048671064066] Bot: hello there "));
		BotRun.type("/say");
		BotRun.type("hello there");
		assertTrue(BotRun.printed("Invalid Command/Request! Try '/say <message>'", 2));
		// At the end of its input the console stops instead of spinning.
		BotRun.console.close();
		for (int i = 0; i < 100 && consoleRuns(); i++) {
			Thread.sleep(50);
		}
		assertFalse(consoleRuns());
	}

	static boolean consoleRuns() {
		return Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.stream(s).anyMatch(e -> e.getClassName().endsWith("ConsoleListener")));
	}

	@Test
	void linkWithTheCurrentCodeOnly() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000001";
		String code = ProfileManager.getProfileFromUUID(uuid).discordAuthCode;
		Main.jda.post(LINK, "555", "alice", "!link " + uuid + " wrong");
		assertEquals("", ProfileManager.getProfileFromUUID(uuid).discordID);
		assertFalse(new File("discordProfiles/555.json").exists());
		assertEquals(0, BotRun.count("Accounts Linked!"));

		Main.jda.post(LINK, "555", "alice", "!link " + uuid + " " + code);
		PlayerProfile profile = ProfileManager.getProfileFromUUID(uuid);
		assertEquals("555", profile.discordID);
		assertNotEquals(code, profile.discordAuthCode);
		DiscordProfile link = Main.GSON.fromJson(FileUtils.readFileToString(new File("discordProfiles/555.json"), "UTF-8"), DiscordProfile.class);
		assertEquals(uuid, link.playerUUID);
		assertEquals(1, BotRun.count("[#" + LINK + "] Bot: [**Accounts Linked!**]"));

		Main.jda.post(LINK, "555", "alice", "!link " + uuid);
		assertEquals(1, BotRun.count("[#" + LINK + "] Bot: [**Woops! That didn't work!**]"));
	}

	@Test
	void statsOfTheLinkedProfile() throws Exception {
		String uuid = "0a1b2c3d-0000-4000-8000-000000000002";
		ProfileManager.getProfileFromUUID(uuid);
		ProfileManager.addKillToPlayer(uuid, 4);
		ProfileManager.addZombieKillToPlayer(uuid, 7);
		ProfileManager.addDeathToPlayer(uuid, 2);
		ProfileManager.createDiscordProfile(uuid, "666");
		Main.jda.post(STATS, "666", "bob", "!stats");
		assertEquals(1, BotRun.count("- **Kills:** 4\n- **Zombie:** 7\n- **Deaths:** 2"));
		Main.jda.post(STATS, "777", "carol", "!stats");
		assertEquals(1, BotRun.count("Apparently you've not logged onto the Mod yet!"));
	}

	@Test
	void helpCommandsAndStaffHistoryMark() throws Exception {
		for (String command : new String[] { "!help", "!muteserver", "!donate", "!forums" }) {
			Main.jda.post("100", "888", "dave", command);
		}
		assertTrue(BotRun.printed("[#100] Bot: [Don't know my commands? No problemo!]"));
		assertTrue(BotRun.printed("[#100] Bot: [So you want to mute us, HUH? We don't mind.]"));
		assertTrue(BotRun.printed("[#100] Bot: [Feeling Generous? I think we just fell in-love...]"));
		assertTrue(BotRun.printed("[#100] Bot: [Don't be shy! We're all friendly on the Forums!]"));

		Main.jda.post("200", "888", "dave", "first");
		Main.jda.post("200", "999", "erin", "second");
		Main.jda.post("200", "888", "dave", "!staff history mark");
		assertTrue(BotRun.printed("[#374674315632836608] Bot: Marked Player: "));
		assertTrue(BotRun.printed("[#374674315632836608] Bot: ID: 0 dave - first"));
		assertTrue(BotRun.printed("[#374674315632836608] Bot: ID: 1 erin - second"));
		assertEquals(0, BotRun.count("ID: 2 "));
	}
}
