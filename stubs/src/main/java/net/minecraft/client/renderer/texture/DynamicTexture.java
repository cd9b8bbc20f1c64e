// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.DynamicTexture (a texture whose pixels are kept in memory).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture implements ITextureObject {
	private final int[] pixels;

	public DynamicTexture(BufferedImage image) {
		this(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
	}

	public DynamicTexture(int width, int height) {
		pixels = new int[width * height];
	}

	public void func_110564_a() {}

	public int[] func_110565_c() {
		return pixels;
	}
}
