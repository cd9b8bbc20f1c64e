package net.belbemex.mod.common.physics;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.utilities.net.Message_Corpse;
import net.belbemex.mod.utilities.net.Message_Corpse_Client;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Corpses: a player's death lays one down on every client, and a right-click next to one opens it.
 */
public class RagdollEvents
{
	/**
	 * How far from a corpse a player can open it.
	 */
	public static final double REACH = 3.0D;

	/**
	 * Lays the player's corpse down on this client. x, y and z are where the killing blow came
	 * from; the corpse lies still where the player fell, so they do not move it.
	 */
	public static RagdollCorpse spawnCorpse(EntityPlayer player, double x, double y, double z)
	{
		RagdollCorpse corpse = new RagdollCorpse(player);
		RagdollCorpse.corpseList.add(corpse);
		RagdollCorpse.pcorpseList.add(corpse);
		return corpse;
	}

	/**
	 * The server sends every client the dead player's inventory, which becomes the corpse.
	 */
	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event)
	{
		if (!event.entityLiving.field_70170_p.field_72995_K && event.entityLiving instanceof EntityPlayer)
			Decimation.mainNetworkChannel.sendToAll(new Message_Corpse_Client((EntityPlayer) event.entityLiving, event.source));
	}

	/**
	 * A right-click within REACH of a corpse opens the nearest one: the client names it to the
	 * server, which opens the corpse screen (GUI 2, type 1) with what it holds for that corpse.
	 */
	@SubscribeEvent
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		if (!player.field_70170_p.field_72995_K || event.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK)
			return;

		RagdollCorpse nearest = null;
		double nearestDistance = REACH * REACH;
		for (RagdollCorpse corpse : RagdollCorpse.pcorpseList)
		{
			double dx = corpse.posX - player.field_70165_t;
			double dy = corpse.posY - player.field_70163_u;
			double dz = corpse.posZ - player.field_70161_v;
			if (dx * dx + dy * dy + dz * dz < nearestDistance)
			{
				nearestDistance = dx * dx + dy * dy + dz * dz;
				nearest = corpse;
			}
		}
		if (nearest == null)
			return;

		event.setCanceled(true);
		CommonPlayerData data = CommonPlayerData.get(player);
		InventoryGeneric inventory = new InventoryGeneric(RagdollCorpse.SIZE, data);
		for (int i = 0; i < RagdollCorpse.SIZE; i++)
			inventory.func_70299_a(i, nearest.func_70301_a(i));
		data.setOpenCorpse(inventory);
		data.setCorpseID(nearest.uuid);
		GuiCustomInventory.corpse = nearest;
		Decimation.mainNetworkChannel.sendToServer(new Message_Corpse(0, inventory, nearest.uuid));
	}
}
