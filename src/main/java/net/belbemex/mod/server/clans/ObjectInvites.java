package net.belbemex.mod.server.clans;

import java.util.ArrayList;

/**
 * Pending invites as two parallel lists: clanName.get(i) invites playerUUID.get(i).
 */
public class ObjectInvites
{
	public ArrayList<String> clanName;
    public ArrayList<String> playerUUID;
}
