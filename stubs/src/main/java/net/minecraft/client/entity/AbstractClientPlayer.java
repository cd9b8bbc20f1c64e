// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.AbstractClientPlayer (a player as the client sees it; skins).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
	private ResourceLocation field_110313_e;

	public AbstractClientPlayer(World world, GameProfile profile) {
		super(world, profile);
	}

	/** The cape's texture, null for none. */
	public ResourceLocation func_110303_q() {
		return field_110313_e;
	}

	public static ResourceLocation func_110311_f(String name) {
		return new ResourceLocation("skins/" + name);
	}

	/** The player's skin texture; skins can't be downloaded here, so a blank 64x32 one stands under that name. */
	public static ITextureObject func_110304_a(ResourceLocation location, String name) {
		TextureManager textures = Minecraft.func_71410_x().func_110434_K();
		ITextureObject t = textures.func_110581_b(location);
		if (t == null) {
			t = new DynamicTexture(64, 32);
			textures.func_110579_a(location, t);
		}
		return t;
	}
}
