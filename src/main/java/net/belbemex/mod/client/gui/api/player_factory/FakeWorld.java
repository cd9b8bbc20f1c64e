package net.belbemex.mod.client.gui.api.player_factory;

import net.minecraft.world.World;

/**
 * An empty client-side world for the menu's model to stand in.
 */
public class FakeWorld extends World
{

	public FakeWorld()
	{
		super(true);
	}
}
