// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.OpenGlHelper (texture units, light map, blending: no-ops).
package net.minecraft.client.renderer;

public class OpenGlHelper {
	public static int field_77478_a = 33984;
	public static int field_77476_b = 33985;

	public static void func_77473_a(int texture) {}

	public static void func_77475_a(int target, float x, float y) {}

	public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
}
