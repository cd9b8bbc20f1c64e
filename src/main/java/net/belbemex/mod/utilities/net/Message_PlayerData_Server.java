package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;

public class Message_PlayerData_Server extends Message_PlayerData implements IMessage {

	int pID=0;
	boolean sync=false;
	
	public Message_PlayerData_Server() {}
	
	public Message_PlayerData_Server(CommonPlayerData data, EntityPlayer player) {
		super(data);
		pID=player.func_145782_y();
	}
	
	public Message_PlayerData_Server(CommonPlayerData data, EntityPlayer player, boolean syncData){
		this(data, player);
		sync=syncData;
	}

	@Override
	public void fromBytes(ByteBuf in) {
		super.fromBytes(in);
		pID=in.readInt();
		sync=in.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf out) {
		super.toBytes(out);
		out.writeInt(pID);
		out.writeBoolean(sync);
	}
	
	public static class Handler implements IMessageHandler<Message_PlayerData_Server, IMessage> {
		@Override
		public IMessage onMessage(Message_PlayerData_Server message, MessageContext ctx) {
			if(ctx.side == Side.SERVER){
				Decimation.proxy.readMessage(message, ctx.getServerHandler().field_147369_b);
				if(message.sync){
					CommonPlayerData data=CommonPlayerData.get(ctx.getServerHandler().field_147369_b);			
					data.sync(true);
				}
			}
			return null;
		}
	}

}
