// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureMap (the icons registered by name; one icon per name).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {
	private final Map<String, TextureAtlasSprite> icons = new HashMap<String, TextureAtlasSprite>();

	public IIcon func_94245_a(String name) {
		TextureAtlasSprite s = icons.get(name);
		if (s == null) icons.put(name, s = new TextureAtlasSprite());
		return s;
	}
}
