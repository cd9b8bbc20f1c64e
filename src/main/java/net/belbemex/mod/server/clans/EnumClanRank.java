/*
 * Clan member ranks: a clan's founder is stored as LEADER and players who join are stored as
 * MEMBER.
 */
package net.belbemex.mod.server.clans;

public enum EnumClanRank
{
	MEMBER,
    OFFICER,
    LEADER;
}
