// Stand-in for Forge Mod Loader's cpw.mods.fml.common.FMLModContainer (a mod: its class and descriptor).
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ModCandidate;
import java.util.Map;

/**
 * Ignores the candidate, and bindMetadata does nothing; FML's binds the mod's metadata.
 */
public class FMLModContainer implements ModContainer {
    private final String className;
    private final Map<String, Object> descriptor;
    Object mod;

    public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor) {
        this.className = className;
        this.descriptor = modDescriptor;
    }

    public void bindMetadata(MetadataCollection mc) {}
    public String getClassName() { return className; }
    public String getModId() { return (String) descriptor.get("modid"); }
    public Object getMod() { return mod; }
}
