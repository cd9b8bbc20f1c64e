// Stand-in for authlib's com.mojang.authlib.yggdrasil.YggdrasilMinecraftSessionService: the sign-in service can't be
// reached from here, so no join is ever confirmed (no start, setting or test passes this check).
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;

public class YggdrasilMinecraftSessionService {
	private final YggdrasilAuthenticationService service;

	public YggdrasilMinecraftSessionService(YggdrasilAuthenticationService service) {
		this.service = service;
	}

	public void joinServer(GameProfile profile, String authenticationToken, String serverId) {
		throw new IllegalStateException("Cannot contact the authentication server");
	}

	public GameProfile hasJoinedServer(GameProfile user, String serverId) {
		throw new IllegalStateException("Cannot contact the authentication server");
	}
}
