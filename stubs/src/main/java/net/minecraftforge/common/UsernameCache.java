// Stand-in for Forge's net.minecraftforge.common.UsernameCache (last known name of each player UUID seen on this server).
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UsernameCache {
    private static final Map<UUID, String> map = new HashMap<UUID, String>();

    public static void setUsername(UUID id, String name) { map.put(id, name); }
    public static String getLastKnownUsername(UUID id) { return map.get(id); }
}
