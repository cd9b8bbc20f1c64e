// Stand-in for authlib's com.mojang.authlib.Agent (the game a sign-in is for).
package com.mojang.authlib;

public class Agent {
	public static final Agent MINECRAFT = new Agent();
}
