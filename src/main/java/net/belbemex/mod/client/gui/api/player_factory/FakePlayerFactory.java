/*
 * Builds a fake player in its own FakeWorld on demand, from a stored name and UUID, and then lets
 * InventoryPersistence fill it from the client config directory. Either getter builds both objects
 * on first use, and reset drops them so the next getter call rebuilds them. A rotation angle is
 * kept alongside; it starts at 200 and rises by 0.3 with each addPlayerRotation call, with no
 * upper bound.
 */
package net.belbemex.mod.client.gui.api.player_factory;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.utilities.InventoryPersistence;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class FakePlayerFactory
{

	private final UUID uuid;
	private final String username;

	private World world;
	private FakePlayer player;
	private float playerRotation = 200;

	public FakePlayerFactory(GameProfile profile)
	{
		this(profile.getName(), profile.getId());
	}

	public FakePlayerFactory(String username, UUID uuid)
	{
		this.username = username;
		this.uuid = uuid;
	}

	public void reset()
	{
		this.world = null;
		this.player = null;
	}

	private void init()
	{
		this.world = new FakeWorld();
		this.player = new FakePlayer(world, new GameProfile(uuid, username));
		
		InventoryPersistence.injectPersistedInventory(ClientProxy.configDir, this);
	}

	public float getPlayerRotation()
	{
		return playerRotation;
	}

	public void addPlayerRotation()
	{
		playerRotation += .3f;
	}

	public EntityPlayer getPlayer()
	{
		if(player == null)
			init();
		return player;
	}

	public World getWorld()
	{
		if(world == null)
			init();
		return world;
	}
}
