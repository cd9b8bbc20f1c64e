package net.belbemex.mod.common.physics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;

/**
 * A dead player's body on the client, lying where the player died and holding up to SIZE of the
 * stacks the player carried. Its name is the player's.
 */
public class RagdollCorpse extends InventoryBasic
{
	public static final int SIZE = 16;

	/**
	 * Every corpse the client knows; pcorpseList holds the players' corpses, which can be opened.
	 */
	public static List<RagdollCorpse> corpseList = new ArrayList<RagdollCorpse>();
	public static List<RagdollCorpse> pcorpseList = new ArrayList<RagdollCorpse>();

	/**
	 * The server's name for this corpse, which its contents' updates carry.
	 */
	public String uuid = "";
	public double posX;
	public double posY;
	public double posZ;

	/**
	 * Takes the player's stacks in inventory order, the first SIZE of them.
	 */
	public RagdollCorpse(EntityPlayer player)
	{
		super(player.func_70005_c_(), true, SIZE);
		this.posX = player.field_70165_t;
		this.posY = player.field_70163_u;
		this.posZ = player.field_70161_v;

		int slot = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_() && slot < SIZE; i++)
		{
			if (player.field_71071_by.func_70301_a(i) != null)
				func_70299_a(slot++, player.field_71071_by.func_70301_a(i));
		}
	}
}
