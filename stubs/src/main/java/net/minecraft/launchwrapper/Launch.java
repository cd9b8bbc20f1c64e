// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.Launch (its blackboard of launch settings).
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<String, Object>();

    static {
        // The stand-in's classes carry the SRG (obfuscated-environment) names.
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
    }
}
