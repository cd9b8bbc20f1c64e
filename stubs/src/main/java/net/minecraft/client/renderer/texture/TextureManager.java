// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager (keeps the textures by name; binding draws nothing).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, ITextureObject> textures = new HashMap<ResourceLocation, ITextureObject>();
	private final Map<String, Integer> dynamicCounts = new HashMap<String, Integer>();

	public void func_110577_a(ResourceLocation location) {
		if (!textures.containsKey(location)) func_110579_a(location, new SimpleTexture());
	}

	/**
	 * Always returns true without loading anything; Minecraft loads the texture and returns false
	 * when that fails.
	 */
	public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
		textures.put(location, texture);
		return true;
	}

	public ITextureObject func_110581_b(ResourceLocation location) {
		return textures.get(location);
	}

	/** Registers the texture under "dynamic/NAME_N" (N counts up per name from 1). */
	public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
		Integer n = dynamicCounts.get(name);
		n = n == null ? 1 : n + 1;
		dynamicCounts.put(name, n);
		ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
		func_110579_a(location, texture);
		return location;
	}

	public void func_147645_c(ResourceLocation location) {
		textures.remove(location);
	}
}
