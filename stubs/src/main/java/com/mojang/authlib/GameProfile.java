// Stand-in for authlib's com.mojang.authlib.GameProfile (a player's id and name; a plain value).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isComplete() {
        return id != null && name != null && !name.trim().isEmpty();
    }

    public boolean equals(Object o) {
        if (!(o instanceof GameProfile)) return false;
        GameProfile p = (GameProfile) o;
        return (id == null ? p.id == null : id.equals(p.id)) && (name == null ? p.name == null : name.equals(p.name));
    }

    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    public String toString() {
        return "GameProfile[" + id + ", " + name + "]";
    }
}
