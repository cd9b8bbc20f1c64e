package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Client to server: the lockpicking screen tries pin pinNumber as the pinOrder-th pin of the lock
 * at x, y, z. Handled by Handler_Lockpick_CheckPin.
 */
public class Message_Interactive_Lockpick_CheckPin implements IMessage {

	private int posX, posY, posZ, pinNumber, pinOrder;

	public Message_Interactive_Lockpick_CheckPin() {}

	public Message_Interactive_Lockpick_CheckPin(int x, int y, int z, int pinNumber, int pinOrder) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.pinNumber = pinNumber;
		this.pinOrder = pinOrder;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		posX = buf.readInt();
		posY = buf.readInt();
		posZ = buf.readInt();
		pinNumber = buf.readInt();
		pinOrder = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(posX);
		buf.writeInt(posY);
		buf.writeInt(posZ);
		buf.writeInt(pinNumber);
		buf.writeInt(pinOrder);
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}

	public int getPosZ() {
		return posZ;
	}

	public int getPinNumber() {
		return pinNumber;
	}

	public int getPinOrder() {
		return pinOrder;
	}

}
