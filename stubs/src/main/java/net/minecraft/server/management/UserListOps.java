// Stand-in for Minecraft 1.7.10's net.minecraft.server.management.UserListOps (the operators, kept in ops.json).
package net.minecraft.server.management;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserListOps {
    private final File file;
    private final Map<String, GameProfile> ops = new LinkedHashMap<String, GameProfile>();

    public UserListOps(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            Entry[] list = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Entry[].class);
            if (list != null) for (Entry e : list) ops.put(e.name.toLowerCase(), new GameProfile(UUID.fromString(e.uuid), e.name));
        } catch (IOException e) {
            // An unreadable file stops startup with an exception here. The game's server logs a
            // warning and carries on with no operators.
            throw new RuntimeException(e);
        }
    }

    /** The operator's profile for this name, or null. */
    public GameProfile func_152700_a(String name) { return ops.get(name.toLowerCase()); }

    public boolean isOp(GameProfile profile) {
        GameProfile p = ops.get(profile.getName().toLowerCase());
        return p != null && p.getId().equals(profile.getId());
    }

    public void add(GameProfile profile) {
        ops.put(profile.getName().toLowerCase(), profile);
        List<Entry> list = new ArrayList<Entry>();
        for (GameProfile p : ops.values()) {
            Entry e = new Entry();
            e.uuid = p.getId().toString();
            e.name = p.getName();
            list.add(e);
        }
        try {
            Files.write(file.toPath(), new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static class Entry {
        String uuid;
        String name;
    }
}
