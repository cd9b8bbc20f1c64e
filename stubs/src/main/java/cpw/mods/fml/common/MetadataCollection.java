// Stand-in for Forge Mod Loader's cpw.mods.fml.common.MetadataCollection (the mods' mcmod.info entries, by modid).
package cpw.mods.fml.common;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetadataCollection {
    public final Map<String, Map<String, Object>> metadata = new HashMap<String, Map<String, Object>>();

    @SuppressWarnings("unchecked")
    public static MetadataCollection from(InputStream stream, String sourceName) {
        MetadataCollection mc = new MetadataCollection();
        if (stream == null) return mc;
        List<Map<String, Object>> list = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), List.class);
        for (Map<String, Object> m : list) mc.metadata.put((String) m.get("modid"), m);
        return mc;
    }
}
