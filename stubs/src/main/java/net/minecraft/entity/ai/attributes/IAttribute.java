// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.IAttribute (a named attribute with default and range).
package net.minecraft.entity.ai.attributes;

public class IAttribute {
    private final String name;
    private final double defaultValue, min, max;

    /**
     * Unlike Minecraft's RangedAttribute, default, min and max are not checked.
     */
    public IAttribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public String getName() { return name; }
    public double getDefaultValue() { return defaultValue; }
    public double clamp(double v) { return Math.max(min, Math.min(max, v)); }
}
