package net.belbemex.mod.server.clans;

import java.util.ArrayList;

/**
 * userData.json: which clan each player is in.
 */
public class ObjectUserData
{
	public ArrayList<ObjectUserDataMember> userDataPlayers;
}
