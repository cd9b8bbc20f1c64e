// Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material (what a block is made of: solid, replaceable).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151577_b = new Material(MapColor.field_151660_b);
    public static final Material field_151578_c = new Material(MapColor.field_151660_b);
    public static final Material field_151575_d = new Material(MapColor.field_151660_b);
    public static final Material field_151576_e = new Material(MapColor.field_151660_b);
    public static final Material field_151573_f = new Material(MapColor.field_151660_b);
    public static final Material field_151582_l = new Material(false, true);
    public static final Material field_151593_r = new Material(MapColor.field_151660_b);
    public static final Material field_151595_p = new Material(MapColor.field_151660_b);
    public static final Material field_151569_G = new Material(false, false);

    private final boolean solid, replaceable;

    /**
     * The colour is ignored here, unlike Minecraft, which keeps it as the material's map colour.
     */
    public Material(MapColor color) {
        this(true, false);
    }

    private Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() { return solid; }
    public boolean func_76222_j() { return replaceable; }
}
