// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLPreInitializationEvent (first lifecycle event: the config directory).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() { return configDir; }
}
