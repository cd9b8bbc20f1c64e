// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderItem (items in GUIs: a mod's INVENTORY renderer, the stack size).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class RenderItem {
	public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
		if (stack == null) return;
		IItemRenderer r = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.INVENTORY);
		if (r != null) r.renderItem(IItemRenderer.ItemRenderType.INVENTORY, stack, (Object) null);
	}

	/** The stack size (above 1) is drawn as text over the slot. */
	public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
		if (stack != null && stack.field_77994_a > 1) font.func_78261_a(String.valueOf(stack.field_77994_a), x + 17 - font.func_78256_a(String.valueOf(stack.field_77994_a)), y + 9, 16777215);
	}
}
