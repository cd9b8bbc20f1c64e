/*
 * Clan record that Gson reads from and writes to each clan's JSON file.
 */
package net.belbemex.mod.server.clans;

import java.util.ArrayList;

public class ObjectClan
{
	public String clanName;
    public ArrayList<ObjectMember> clanMembers;
    public long clanScore;
    /**
     * New clans start at 50; humanity updates clamp it to 0 through 100.
     */
    public int clanHumanity = 50;
}
