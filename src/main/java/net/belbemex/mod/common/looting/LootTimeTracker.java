package net.belbemex.mod.common.looting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

/**
 * Per world, when each spot was last looted. A looted spot stays empty for COOLDOWN.
 */
public class LootTimeTracker
{
	public static final long COOLDOWN = 10 * 60 * 1000L;

	private static final Map<World, LootTimeTracker> trackers = new HashMap<World, LootTimeTracker>();

	private final Map<String, Long> lootedAt = new HashMap<String, Long>();

	public static LootTimeTracker get(World world)
	{
		return trackers.computeIfAbsent(world, w -> new LootTimeTracker());
	}

	public static void clear()
	{
		trackers.clear();
	}

	public boolean isLootable(int x, int y, int z)
	{
		Long time = lootedAt.get(x + "/" + y + "/" + z);
		return time == null || System.currentTimeMillis() - time >= COOLDOWN;
	}

	public void onLoot(int x, int y, int z)
	{
		lootedAt.put(x + "/" + y + "/" + z, System.currentTimeMillis());
	}
}
