// Stand-in for authlib's com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService (Mojang's sign-in service, which can't be reached).
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;

import java.net.Proxy;

public class YggdrasilAuthenticationService {
	public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {}

	public YggdrasilUserAuthentication createUserAuthentication(Agent agent) {
		return new YggdrasilUserAuthentication();
	}

	public YggdrasilMinecraftSessionService createMinecraftSessionService() {
		return new YggdrasilMinecraftSessionService();
	}
}
