// Stand-in for Forge Mod Loader's cpw.mods.fml.common.FMLModContainer (a mod: its class, source and descriptor).
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ModCandidate;
import java.io.File;
import java.util.Map;

public class FMLModContainer implements ModContainer {
    private final String className;
    private final ModCandidate candidate;
    private final Map<String, Object> descriptor;
    private MetadataCollection metadata;
    Object mod;

    public FMLModContainer(String className, ModCandidate container, Map<String, Object> modDescriptor) {
        this.className = className;
        this.candidate = container;
        this.descriptor = modDescriptor;
    }

    public void bindMetadata(MetadataCollection mc) { metadata = mc; }
    public String getClassName() { return className; }
    public String getModId() { return (String) descriptor.get("modid"); }
    public Object getMod() { return mod; }
    public File getSource() { return candidate.getModContainer(); }
    public String toString() { return getModId(); }
}
