/*
 * Carries one player's backpack, vest and mask item stacks, keyed by entity id, and applies them
 * to that player's CommonPlayerData on the receiving client. The sender builds it from a
 * CommonPlayerData; the network layer uses the no-argument constructor and then fromBytes.
 */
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Message_ArmorPack implements IMessage
{
	public ItemStack backpack;
	
	public ItemStack vest;
	
	public ItemStack mask;
	
	/**
	 * Identifies which player the stacks belong to, so the receiver can look that player up.
	 */
	int entityId;
	
	public Message_ArmorPack(CommonPlayerData data)
	{
		this.entityId = data.getPlayer().func_145782_y();
		
		this.backpack = data.getBackpack();
		
		this.vest = data.getVest();
		
		this.mask = data.getMask();
	}
	
	public Message_ArmorPack() { }
	
	@Override
	public void fromBytes(ByteBuf in)
	{
		// Fields must be read in the order toBytes writes them: the int id, then backpack, vest
		// and mask.
		this.entityId = in.readInt();
		
		this.backpack = ByteBufUtils.readItemStack(in);
		
		this.vest = ByteBufUtils.readItemStack(in);
		
		this.mask = ByteBufUtils.readItemStack(in);
	}
	
	@Override
	public void toBytes(ByteBuf out)
	{
		out.writeInt(this.entityId);
		
		ByteBufUtils.writeItemStack(out, this.backpack);
		
		ByteBufUtils.writeItemStack(out, this.vest);
		
		ByteBufUtils.writeItemStack(out, this.mask);
	}
	
	public static final class Handler
	implements IMessageHandler<Message_ArmorPack, IMessage>
	{
		@Override
		public IMessage onMessage(Message_ArmorPack message, MessageContext ctx)
		{
			readPacket(message);

			// Returning null sends no reply.
			return null;
		}
		
		/**
		 * Looks the id up in the client world; if nothing is found or the entity is not a player,
		 * the message is dropped and no data changes.
		 */
		@SideOnly(Side.CLIENT)
		public void readPacket(Message_ArmorPack message)
		{
			Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
			
			if(entity instanceof EntityPlayer)
			{
				CommonPlayerData data = CommonPlayerData.get((EntityPlayer)entity);
				
				data.setBackpack(message.backpack);
				
				data.setVest(message.vest);
				
				data.setMask(message.mask);
			}
		}			
	}
}
