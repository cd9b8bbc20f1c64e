// Stand-in for FML's cpw.mods.fml.client.registry.ClientRegistry (key bindings and tile entity renderers of mods).
package cpw.mods.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) {
		Minecraft.func_71410_x().field_71474_y.addKeyBinding(key);
	}

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
		TileEntityRendererDispatcher.field_147556_a.register(tileEntityClass, renderer);
	}
}
