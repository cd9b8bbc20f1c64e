// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.DynamicTexture (a texture from pixels in memory;
// the pixels are kept, uploading draws nothing).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture implements ITextureObject {
	private final int[] field_110566_b;
	private final int width;
	private final int height;

	public DynamicTexture(BufferedImage image) {
		this(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, width, height, field_110566_b, 0, width);
	}

	public DynamicTexture(int width, int height) {
		this.width = width;
		this.height = height;
		field_110566_b = new int[width * height];
	}

	public void func_110564_a() {}

	public int[] func_110565_c() {
		return field_110566_b;
	}
}
