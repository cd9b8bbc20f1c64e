// Stand-in for Forge's net.minecraftforge.client.IItemRenderer (a mod's own drawing of an item in the places it is shown).
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {
	enum ItemRenderType { ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY }

	enum ItemRendererHelper {}

	boolean handleRenderType(ItemStack item, ItemRenderType type);

	boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

	void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
