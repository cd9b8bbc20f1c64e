// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.ItemRenderer (held items: a mod's own item renderer is called; nothing else is drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class ItemRenderer {
	private final Minecraft mc;

	public ItemRenderer(Minecraft mc) {
		this.mc = mc;
	}

	public void func_78443_a(EntityLivingBase entity, ItemStack stack, int pass) {
		render(IItemRenderer.ItemRenderType.EQUIPPED, entity, stack);
	}

	public void func_78440_a(float partialTicks) {
		if (mc.field_71439_g != null) render(IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON, mc.field_71439_g, mc.field_71439_g.func_70694_bm());
	}

	private void render(IItemRenderer.ItemRenderType type, EntityLivingBase entity, ItemStack stack) {
		if (stack == null) return;
		IItemRenderer r = MinecraftForgeClient.getItemRenderer(stack, type);
		// Passes null where Minecraft passes its block renderer, and with no mod renderer the item
		// is not drawn at all.
		if (r != null) r.renderItem(type, stack, null, entity);
	}
}
