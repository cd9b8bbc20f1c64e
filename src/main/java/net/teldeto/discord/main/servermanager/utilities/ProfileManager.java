/*
 * Keeps player profiles as pretty-printed Gson JSON files named by UUID under profiles/, and
 * Discord profiles named by Discord ID under discordProfiles/. Each update resolves the file
 * through resolveProfileFile, reads the whole profile through getProfileFromUUID, changes one
 * field and rewrites the file in full. Player lookups create a missing profile; Discord lookups do
 * not.
 */
package net.teldeto.discord.main.servermanager.utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.BigInteger;
import java.security.SecureRandom;

import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;

public class ProfileManager {
	public static String profilesDir = "profiles/";
	public static String discordProfilesDir = "discordProfiles/";

	/**
	 * Both paths are made canonical and the file must lie inside the directory, so a name like
	 * "../x" throws IOException; Path.startsWith compares whole path elements, so a sibling
	 * "profiles2" does not pass as a prefix. The directory string must end in a separator, because
	 * the name is appended to it directly.
	 */
	private static File resolveProfileFile(String dir, String name) throws IOException {
		File base = new File(dir).getCanonicalFile();
		File file = new File(dir + name + ".json");
		if (!file.getCanonicalFile().toPath().startsWith(base.toPath())) {
			throw new IOException("Invalid profile name: " + name);
		}
		return file;
	}

	public static PlayerProfile getProfileFromUUID(String givenUUID) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		// A missing profile is created here, so reading a new UUID writes a file as a side effect.
		if (!doesProfileExist(givenUUID)) {
			createPlayerProfile(givenUUID);
		}
		// Checked again because creation may not leave a non-empty file; in that case null is
		// returned.
		if (doesProfileExist(givenUUID)) {
			BufferedReader br = new BufferedReader(new FileReader(profileFile));
			PlayerProfile theProfile = new Gson().fromJson(br, PlayerProfile.class);
			br.close();
			return theProfile;
		} else {
			return null;
		}
		
	}

	public static void createPlayerProfile(String givenUUID) throws IOException {
		if (!doesProfileExist(givenUUID)) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			PlayerProfile newProfile = new PlayerProfile();
			newProfile.playerUUID = givenUUID;
			newProfile.playerDeaths = 0;
			newProfile.playerKills = 0;
			// Each new profile gets its own random code.
			newProfile.discordAuthCode = generateAuthCode();
			newProfile.discordID = "";
			newProfile.rankID = 0;
			// profilesDir already ends in "/", so this gives "profiles//", which File normalizes
			// to the same directory.
			new File(profilesDir + "/").mkdirs(); // Will create the directories if it doesn't already exist
			File profileFile = resolveProfileFile(profilesDir, givenUUID);
			if (!profileFile.exists()) {
				profileFile.createNewFile();
			}
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(newProfile));
			writer.close();
		}
	}

	public static boolean doesProfileExist(String givenUUID) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		// A zero-length file counts as missing, so getProfileFromUUID overwrites it with a new
		// profile and a new code.
		if (profileFile.exists() && profileFile.length() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Example: stored zombieKills 3 plus givenAmount 2 writes 5; a UUID with no file is left
	 * alone.
	 */
	public static void addZombieKillToPlayer(String givenUUID, int givenAmount) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		if (profileFile.exists()) {
			PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
			theProfile.zombieKills += givenAmount;
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(theProfile));
			writer.close();
		}
	}

	public static void addKillToPlayer(String givenUUID, int givenAmount) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		if (profileFile.exists()) {
			PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
			theProfile.playerKills += givenAmount;
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(theProfile));
			writer.close();
		}
	}

	public static void addDeathToPlayer(String givenUUID, int givenAmount) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		if (profileFile.exists()) {
			PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
			theProfile.playerDeaths += givenAmount;
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(theProfile));
			writer.close();
		}
	}

	/**
	 * Returns false when the file is missing or when givenAuthCode is null, since equals(null) is
	 * false.
	 */
	public static boolean isAuthCodeValid(String givenUUID, String givenAuthCode) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		if (profileFile.exists()) {
			PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
			if (theProfile.discordAuthCode.equals(givenAuthCode)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Sets the Discord ID on an existing profile with no code check of its own.
	 */
	public static void setNewDiscordID(String givenUUID, String givenDiscordID) throws IOException {
		File profileFile = resolveProfileFile(profilesDir, givenUUID);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		if (profileFile.exists()) {
			PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
			theProfile.discordID = givenDiscordID;
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(theProfile));
			writer.close();
		}
	}

	/**
	 * 40 random bits written in base 32 (digits 0-9 and a-v) give at most 8 characters, since 32^8
	 * equals 2^40; leading zeros are dropped, so a value below 32^7 gives 7 or fewer.
	 */
	public static String generateAuthCode() {
		SecureRandom random = new SecureRandom();
		return new BigInteger(40, random).toString(32);
	}

	public static boolean doesDiscordProfileExist(String givenDiscordID) throws IOException {
		File profileFile = resolveProfileFile(discordProfilesDir, givenDiscordID);
		if (profileFile.exists() && profileFile.length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stores which UUID a Discord ID belongs to, creating the directory before the name is
	 * resolved against it.
	 */
	public static void createDiscordProfile(String givenUUID, String givenDiscordID) throws IOException {
		File newProfileFile = new File(discordProfilesDir + givenDiscordID);
		if (!newProfileFile.exists()) {
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			DiscordProfile newProfile = new DiscordProfile();
			newProfile.playerUUID = givenUUID;
			newProfile.discordID = givenDiscordID;
			new File(discordProfilesDir).mkdirs(); // Will create the directories if it doesn't already exist
			File profileFile = resolveProfileFile(discordProfilesDir, givenDiscordID);
			if (!profileFile.exists()) {
				profileFile.createNewFile();
			}
			Writer writer = new FileWriter(profileFile);
			writer.write(gson.toJson(newProfile));
			writer.close();
		}
	}

	/**
	 * Returns null for a missing or empty file; unlike player lookups, nothing is created.
	 */
	public static DiscordProfile getDiscordProfileFromID(String givenDiscordID) throws IOException {
		File profileFile = resolveProfileFile(discordProfilesDir, givenDiscordID);
		if (doesDiscordProfileExist(givenDiscordID)) {
			BufferedReader br = new BufferedReader(new FileReader(profileFile));
			DiscordProfile theProfile = new Gson().fromJson(br, DiscordProfile.class);
			br.close();
			return theProfile;
		} else {
			return null;
		}
	}

	// Replaces the player's auth code with a fresh one, only if the given code matches the current one.
	public static void setNewAuthCode(String givenUUID, String givenAuthCode) throws IOException {
		// The old code stops matching once the new one is written, and the new code is not
		// returned, so it can only be read back from the profile.
		if (isAuthCodeValid(givenUUID, givenAuthCode)) {
			File profileFile = resolveProfileFile(profilesDir, givenUUID);
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			if (profileFile.exists()) {
				PlayerProfile theProfile = ProfileManager.getProfileFromUUID(givenUUID);
				theProfile.discordAuthCode = generateAuthCode();
				Writer writer = new FileWriter(profileFile);
				writer.write(gson.toJson(theProfile));
				writer.close();
			}
		}
	}

}
