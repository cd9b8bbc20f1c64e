// Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation (a "domain:path" resource name).
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        domain = i < 0 ? "minecraft" : name.substring(0, i);
        path = i < 0 ? name : name.substring(i + 1);
    }

    /**
     * A null or empty domain is kept as given, where the game uses minecraft instead.
     */
    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return domain + ":" + path;
    }
}
