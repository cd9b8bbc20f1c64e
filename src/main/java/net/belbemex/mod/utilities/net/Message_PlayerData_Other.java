package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.item.ItemStack;

/**
 * Player properties of another player (skills, stance, equipment, timers), identified by entity id.
 * 
 */
public class Message_PlayerData_Other implements IMessage
{

  public int humanityLevel;
  public int swordSkill;
  public int swordLevel;
  public int gunSkill;
  public int gunLevel;
  public int shieldSkill;
  public int shieldLevel;
  public int medicalSkill;
  public int medicalLevel;
  public boolean scaryZone;
  public int stance;
  public int prevStance;
  public int coordinate_x_1;
  public int coordinate_y_1;
  public int coordinate_z_1;
  public int coordinate_x_2;
  public int coordinate_y_2;
  public int coordinate_z_2;
  public int pickupTimer;
  public int gesture;
  public int sighted;
  public ItemStack backpack;
  public ItemStack vest;
  public ItemStack mask;
  public int safezoneTimer;
  public long pvpTimer;

  /** The Entity ID this message is about */
  int entityId;

  public Message_PlayerData_Other(CommonPlayerData data)
  {
    this.entityId = data.getPlayer()
        .func_145782_y();
    this.humanityLevel = data.getHumanityLevel();
    this.swordSkill = data.getSwordSkill();
    this.swordLevel = data.getSwordLevel();
    this.gunSkill = data.getGunSkill();
    this.gunLevel = data.getGunLevel();
    this.shieldSkill = data.getShieldSkill();
    this.shieldLevel = data.getShieldLevel();
    this.medicalSkill = data.getMedicalSkill();
    this.medicalLevel = data.getMedicalLevel();
    this.stance = data.getStance();
    this.prevStance = data.getPrevStance();
    this.coordinate_x_1 = data.giveCoordX_1();
    this.coordinate_y_1 = data.giveCoordY_1();
    this.coordinate_z_1 = data.giveCoordZ_1();
    this.coordinate_x_2 = data.giveCoordX_2();
    this.coordinate_y_2 = data.giveCoordY_2();
    this.coordinate_z_2 = data.giveCoordZ_2();
    this.pickupTimer = data.getPickupTimer();
    this.gesture = data.getGesture();
    this.backpack = data.getBackpack();
    this.vest = data.getVest();
    this.mask = data.getMask();
    this.safezoneTimer = data.getSafeZoneTime();
    this.pvpTimer = data.getpvpTimer();
    this.scaryZone = data.isInScaryZone();
  }

  public Message_PlayerData_Other()
  {
  }

  @Override
  public void fromBytes(ByteBuf in)
  {
    try
    {
      this.entityId = in.readInt();
      this.humanityLevel = in.readUnsignedByte();
      this.swordSkill = in.readUnsignedByte();
      this.swordLevel = in.readUnsignedByte();
      this.gunSkill = in.readUnsignedByte();
      this.gunLevel = in.readUnsignedByte();
      this.shieldSkill = in.readUnsignedByte();
      this.shieldLevel = in.readUnsignedByte();
      this.medicalSkill = in.readUnsignedByte();
      this.medicalLevel = in.readUnsignedByte();
      this.prevStance = in.readInt();
      this.stance = in.readInt();
      this.coordinate_x_1 = in.readInt();
      this.coordinate_y_1 = in.readInt();
      this.coordinate_z_1 = in.readInt();
      this.coordinate_x_2 = in.readInt();
      this.coordinate_y_2 = in.readInt();
      this.coordinate_z_2 = in.readInt();
      this.pickupTimer = in.readInt();
      this.gesture = in.readInt();
      this.backpack = ByteBufUtils.readItemStack(in);
      this.vest = ByteBufUtils.readItemStack(in);
      this.mask = ByteBufUtils.readItemStack(in);
      this.safezoneTimer = in.readInt();
      this.pvpTimer = in.readLong();
      this.scaryZone = in.readBoolean();
    }
    catch (RuntimeException e)
    {
      System.out.println(e);
    }
  }

  @Override
  public void toBytes(ByteBuf out)
  {
    out.writeInt(this.entityId);
    out.writeByte(this.humanityLevel);
    out.writeByte(this.swordSkill);
    out.writeByte(this.swordLevel);
    out.writeByte(this.gunSkill);
    out.writeByte(this.gunLevel);
    out.writeByte(this.shieldSkill);
    out.writeByte(this.shieldLevel);
    out.writeByte(this.medicalSkill);
    out.writeByte(this.medicalLevel);
    out.writeInt(this.prevStance);
    out.writeInt(this.stance);
    out.writeInt(this.coordinate_x_1);
    out.writeInt(this.coordinate_y_1);
    out.writeInt(this.coordinate_z_1);
    out.writeInt(this.coordinate_x_2);
    out.writeInt(this.coordinate_y_2);
    out.writeInt(this.coordinate_z_2);
    out.writeInt(this.pickupTimer);
    out.writeInt(this.gesture);
    ByteBufUtils.writeItemStack(out, backpack);
    ByteBufUtils.writeItemStack(out, vest);
    ByteBufUtils.writeItemStack(out, mask);
    out.writeInt(this.safezoneTimer);
    out.writeLong(this.pvpTimer);
    out.writeBoolean(this.scaryZone);
  }

  public static final class Handler
      implements
        IMessageHandler<Message_PlayerData_Other, IMessage>
  {

    @Override
    public IMessage onMessage(Message_PlayerData_Other message, MessageContext ctx)
    {
      Decimation.proxy.otherPlayerDataReceived(message.entityId, message);
      return null;
    }

  }

}
