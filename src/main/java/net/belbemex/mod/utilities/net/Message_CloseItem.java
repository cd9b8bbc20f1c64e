/*
 * Client request to pick up a nearby dropped item on the server. The handler ignores playerID and
 * uses the connection's own player, looking up entityID in that player's world. It applies the
 * pickup rules only when the entity is an EntityItem. A successful pickup plays a pop sound, syncs
 * the player's container to the client and sets the pickup timer in CommonPlayerData to 20.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBottleCap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

public class Message_CloseItem  implements IMessage {

	public int playerID;
	public int entityID;
	
	public Message_CloseItem() {}
	
	public Message_CloseItem(int getEntityID, int getPlayerID) {
		this.entityID = getEntityID;
		this.playerID = getPlayerID;
	}
	
	@Override
    public void toBytes(ByteBuf out) {
        // Order is entityID then playerID, matching fromBytes.
        out.writeInt(entityID);
        out.writeInt(playerID);
    }
	
	@Override
    public void fromBytes(ByteBuf in) {
        entityID = in.readInt();
        playerID = in.readInt();
    }
	
	public static class Handler implements IMessageHandler<Message_CloseItem, IMessage> {
		
		@Override
		public IMessage onMessage(Message_CloseItem message, MessageContext ctx) {
			EntityPlayer thePlayer = ctx.getServerHandler().field_147369_b;
			// An unknown id gives null here, which fails the instanceof test below, so nothing
			// happens.
			Entity target = thePlayer.field_70170_p.func_73045_a(message.entityID);
        		if (thePlayer != null && target instanceof EntityItem) {
	        		EntityItem theItem = (EntityItem)target;
	        		CommonPlayerData data = CommonPlayerData.get(thePlayer);
	        		// Within reach (as for using an entity), and only what fits is taken; the rest stays on the ground.
	        		if (data.getPickupTimer() <= 0 && !(theItem.func_92059_d().func_77973_b() instanceof ItemBottleCap) && thePlayer.func_70032_d(theItem) < 6.0F
	        				&& thePlayer.field_71071_by.func_70441_a(theItem.func_92059_d())) {
		        		// Adding to the inventory lowers the ground stack's count by what was
		        		// moved; only a count of 0 or less removes the entity.
		        		if (theItem.func_92059_d().field_77994_a <= 0) {
		        			theItem.func_70106_y();
		        		}
		        		thePlayer.field_70170_p.func_72908_a(thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, "random.pop", 1.0F, 1.0F);
		        		// Pushes the changed slots of the player's open container to the client.
		        		thePlayer.field_71069_bz.func_75142_b();
		        		// Any further pickup is refused until the timer reads 0 or below again.
		        		data.setPickupTimer(20);
	        		}
        		}
			return null;
		}
	}
}
