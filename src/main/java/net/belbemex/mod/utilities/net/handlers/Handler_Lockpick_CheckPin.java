/*
 * Checks one lock pin guess on the server. It finds the lockable block at the message's
 * coordinates, compares the guessed number with the stored pin at that order, plays a match or
 * fail sound, and replies with a result. On a miss, breakLockpick sets shouldReset, and the reply
 * reads that flag right after the call.
 */
package net.belbemex.mod.utilities.net.handlers;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.Random;

import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.utilities.net.Message_Interactive_Lockpick_CheckPin;
import net.belbemex.mod.utilities.net.Message_Interactive_Lockpick_CheckPin_Result;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class Handler_Lockpick_CheckPin implements IMessageHandler<Message_Interactive_Lockpick_CheckPin, IMessage> {

	private Random random				= new Random();
	/**
	 * Shared across calls. Every path of breakLockpick overwrites it before onMessage reads it,
	 * because Java evaluates constructor arguments left to right.
	 */
	private boolean shouldReset	= false;

	@Override
	public IMessage onMessage(Message_Interactive_Lockpick_CheckPin message, MessageContext ctx) {

		TileEntity tileEntity = ctx.getServerHandler().field_147369_b.field_70170_p.func_147438_o(message.getPosX(), message.getPosY(), message.getPosZ());
		if(tileEntity != null && tileEntity instanceof TileEntityLockableBase) {

			if(message.getPinNumber() == ((TileEntityLockableBase) tileEntity).getLockPin(message.getPinOrder())) {
				// Pitch is 0.9 plus up to 0.2, so it falls in [0.9, 1.1).
				tileEntity.func_145831_w().func_72908_a(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, "deci:item.lockpick.pinmatch", 1.0F, 0.9F + random.nextFloat() * 0.2F);
				return new Message_Interactive_Lockpick_CheckPin_Result(true, message.getPinNumber(), false, false);
			} else {
				tileEntity.func_145831_w().func_72908_a(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, "deci:item.lockpick.fail", 1.0F, 0.9F + random.nextFloat() * 0.2F);
				return new Message_Interactive_Lockpick_CheckPin_Result(false, message.getPinNumber(), breakLockpick(ctx.getServerHandler().field_147369_b, (TileEntityLockableBase) tileEntity), shouldReset);
			}
		}
		// No reply is sent when no lockable block sits at the position.
		return null;
	}

	/**
	 * Returns true when the hand is empty or the held stack's last item broke and its slot was
	 * cleared. Returns false when a break only took one item from a larger stack, or when nothing
	 * broke. Any break also regenerates the lock pattern.
	 */
	public boolean breakLockpick(EntityPlayer player, TileEntityLockableBase tileEntity) {

		if(player.func_70694_bm() != null) {
			if(breakChance(player.func_70694_bm())) {
				if(player.func_70694_bm().field_77994_a <= 1) {
					player.field_70170_p.func_72956_a(player, "random.break", 0.8F, 0.85F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);
					player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
					tileEntity.generatePattern(player.field_70170_p);
					shouldReset = true;
					return true;
				} else {
					player.field_70170_p.func_72956_a(player, "random.break", 0.8F, 0.85F + player.field_70170_p.field_73012_v.nextFloat() * 0.2F);
					player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
					tileEntity.generatePattern(player.field_70170_p);
					shouldReset = true;
					return false;
				}
			}
			shouldReset = false;
			return false;
		} else
			shouldReset = true;
		return true;
	}

	private boolean breakChance(ItemStack itemStack) {

		if(itemStack.func_77973_b() == ItemManager.itemLockpick) {
			// Math.random() is in [0, 1), so draws of 0.7 and up break the pick, about 30% per
			// failed pin. Other items never break.
			double chance = Math.random();
			if(chance < 0.7)
				return false;
			else
				return true;
		}
		return false;
	}

}
