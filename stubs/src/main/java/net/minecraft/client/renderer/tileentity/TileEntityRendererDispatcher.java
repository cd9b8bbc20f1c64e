// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (the renderer of each tile entity class).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	private final Map<Class<?>, TileEntitySpecialRenderer> renderers = new HashMap<Class<?>, TileEntitySpecialRenderer>();
	public TextureManager field_147553_e;

	/** Host (ClientRegistry): the renderer of a tile entity class. */
	public void register(Class<?> tileEntityClass, TileEntitySpecialRenderer renderer) {
		renderers.put(tileEntityClass, renderer);
		renderer.func_147497_a(this);
	}

	public TileEntitySpecialRenderer func_147547_b(TileEntity tileEntity) {
		for (Class<?> c = tileEntity.getClass(); c != null; c = c.getSuperclass()) {
			TileEntitySpecialRenderer r = renderers.get(c);
			if (r != null) return r;
		}
		return null;
	}

	public void func_147549_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		TileEntitySpecialRenderer r = func_147547_b(tileEntity);
		if (r != null) r.func_147500_a(tileEntity, x, y, z, partialTicks);
	}
}
