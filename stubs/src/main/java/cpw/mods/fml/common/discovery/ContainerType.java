// Stand-in for Forge Mod Loader's cpw.mods.fml.common.discovery.ContainerType (a mod source: a directory here).
package cpw.mods.fml.common.discovery;

public enum ContainerType {
    DIR
}
