/*
 * Holds one gun's recoil, accuracy, fire modes, delays and damage table, all supplied at
 * construction; FireModes parses and prints mode names.
 */
package net.belbemex.mod.common.item.weapon;

import org.apache.commons.lang3.StringUtils;

public class GunStats {
    /**
     * Any value here is replaced by the constructor's damage argument.
     */
    public float[][] damage = new float[][]{{15, 2},
            {13, 4, 100},
            {7, 8, 200}};
    public float vertRecoil;
    public float horiRecoil;
    public float accuracy;
    public boolean openBolt = true;
    public FireModes[] fireModes;
    public int[] delay;

    public GunStats(float[] recoil, FireModes[] fireModes, int[] delay, float[][] damage, float accuracy) {
        // The recoil array needs at least two entries: vertical at 0, horizontal at 1.
        vertRecoil = recoil[0];
        horiRecoil = recoil[1];
        this.delay = delay;
        this.fireModes = fireModes;
        this.damage = damage;
        this.accuracy = accuracy;
        // The field starts as true, but every instance built here ends up false.
        openBolt = false;
    }

    public enum FireModes {
        single,
        auto,
        burst,
        pump,
        bolt;

        public static FireModes fromString(String s) {
            // Only "single" and "auto" are matched; anything else, including "pump" and "bolt",
            // yields burst.
            return s.equalsIgnoreCase("single") ? single : s.equalsIgnoreCase("auto") ? auto : burst;
        }

        @Override
        public String toString() {
            // For example, pump prints "Pump Action", bolt prints "Bolt Action", and auto prints
            // "Auto".
            return StringUtils.capitalize(super.toString()) + (this == pump || this == bolt ? " Action" : "");
        }
    }
}
