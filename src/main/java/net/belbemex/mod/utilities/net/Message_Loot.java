package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.inventory.InventoryBasic;

/**
 * The loot just generated: the client keeps it as the player's open loot, which the loot screen
 * (GUI 2, type 2) shows.
 */
public class Message_Loot implements IMessage {

	public InventoryBasic inventory;

	public Message_Loot() {}

	public Message_Loot(InventoryBasic inventory) {
		this.inventory = inventory;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		int size = buf.readInt();
		inventory = new InventoryBasic("Loot", true, size);
		for (int i = 0; i < size; i++) {
			if (buf.readBoolean()) {
				inventory.func_70299_a(i, ByteBufUtils.readItemStack(buf));
			}
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(inventory.func_70302_i_());
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			buf.writeBoolean(inventory.func_70301_a(i) != null);
			if (inventory.func_70301_a(i) != null) {
				ByteBufUtils.writeItemStack(buf, inventory.func_70301_a(i));
			}
		}
	}

	public static class Handler implements IMessageHandler<Message_Loot, IMessage> {

		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Loot message, MessageContext ctx) {
			CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g).setOpenLoot(message.inventory);
			return null;
		}

	}

}
