// Stand-in for Forge Mod Loader's cpw.mods.fml.common.discovery.ModCandidate (a classpath entry that may hold mods).
package cpw.mods.fml.common.discovery;

import java.io.File;

public class ModCandidate {
    public ModCandidate(File classPathRoot, File modContainer, ContainerType sourceType) {}
}
