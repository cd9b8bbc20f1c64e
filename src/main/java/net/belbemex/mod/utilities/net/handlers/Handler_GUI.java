/*
 * Maps a numeric GUI ID to the object opened for it. The server side builds containers for IDs 2
 * to 4 and the client side builds screens for IDs 0 to 5; any other ID returns null. IDs 2, 3 and
 * 4 exist on both sides with the same arguments, so each server container pairs with its client
 * screen by ID.
 */
package net.belbemex.mod.utilities.net.handlers;

import cpw.mods.fml.common.network.IGuiHandler;

import net.belbemex.mod.client.gui.container.ContainerBankerTrader;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.ingame.ContainerAttachments;
import net.belbemex.mod.client.gui.ingame.GuiAttachment;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.client.gui.ingame.GuiLockpicking;
import net.belbemex.mod.client.gui.ingame.GuiServerMOTD;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Handler_GUI implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

		// For IDs 2 and 3, x and y are passed straight to the constructors as plain arguments; z
		// is not used on this side.
		if(ID == 2)
			return new ContainerDeciInventory(player.field_71071_by, player, x, y);
		if(ID == 3)
			return new ContainerBankerTrader(player.field_71071_by, player, x, y);
		if(ID == 4)
			return new ContainerAttachments(player.field_71071_by);
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {

		// The block lookup runs for every ID, but only ID 0 uses it. If the lookup yields null or
		// another type, ID 0 falls through to the final null.
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if(ID == 0 && tileEntity != null && tileEntity instanceof TileEntityLockableBase) {
			return new GuiLockpicking(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, ((TileEntityLockableBase) tileEntity).getLockLength());
		}
		if(ID == 1) {
			return new GuiTrade();
		}
		if(ID == 2)
			return new GuiCustomInventory(player, x, y);
		if(ID == 3)
			return new GuiBankerTrader(player, x, y);
		if(ID == 4)
			return new GuiAttachment(player.field_71071_by);
		if(ID == 5)
			return new GuiServerMOTD();

		return null;
	}

}
