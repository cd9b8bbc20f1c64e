// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.ITextureObject (a texture the manager keeps).
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
}
