// Stand-in for Minecraft 1.7.10's net.minecraft.util.MathHelper (small maths helpers).
package net.minecraft.util;

public class MathHelper {
    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    /**
     * This is the exact sine; the game reads it from a table.
     */
    public static float func_76126_a(float f) {
        return (float) Math.sin(f);
    }

    public static float func_76134_b(float f) {
        return (float) Math.cos(f);
    }

    public static float func_76129_c(float f) {
        return (float) Math.sqrt(f);
    }

    public static float func_76133_a(double d) {
        return (float) Math.sqrt(d);
    }
}
