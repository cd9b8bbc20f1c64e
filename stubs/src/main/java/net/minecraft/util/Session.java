// Stand-in for Minecraft 1.7.10's net.minecraft.util.Session (the signed-in user: name, id, token).
package net.minecraft.util;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
	private final GameProfile profile;
	private final String token;

	private Session(GameProfile profile, String token) {
		this.profile = profile;
		this.token = token;
	}

	/** An offline session (token "0"): the id is derived from the name, as the server derives it at join. */
	public static Session offline(String name) {
		return new Session(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name), "0");
	}

	public String func_111285_a() { return profile.getName(); }

	public String func_148254_d() { return token; }

	public GameProfile func_148256_e() { return profile; }
}
