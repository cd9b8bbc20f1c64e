package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

/**
 * Server to client: the stack the player holds on the cursor after a click in the custom
 * inventory, so the client shows the same one.
 */
public class Message_PInv_Stack implements IMessage {

	public ItemStack stack;

	public Message_PInv_Stack() {}

	public Message_PInv_Stack(ItemStack stack) {
		this.stack = stack;
	}

	@Override
	public void toBytes(ByteBuf out) {
		ByteBufUtils.writeItemStack(out, stack);
	}

	@Override
	public void fromBytes(ByteBuf in) {
		stack = ByteBufUtils.readItemStack(in);
	}

	public static class Handler implements IMessageHandler<Message_PInv_Stack, IMessage> {

		@Override
		public IMessage onMessage(Message_PInv_Stack message, MessageContext ctx) {
			if(ctx.side == Side.CLIENT) {
				this.processMessage(message);
			}
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void processMessage(Message_PInv_Stack message) {
			Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70437_b(message.stack);
		}
	}
}
