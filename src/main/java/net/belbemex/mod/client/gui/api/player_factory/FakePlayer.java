package net.belbemex.mod.client.gui.api.player_factory;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.world.World;

/**
 * The menu's model of the signed-in player: a client player that is in no real world.
 */
public class FakePlayer extends AbstractClientPlayer
{

	public FakePlayer(World world, GameProfile profile)
	{
		super(world, profile);
	}
}
