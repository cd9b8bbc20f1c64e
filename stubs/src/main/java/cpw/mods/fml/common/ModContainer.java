// Stand-in for Forge Mod Loader's cpw.mods.fml.common.ModContainer (a loaded mod as the loader sees it).
package cpw.mods.fml.common;

import java.io.File;

public interface ModContainer {
    String getModId();
    Object getMod();
    File getSource();
}
