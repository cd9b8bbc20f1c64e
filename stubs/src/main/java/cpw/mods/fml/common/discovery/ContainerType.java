// Stand-in for Forge Mod Loader's cpw.mods.fml.common.discovery.ContainerType (a mod source: jar or directory).
package cpw.mods.fml.common.discovery;

public enum ContainerType {
    JAR, DIR
}
