// Stand-in for Forge Mod Loader's cpw.mods.fml.common.MetadataCollection (the mods' mcmod.info entries; the mod passes none).
package cpw.mods.fml.common;

import java.io.InputStream;

public class MetadataCollection {
    public static MetadataCollection from(InputStream stream, String sourceName) {
        return new MetadataCollection();
    }
}
