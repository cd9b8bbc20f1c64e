/*
 * Turns a profile's numeric rank into its display name: 0, 1 and 2 have names, and every other
 * value, negatives included, gives "Unknown".
 */
package net.belbemex.mod.utilities;

/**
 * Names of the management server's profile ranks (PlayerProfile.rankID).
 */
public class ClientProfileHelper {

    public static String getRankNameFromID(int rankID) {
        switch(rankID) {
            case 0:
                return "Survivor";
            case 1:
                return "Supporter";
            case 2:
                return "Staff";
            default:
                return "Unknown";
        }
    }
}
