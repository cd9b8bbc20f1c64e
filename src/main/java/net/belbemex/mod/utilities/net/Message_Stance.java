package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The stance of another player.
 * 
 */
public class Message_Stance implements IMessage
{

  public int stance;
  public int prevStance;

  /** The Entity ID this message is about */
  int entityId;

  public Message_Stance(CommonPlayerData data)
  {
    this.entityId = data.getPlayer()
        .func_145782_y();
    this.stance = data.getStance();
    this.prevStance = data.getPrevStance();
  }

  public Message_Stance()
  {
  }

  @Override
  public void fromBytes(ByteBuf in)
  {
    this.entityId = in.readInt();
    this.prevStance = in.readInt();
    this.stance = in.readInt();
  }

  @Override
  public void toBytes(ByteBuf out)
  {
    out.writeInt(this.entityId);
    out.writeInt(this.prevStance);
    out.writeInt(this.stance);
  }

  public static final class Handler implements IMessageHandler<Message_Stance, IMessage>
  {

    @Override
    public IMessage onMessage(Message_Stance message, MessageContext ctx)
    {
      Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
      if (entity instanceof EntityPlayer && entity.field_70154_o == null)
      {
        final CommonPlayerData data = CommonPlayerData.get((EntityPlayer) entity);
        data.setPrevStance(message.prevStance);
        data.setStance(message.stance);
        data.sync(true);
      }
      return null;
    }

  }

}
