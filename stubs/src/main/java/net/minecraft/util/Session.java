// Stand-in for Minecraft 1.7.10's net.minecraft.util.Session (the signed-in user: name, id, token).
package net.minecraft.util;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
	private final String username;
	private final String playerID;
	private final String token;
	private final String type;

	public Session(String username, String playerID, String token, String type) {
		this.username = username;
		this.playerID = playerID;
		this.token = token;
		this.type = type;
	}

	/** An offline session: the id is derived from the name, as the server derives it at join. */
	public static Session offline(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		return new Session(name, id.toString().replace("-", ""), "0", "legacy");
	}

	public String func_111285_a() { return username; }

	public String func_148254_d() { return token; }

	public GameProfile func_148256_e() {
		String s = playerID.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");
		return new GameProfile(UUID.fromString(s), username);
	}
}
