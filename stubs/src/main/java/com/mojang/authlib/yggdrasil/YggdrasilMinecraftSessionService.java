// Stand-in for authlib's com.mojang.authlib.yggdrasil.YggdrasilMinecraftSessionService (unreachable: no join is ever confirmed).
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;

/**
 * Both calls throw here; authlib's contact the session server.
 */
public class YggdrasilMinecraftSessionService {
	public void joinServer(GameProfile profile, String authenticationToken, String serverId) {
		throw new IllegalStateException("Cannot contact the authentication server");
	}

	public GameProfile hasJoinedServer(GameProfile user, String serverId) {
		throw new IllegalStateException("Cannot contact the authentication server");
	}
}
