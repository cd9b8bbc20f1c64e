/*
 * Plays another player's hurt sound at that player's position on nearby clients. The message holds
 * only the hurt player's entity ID. The handler looks that ID up in the client's world and plays
 * the sound only when both that player and the local player are present and close.
 */
package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Message_HurtSound implements IMessage {
	
	public int entityID;
	
	public Message_HurtSound() {}
	
	public Message_HurtSound(int getEntityID) {
		this.entityID = getEntityID;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
	}
	
	public static class Handler implements IMessageHandler<Message_HurtSound, IMessage> {
        
        @SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_HurtSound message, MessageContext ctx) {
			// A runtime check that this is the client side, on top of the annotation.
			if (FMLCommonHandler.instance().getSide().isClient()) {
				Minecraft mc = Minecraft.func_71410_x();
				World world = mc.field_71441_e;
				EntityPlayer myPlayer = mc.field_71439_g;
				// If either player is missing on this client, the null checks below skip the
				// sound.
				EntityPlayer theirPlayer = (EntityPlayer)world.func_73045_a(message.entityID);
				// Only players within 20 blocks hear it.
				if (myPlayer != null && theirPlayer != null && myPlayer.func_70032_d(theirPlayer) < 20F) {
					// The position is cut to whole numbers by the int casts, which truncate toward
					// zero, so x = -3.7 plays at -3.
					Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci:mob.human.hurt"), 1F, 1.0F, (int) theirPlayer.field_70165_t, (int) theirPlayer.field_70163_u, (int) theirPlayer.field_70161_v));
				}
			}
			return null;
		}
		
	}
	
}
