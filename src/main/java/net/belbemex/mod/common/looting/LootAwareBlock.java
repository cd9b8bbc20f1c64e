package net.belbemex.mod.common.looting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A lootable block told when a player has closed its loot screen.
 */
public interface LootAwareBlock
{
	void onLoot(EntityPlayer player, World world, int x, int y, int z);
}
