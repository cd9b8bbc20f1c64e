/*
 * Server-to-client corpse updates, chosen by id. Id 0, built from a RagdollCorpse, carries its
 * index in the corpse list and removes it from both client lists. Id 1, built at a player's death,
 * adds the source entity's position and the player's inventory and spawns a ragdoll tagged with a
 * fresh uuid. Id 2 carries a corpse inventory by uuid and overwrites the matching client corpse
 * and the open view. Wire layout is id, cID, three doubles for id 1 only, the uuid string, then
 * the payload.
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

import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.common.physics.RagdollEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class Message_Corpse_Client implements IMessage {

    ByteBuf payload;
	String uuid="";
	private int id;
	private int cID;
	private double x=0;
	private double y=0;
	private double z=0;
	
	public Message_Corpse_Client(){
		
	}
	
	public Message_Corpse_Client(RagdollCorpse cps){
		// indexOf gives -1 for a corpse not in the list, and the handler drops any negative cID.
		cID = RagdollCorpse.corpseList.indexOf(cps);
	}
	
	public Message_Corpse_Client(EntityPlayer p, DamageSource source){
		id=1;
		cID=p.func_145782_y();
		// Without a direct source entity the position stays at 0, 0, 0.
		if(source.func_76364_f()!=null){
			x=source.func_76364_f().field_70165_t;
			y=source.func_76364_f().field_70163_u;
			z=source.func_76364_f().field_70161_v;
		}
		uuid=UUID.randomUUID().toString();
		// The server keeps its own corpse under this uuid; Message_Corpse later opens corpses from
		// that map.
		Message_Corpse.corpses.put(uuid, new RagdollCorpse(p));
	    payload = Unpooled.buffer();
	    // Payload: the slot count, then for each slot a boolean and the stack when it is true.
	    payload.writeInt(p.field_71071_by.func_70302_i_());
        for(int x=0;x<p.field_71071_by.func_70302_i_();x++){
        	if(p.field_71071_by.func_70301_a(x)!=null){
        		payload.writeBoolean(true);
                ByteBufUtils.writeItemStack(payload, p.field_71071_by.func_70301_a(x));
        	}else{
        		payload.writeBoolean(false);
        	}
        }
	}
	
	public Message_Corpse_Client(String uuid, EntityPlayer p, InventoryGeneric inv){
		id=2;
		this.cID=p.func_145782_y();
		this.uuid=uuid;
	    payload = Unpooled.buffer();
	    payload.writeInt(inv.func_70302_i_());
        for(int x=0;x<inv.func_70302_i_();x++){
        	if(inv.func_70301_a(x)!=null){
        		payload.writeBoolean(true);
                ByteBufUtils.writeItemStack(payload, inv.func_70301_a(x));
        	}else{
        		payload.writeBoolean(false);
        	}
        }
	}
	
    @Override
    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        this.cID = buf.readInt();
        if(id==1){
        	this.x=buf.readDouble();
        	this.y=buf.readDouble();
        	this.z=buf.readDouble();
        }
        this.uuid = ByteBufUtils.readUTF8String(buf);
        // The payload is left positioned at the slot count for processMessage.
        payload=buf;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        buf.writeInt(cID);
        if(id==1){
	        buf.writeDouble(x);
	        buf.writeDouble(y);
	        buf.writeDouble(z);
        }
        ByteBufUtils.writeUTF8String(buf, uuid);
        if(payload!=null){
        	buf.writeBytes(payload);
        }
    }
	
    public static class Handler implements IMessageHandler<Message_Corpse_Client, IMessage> {

		@Override
		public IMessage onMessage(Message_Corpse_Client message, MessageContext ctx) {
			if(message.cID<0){
				return null;
			}
			// Real work happens only on the client, inside a client-only method.
			if(ctx.side==Side.CLIENT){
				processMessage(message);
			}
			return null;
		}
        
        @SideOnly(Side.CLIENT)
        public void processMessage(Message_Corpse_Client message){
			if(message.id==0){
				// Bounds check, so an index past the end of the list is ignored.
				if(RagdollCorpse.corpseList.size()>message.cID){
					RagdollCorpse cps = RagdollCorpse.corpseList.get(message.cID);
					RagdollCorpse.corpseList.remove(cps);
					RagdollCorpse.pcorpseList.remove(cps);
				}
			}else if(message.id==1){
				Minecraft mc = Minecraft.func_71410_x();
				EntityPlayer player=null;
				if(mc.field_71441_e.func_73045_a(message.cID) instanceof EntityPlayer){
					player = (EntityPlayer) mc.field_71441_e.func_73045_a(message.cID);
				}
				if(player!=null){
					ByteBuf buf=message.payload;
					int size=buf.readInt();
					for(int i=0;i<size;i++){
						boolean hasStack = buf.readBoolean();
						if(hasStack){
							// Slots sent as empty are left unchanged on the client's copy of that
							// player.
							player.field_71071_by.func_70299_a(i, ByteBufUtils.readItemStack(buf));
						}
					}
					RagdollCorpse corpse=RagdollEvents.spawnCorpse(player, message.x, message.y, message.z);
					corpse.uuid=message.uuid;
				}
			}else{
				Minecraft mc = Minecraft.func_71410_x();
				EntityPlayer player=null;
				if(mc.field_71441_e.func_73045_a(message.cID) instanceof EntityPlayer){
					player = (EntityPlayer) mc.field_71441_e.func_73045_a(message.cID);
				}
				EntityPlayer pm=mc.field_71439_g;
				CommonPlayerData data=CommonPlayerData.get(pm);

				// The count is read once; slot data is read only for the matching corpse, so with
				// no match the rest of the payload stays unread.
				int size=message.payload.readInt();
				for(int i=0;i<RagdollCorpse.pcorpseList.size();i++){
					RagdollCorpse rc = RagdollCorpse.pcorpseList.get(i);
					if(rc.uuid.equalsIgnoreCase(message.uuid)){
						for(int x=0;x<size;x++){
							boolean hasStack = message.payload.readBoolean();
							if(hasStack){
								ItemStack stack = ByteBufUtils.readItemStack(message.payload);
								rc.func_70299_a(x, stack);
								// Mirrors the change into the open view when this client has this
								// same corpse open.
								if(data.getCorpseID().equalsIgnoreCase(rc.uuid) && data.getOpenCorpse()!=null){
									data.getOpenCorpse().func_70299_a(x, stack);
								}
							}else{
								rc.func_70299_a(x, null);
								if(data.getCorpseID().equalsIgnoreCase(rc.uuid) && data.getOpenCorpse()!=null){
									data.getOpenCorpse().func_70299_a(x, null);
								}
							}
						}
						// Only the first corpse with a matching uuid is updated.
						break;
					}
				}
				// An update about the local player's own inventory ends here.
				if(player==mc.field_71439_g){
					return;
				}
				if(pm!=player){
					// A viewer with this corpse open in GuiCustomInventory sends a Message_Corpse
					// with cID 0, so the server rebuilds the open view from its stored copy.
					if(data.getCorpseID().equalsIgnoreCase(message.uuid) && (mc.field_71462_r instanceof GuiCustomInventory)){
						Decimation.mainNetworkChannel.sendToServer(new Message_Corpse(0, data.getOpenCorpse(), data.getCorpseID()));
					}
				}
				
			}
        }
		
		
		
    }
	
}
