// Stand-in for authlib's com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication (never signs anyone in).
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;

public class YggdrasilUserAuthentication {
	private final YggdrasilAuthenticationService service;
	private final Agent agent;

	public YggdrasilUserAuthentication(YggdrasilAuthenticationService service, Agent agent) {
		this.service = service;
		this.agent = agent;
	}
}
