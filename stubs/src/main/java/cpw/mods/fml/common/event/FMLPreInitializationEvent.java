// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLPreInitializationEvent (first lifecycle event: the config directory).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final String modId;
    private final File configDir;

    public FMLPreInitializationEvent(String modId, File configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() { return configDir; }
    public File getSuggestedConfigurationFile() { return new File(configDir, modId + ".cfg"); }
}
