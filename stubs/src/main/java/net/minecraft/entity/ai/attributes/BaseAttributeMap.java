// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.BaseAttributeMap (an entity's attributes by name).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

    public IAttributeInstance func_111150_b(IAttribute a) {
        IAttributeInstance i = new IAttributeInstance(a);
        // Re-registering replaces silently; Minecraft throws IllegalArgumentException.
        byName.put(a.getName(), i);
        return i;
    }

    public IAttributeInstance getInstance(IAttribute a) { return byName.get(a.getName()); }
}
