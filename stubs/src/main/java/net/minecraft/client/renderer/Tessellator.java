// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator (takes vertices; drawing draws nothing).
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	private boolean drawing;

	public void func_78382_b() {
		if (drawing) throw new IllegalStateException("Already tesselating!");
		drawing = true;
	}

	public int func_78381_a() {
		if (!drawing) throw new IllegalStateException("Not tesselating!");
		drawing = false;
		return 0;
	}

	/**
	 * The vertex is dropped here; Minecraft buffers each vertex for the next draw.
	 */
	public void func_78374_a(double x, double y, double z, double u, double v) {}

	public void func_78377_a(double x, double y, double z) {}

	public void func_78369_a(float r, float g, float b, float a) {}
}
