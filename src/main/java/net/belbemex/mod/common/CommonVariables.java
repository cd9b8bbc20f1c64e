/*
 * Shared static settings; externalLocation is built once from externalWebsite when the class
 * loads, so later changes to externalWebsite don't reach it.
 */
package net.belbemex.mod.common;

public class CommonVariables
{
    public static boolean allowVanillaMonsters;
    public static String externalWebsite = "http://www.modsite.example";
    public static String externalLocation = externalWebsite + "/serverfiles/decimation/";
}
