package net.belbemex.mod.server.zones;

/**
 * The zone file names each zone's type by these constant names.
 */
public enum EnumZoneType
{
	SAFEZONE,
	RADIATION,
	SCARY,
	MILITARY;
}
