// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.IAttributeInstance (base value plus modifiers of one attribute).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IAttributeInstance {
    private final IAttribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

    public IAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        base = attribute.getDefaultValue();
    }

    public void func_111128_a(double v) { base = v; }

    public AttributeModifier func_111127_a(UUID id) { return modifiers.get(id); }

    /**
     * A modifier whose id is present replaces it; Minecraft throws IllegalArgumentException.
     */
    public void func_111121_a(AttributeModifier m) { modifiers.put(m.getID(), m); }

    public void func_111124_b(AttributeModifier m) { modifiers.remove(m.getID()); }

    public double func_111126_e() {
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 0) v += m.func_111164_d();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 1) r += v * m.func_111164_d();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == 2) r *= 1.0D + m.func_111164_d();
        return attribute.clamp(r);
    }
}
