/*
 * Client-to-server request about a corpse. A negative cID ends the request, except that -1000
 * first opens GUI 2 with -1 as its first coordinate. Otherwise the payload starts with the corpse
 * uuid. The server looks up the inventory it stored in corpses under that uuid and copies it slot
 * by slot into a fresh 16-slot InventoryGeneric, which becomes the player's open corpse. It
 * records the uuid and opens GUI 2 with cID and 1 as coordinates.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Message_Corpse implements IMessage {

	//the server's corpses by uuid: what each holds, filled at death and kept by the opened corpse
	public static Map<String, IInventory> corpses = new HashMap<String, IInventory>();

    /**
     * When sending, a separately built buffer; when received, the incoming buffer itself,
     * positioned just after the two ints.
     */
    ByteBuf payload;
	private int pID;
	private int cID;
	
	public Message_Corpse(){
		
	}
	
	public Message_Corpse(int id, int cId){
		pID=id;
		cID=cId;
	}
	
	/**
	 * Layout after the two ints: the uuid string, then one boolean per slot followed by the stack
	 * when it is true; the handler reads only the uuid.
	 */
	public Message_Corpse(int id, InventoryGeneric inventory, String uuid){
		pID=id;
		cID=0;
	    payload = Unpooled.buffer();
        ByteBufUtils.writeUTF8String(payload, uuid);
        for(int i=0;i<inventory.func_70302_i_();i++){
        	if(inventory.func_70301_a(i)!=null){
        		payload.writeBoolean(true);
                ByteBufUtils.writeItemStack(payload, inventory.func_70301_a(i));
        	}else{
        		payload.writeBoolean(false);
        	}
        }
	}
	
    @Override
    public void fromBytes(ByteBuf buf) {
        this.pID = buf.readInt();
        this.cID = buf.readInt();
        // Left unread so the handler can take the uuid from it.
        payload=buf;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pID);
        buf.writeInt(cID);
        if(payload!=null){
        	buf.writeBytes(payload);
        }
    }
	
    public static class Handler implements IMessageHandler<Message_Corpse, IMessage> {


		@Override
		public IMessage onMessage(Message_Corpse message, MessageContext ctx) {
			if(message.cID<0){
				if(message.cID==-1000){
					EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
					player.openGui(Decimation.instance, 2, player.field_70170_p, -1, 0, 0);
				}
				return null;
			}
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			CommonPlayerData data=CommonPlayerData.get(player);
			//the corpse opens with what the server holds for it, not with the client's copy
			String uuid = ByteBufUtils.readUTF8String(message.payload);
			IInventory corpse = corpses.get(uuid);
			// An unknown uuid ends the request without opening anything.
			if(corpse==null){
				return null;
			}
			data.setOpenCorpse(new InventoryGeneric(16, data));
			data.setCorpseID(uuid);
			// adding is true only while the stored slots are copied in, then reset.
			data.getOpenCorpse().adding=true;
			for(int i=0;i<data.getOpenCorpse().func_70302_i_();i++){
				ItemStack stack = corpse.func_70301_a(i);
				// Each stack is copied, so the open view and the stored corpse hold separate
				// stacks.
				data.getOpenCorpse().func_70299_a(i, stack==null ? null : stack.func_77946_l());
			}
			data.getOpenCorpse().adding=false;
			player.openGui(Decimation.instance, 2, player.field_70170_p, message.cID, 1, 0);
			return null;
		}
    }
	
}
