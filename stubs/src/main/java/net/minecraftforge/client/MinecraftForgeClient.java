// Stand-in for Forge's net.minecraftforge.client.MinecraftForgeClient (keeps the custom item renderers).
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
	private static final Map<Item, IItemRenderer> itemRenderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer) {
		itemRenderers.put(item, renderer);
	}

	/** The item's renderer when it handles this kind of drawing, else null. */
	public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type) {
		IItemRenderer r = itemRenderers.get(item.func_77973_b());
		return r != null && r.handleRenderType(item, type) ? r : null;
	}
}
