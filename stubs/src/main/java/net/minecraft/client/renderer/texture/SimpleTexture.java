// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.SimpleTexture (a texture named by a resource).
package net.minecraft.client.renderer.texture;

public class SimpleTexture implements ITextureObject {
}
