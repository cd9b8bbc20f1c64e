// Stand-in for Forge Mod Loader's cpw.mods.fml.common.ModContainer (a loaded mod as the loader sees it).
package cpw.mods.fml.common;

public interface ModContainer {
    String getModId();
    Object getMod();
}
