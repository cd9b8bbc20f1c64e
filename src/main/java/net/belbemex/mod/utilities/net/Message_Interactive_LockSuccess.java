package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Client to server: every pin of the lock at x, y, z is set. Handled by Handler_Lockpick_Success.
 */
public class Message_Interactive_LockSuccess implements IMessage {

	private int posX, posY, posZ;

	public Message_Interactive_LockSuccess() {}

	public Message_Interactive_LockSuccess(int x, int y, int z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		posX = buf.readInt();
		posY = buf.readInt();
		posZ = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(posX);
		buf.writeInt(posY);
		buf.writeInt(posZ);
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

}
