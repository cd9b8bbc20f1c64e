// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.EntityRenderer (the world view: light map switches are no-ops).
package net.minecraft.client.renderer;

public class EntityRenderer {
	public void func_78483_a(double partialTicks) {}

	public void func_78463_b(double partialTicks) {}
}
