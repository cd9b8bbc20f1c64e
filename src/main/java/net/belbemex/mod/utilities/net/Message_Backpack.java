/*
 * Sends the full contents of a player's backpack as a buffer that is encoded in the constructor,
 * and writes those contents into the backpack stack in the receiving client's CommonPlayerData.
 * The constructor writes a slot count followed by one entry per slot, and the client handler
 * decodes the same layout slot by slot.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.belbemex.mod.client.gui.container.InventoryBackpack;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class Message_Backpack implements IMessage {

	public Message_Backpack() { }

	/**
	 * On the sender this holds the encoded payload; on the receiver fromBytes keeps the incoming
	 * buffer itself, and the handler reads from it later.
	 */
	public ByteBuf buf;

	public Message_Backpack(CommonPlayerData data, InventoryBackpack inv)
	{
		buf = Unpooled.buffer();

		ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();

		int cap = pack.capacity;

		// The slot count goes first so the reader knows how many entries follow; with a capacity
		// of 3 and slots holding a stack, nothing and a stack, the buffer holds the int 3, then
		// true and a stack, then false, then true and a stack.
		buf.writeInt(cap);
		
		// Each slot is written as a presence flag, followed by the stack if present.
		for(int i =0; i<cap; i++){
			ItemStack stack = inv.func_70301_a(i);

			if(stack != null){
				buf.writeBoolean(true);
				ByteBufUtils.writeItemStack(buf, stack);
			}else{
				buf.writeBoolean(false);
			}
		}
	}

	@Override
	public void toBytes(ByteBuf out)
	{
		out.writeBytes(this.buf);
	}

	@Override
	public void fromBytes(ByteBuf in)
	{
		this.buf = in;
	}

	public static class Handler implements IMessageHandler<Message_Backpack, IMessage>
	{
		@Override
		public IMessage onMessage(Message_Backpack message, MessageContext ctx)
		{
			if(ctx.side == Side.CLIENT){
				this.processMessage(message);
			}

			return null;
		}

		@SideOnly(Side.CLIENT)
		public void processMessage(Message_Backpack message){
			CommonPlayerData data = CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g);
			ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();

			// The loop bound comes from the count in the buffer, not from the capacity of the
			// local backpack.
			int cap = message.buf.readInt();

			for(int i =0;i<cap;i++){
				boolean hasStack = message.buf.readBoolean();

				if(hasStack){
					ItemStack stack = ByteBufUtils.readItemStack(message.buf);
					pack.setStackInSlot(data.getBackpack(), stack, i);
				}else{
					// An absent entry clears the slot, so slots that are empty on the sender also
					// become empty here.
					pack.setStackInSlot(data.getBackpack(), null, i);
				}
			}
		}
	}
}
