// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (a tile entity's own drawing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
	protected TileEntityRendererDispatcher field_147501_a;

	public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

	protected void func_147499_a(ResourceLocation location) {
		// A null manager throws here; Minecraft skips the bind instead.
		field_147501_a.field_147553_e.func_110577_a(location);
	}

	public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
		field_147501_a = dispatcher;
	}
}
