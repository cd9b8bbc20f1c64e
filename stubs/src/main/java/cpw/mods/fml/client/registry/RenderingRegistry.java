// Stand-in for FML's cpw.mods.fml.client.registry.RenderingRegistry (entity renderers of mods).
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
	public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
		RenderManager.field_78727_a.func_147939_a(entityClass, renderer);
	}
}
