package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Server to client, the answer to a pin check: whether pinNumber matched, whether the pick broke
 * and whether the pattern was reset. Handled by Handler_Lockpick_CheckPinResult.
 */
public class Message_Interactive_Lockpick_CheckPin_Result implements IMessage {

	private boolean match, broken, reset;
	private int pinNumber;

	public Message_Interactive_Lockpick_CheckPin_Result() {}

	public Message_Interactive_Lockpick_CheckPin_Result(boolean match, int pinNumber, boolean broken, boolean reset) {
		this.match = match;
		this.pinNumber = pinNumber;
		this.broken = broken;
		this.reset = reset;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		match = buf.readBoolean();
		pinNumber = buf.readInt();
		broken = buf.readBoolean();
		reset = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(match);
		buf.writeInt(pinNumber);
		buf.writeBoolean(broken);
		buf.writeBoolean(reset);
	}

	public boolean isMatch() {
		return match;
	}

	public int getPinNumber() {
		return pinNumber;
	}

	public boolean isBroken() {
		return broken;
	}

	public boolean isReset() {
		return reset;
	}

}
