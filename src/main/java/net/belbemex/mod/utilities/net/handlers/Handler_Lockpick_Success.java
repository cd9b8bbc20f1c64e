/*
 * Applies a reported lock success on the server. It finds the block at the message's coordinates
 * and, when that block is a TileEntityLockableBase, hands the sending player to handleOpenLock.
 */
package net.belbemex.mod.utilities.net.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.utilities.net.Message_Interactive_LockSuccess;
import net.minecraft.tileentity.TileEntity;

public class Handler_Lockpick_Success implements IMessageHandler<Message_Interactive_LockSuccess, IMessage> {

	@Override
	public IMessage onMessage(Message_Interactive_LockSuccess message, MessageContext ctx) {

		TileEntity tileEntity = ctx.getServerHandler().field_147369_b.field_70170_p.func_147438_o(message.getPosX(), message.getPosY(), message.getPosZ());
		if(tileEntity != null && tileEntity instanceof TileEntityLockableBase) {
			((TileEntityLockableBase) tileEntity).handleOpenLock(ctx.getServerHandler().field_147369_b);
		}
		// Null means no reply goes back to the client, whether or not a lockable block was found.
		return null;
	}

}
