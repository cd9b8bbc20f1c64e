package net.belbemex.mod.server.clans;

public class ObjectMember
{
	public String memberUUID;
    public EnumClanRank memberRank;
}
