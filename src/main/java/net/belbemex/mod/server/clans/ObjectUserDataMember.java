package net.belbemex.mod.server.clans;

public class ObjectUserDataMember
{
	public String memberClanName;
    public String memberUUID;
}
