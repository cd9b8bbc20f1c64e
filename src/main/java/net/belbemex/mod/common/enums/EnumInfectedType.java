package net.belbemex.mod.common.enums;

/**
 * Kind of infected: COMMON by default, MILITARY in military zones, POLICE drawn with its own skin.
 */
public enum EnumInfectedType
{
    COMMON,
    MILITARY,
    POLICE;
}
