package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * A key of the mod pressed on the client (ClientKeys). The server does its part of it.
 */
public class Message_KeyboardInput implements IMessage {

	public enum Type {
		WHISTLE, CANCEL_GUI, SHOW_STATS, CROUCH, PRONE, FIREMODE, RELOAD, GESTURE_SURRENDER, GESTURE_WAVE, GESTURE_CLAP, ATTACH
	}

	public Type type;

	public Message_KeyboardInput() {}

	public Message_KeyboardInput(Type givenType) {
		this.type = givenType;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.type = Type.values()[buf.readInt()];
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(type.ordinal());
	}

	/**
	 * CANCEL_GUI and SHOW_STATS only change the client's screen, and RELOAD goes on through
	 * MessageReload, so the server does nothing for them.
	 */
	public static class Handler implements IMessageHandler<Message_KeyboardInput, IMessage> {

		@Override
		public IMessage onMessage(Message_KeyboardInput message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			CommonPlayerData data = CommonPlayerData.get(player);
			switch (message.type) {
			case WHISTLE:
				if (data.canWhistle()) {
					data.onWhistle();
					player.field_70170_p.func_72956_a(player, "deci:mob.human.whistle", 3.0F, 1.0F);
				}
				break;
			// The same toggles as ClientKeys, on the server's copy
			case CROUCH:
				data.setStance(data.getStance() == 1 ? 0 : 1);
				break;
			case PRONE:
				data.setStance(data.getStance() == 2 ? 0 : 2);
				break;
			case FIREMODE:
				ItemStack stack = player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
					ItemGun gun = (ItemGun) stack.func_77973_b();
					int md = gun.getMode(stack);
					stack.field_77990_d.func_74768_a("mode", (md < gun.stats.fireModes.length - 1 ? md + 1 : 0));
				}
				break;
			// A gesture key starts its gesture, or ends it when it is already shown
			case GESTURE_SURRENDER:
				data.setGesture(data.getGesture() == 1 ? 0 : 1);
				break;
			case GESTURE_WAVE:
				data.setGesture(data.getGesture() == 2 ? 0 : 2);
				break;
			case GESTURE_CLAP:
				data.setGesture(data.getGesture() == 3 ? 0 : 3);
				break;
			case ATTACH:
				player.openGui(Decimation.instance, 4, player.field_70170_p, 0, 0, 0);
				break;
			default:
				break;
			}
			return null;
		}
	}
}
