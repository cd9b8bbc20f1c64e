package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Calendar;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Message_PlayerData implements IMessage {

	public int         humanityLevel;
	public int         swordSkill;
	public int         swordLevel;
	public int         gunSkill;
	public int         gunLevel;
	public int         shieldSkill;
	public int         shieldLevel;
	public int         medicalSkill;
	public int         medicalLevel;
	public boolean     condition_brokenleg;
	public boolean     condition_infected;
	public boolean     condition_bleeding;
	public boolean     condition_irradiated;
	public int         water;
	public int         blood;
	public int         bottleCaps;
	public int         stance;
	public float       light;
	public int         coordinate_x_1;
	public int         coordinate_y_1;
	public int         coordinate_z_1;
	public int         coordinate_x_2;
	public int         coordinate_y_2;
	public int         coordinate_z_2;
	public int         pickupTimer;
	public EntityPlayer player     = null;
	public int         gesture;
	public ItemStack   backpack;
	public ItemStack   vest;
	public ItemStack   mask;
	public int safezoneTime;
	public long        pvpTimer;
	public Calendar    lastBoughtDate;
	public int         daysBought  = 0;
	public int         sighted;
	public boolean     scaryZone;

	public Message_PlayerData() {
	}

	public Message_PlayerData(CommonPlayerData data) {
		this.humanityLevel = data.getHumanityLevel();
		this.swordSkill = data.getSwordSkill();
		this.swordLevel = data.getSwordLevel();
		this.gunSkill = data.getGunSkill();
		this.gunLevel = data.getGunLevel();
		this.shieldSkill = data.getShieldSkill();
		this.shieldLevel = data.getShieldLevel();
		this.medicalSkill = data.getMedicalSkill();
		this.medicalLevel = data.getMedicalLevel();
		this.condition_brokenleg = data.isLegBroken();
		this.condition_infected = data.isInfected();
		this.condition_bleeding = data.isBleeding();
		this.condition_irradiated = data.isIrradiated();
		this.water = data.getWater();
		this.blood = data.getBlood();
		this.bottleCaps = data.getBottleCaps();
		this.stance = data.getStance();
		this.light = data.getLight();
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
		this.safezoneTime = data.getSafeZoneTime();
		this.pvpTimer = data.getpvpTimer();
		this.scaryZone = data.isInScaryZone();
		this.daysBought = data.getDaysBought();
		this.lastBoughtDate = data.getLastBoughtDate();
	}

	@Override
	public void fromBytes(ByteBuf in) {
		this.humanityLevel = in.readUnsignedByte();
		this.swordSkill = in.readUnsignedByte();
		this.swordLevel = in.readUnsignedByte();
		this.gunSkill = in.readUnsignedByte();
		this.gunLevel = in.readUnsignedByte();
		this.shieldSkill = in.readUnsignedByte();
		this.shieldLevel = in.readUnsignedByte();
		this.medicalSkill = in.readUnsignedByte();
		this.medicalLevel = in.readUnsignedByte();
		this.condition_brokenleg = in.readBoolean();
		this.condition_infected = in.readBoolean();
		this.condition_bleeding = in.readBoolean();
		this.condition_irradiated = in.readBoolean();
		this.water = in.readUnsignedByte();
		this.blood = in.readUnsignedByte();
		this.bottleCaps = in.readInt();
		this.stance = in.readInt();
		this.light = in.readFloat();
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
		this.safezoneTime = in.readInt();
		this.pvpTimer = in.readLong();
		this.scaryZone = in.readBoolean();
		this.daysBought = in.readInt();
		boolean lastBought = in.readBoolean();
		if (lastBought) {
			this.lastBoughtDate = Calendar.getInstance();
			this.lastBoughtDate.set(Calendar.DAY_OF_MONTH, in.readInt());
			this.lastBoughtDate.set(Calendar.MONTH, in.readInt());
			this.lastBoughtDate.set(Calendar.YEAR, in.readInt());
			in.readInt(); // the day of week, which follows from the date
		}
	}

	@Override
	public void toBytes(ByteBuf out) {
		out.writeByte(this.humanityLevel);
		out.writeByte(this.swordSkill);
		out.writeByte(this.swordLevel);
		out.writeByte(this.gunSkill);
		out.writeByte(this.gunLevel);
		out.writeByte(this.shieldSkill);
		out.writeByte(this.shieldLevel);
		out.writeByte(this.medicalSkill);
		out.writeByte(this.medicalLevel);
		out.writeBoolean(this.condition_brokenleg);
		out.writeBoolean(this.condition_infected);
		out.writeBoolean(this.condition_bleeding);
		out.writeBoolean(this.condition_irradiated);
		out.writeByte(this.water);
		out.writeByte(this.blood);
		out.writeInt(this.bottleCaps);
		out.writeInt(this.stance);
		out.writeFloat(this.light);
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
		out.writeInt(this.safezoneTime);
		out.writeLong(this.pvpTimer);
		out.writeBoolean(this.scaryZone);
		out.writeInt(this.daysBought);
		out.writeBoolean(this.lastBoughtDate != null);
		if (lastBoughtDate != null) {
			out.writeInt(this.lastBoughtDate.get(Calendar.DAY_OF_MONTH));
			out.writeInt(this.lastBoughtDate.get(Calendar.MONTH));
			out.writeInt(this.lastBoughtDate.get(Calendar.YEAR));
			out.writeInt(this.lastBoughtDate.get(Calendar.DAY_OF_WEEK));
		}
	}

	public static class Handler implements IMessageHandler<Message_PlayerData, IMessage> {
		@Override
		public IMessage onMessage(final Message_PlayerData message, MessageContext ctx) {
			Decimation.proxy.handlePlayerDataMessage(message);
			return null;
		}
	}

}
