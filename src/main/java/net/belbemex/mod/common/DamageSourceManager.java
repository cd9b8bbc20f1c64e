/*
 * Provides the mod's damage sources as shared static instances. Each is created with its own
 * string key, passed through func_76348_h, and the result is stored. Because each is created once
 * at class load, other code can refer to the same object for a given cause.
 */
package net.belbemex.mod.common;

import net.minecraft.util.DamageSource;

public class DamageSourceManager
{
    /**
     * The string given to each DamageSource is its key, so every field here uses a distinct one
     * that matches the field name.
     */
    public static DamageSource thirstDeci = (new DamageSource("thirstDeci")).func_76348_h();
    public static DamageSource infectedDeci = (new DamageSource("infectedDeci")).func_76348_h();
    public static DamageSource bleedingDeci = (new DamageSource("bleedingDeci")).func_76348_h();
    public static DamageSource irradiatedDeci = (new DamageSource("irradiatedDeci")).func_76348_h();
    
    public static DamageSource gunDeci = (new DamageSource("gunDeci")).func_76348_h();   
    public static DamageSource suicideVest = (new DamageSource("suicideVest")).func_76348_h();
    public static DamageSource despawningEvent = (new DamageSource("despawningEvent")).func_76348_h();
    public static DamageSource landMine = (new DamageSource("landMine")).func_76348_h();
    public static DamageSource punjiSticks = (new DamageSource("punjiSticks")).func_76348_h();
    public static DamageSource barbedWire = (new DamageSource("barbedWire")).func_76348_h();
    public static DamageSource fuelBurn = (new DamageSource("fuelBurn")).func_76348_h();
}
