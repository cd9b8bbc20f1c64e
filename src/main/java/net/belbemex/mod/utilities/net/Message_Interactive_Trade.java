package net.belbemex.mod.utilities.net;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Calendar;

import net.belbemex.mod.common.AchievementManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.entity.living.EntityTraderMob;
import net.belbemex.mod.common.entity.living.Trade;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * A trade asked for by the client: type 0 buys the stack, 1 sells it, 2 buys a banker day. The
 * server takes the price from its own trade lists and the caps from its own player data.
 */
public class Message_Interactive_Trade implements IMessage {

	public int type;
	public ItemStack stack;
	public int price;
	
	public Message_Interactive_Trade() {}
	
	public Message_Interactive_Trade(int givenType, ItemStack givenStack, int givenPrice) {
		this.type = givenType;
		this.stack = givenStack;
		this.price = givenPrice;
	}
	
	@Override
	public void toBytes(ByteBuf out) {
		out.writeInt(type);
		ByteBufUtils.writeItemStack(out, stack);
		out.writeInt(price);
	}
	
	@Override
	public void fromBytes(ByteBuf in) {
		type = in.readInt();
		stack = ByteBufUtils.readItemStack(in);
		price = in.readInt();
	}

	/**
	 * The offer of some trader for this item at this buy (type 0) or sell (type 1) price, or null.
	 */
	private static Trade findTrade(ItemStack givenStack, int givenType, int givenPrice) {
		if (givenStack == null)
			return null;
		for (ArrayList<Trade> list : EntityTraderMob.trades.values()) {
			for (Trade trade : list) {
				if (trade.stack.func_77973_b() == givenStack.func_77973_b() && (givenType == 0 ? trade.buyPrice : trade.sellPrice) == givenPrice)
					return trade;
			}
		}
		return null;
	}
	
	public static class Handler implements IMessageHandler<Message_Interactive_Trade, IMessage> {
		
		@Override
		public IMessage onMessage(Message_Interactive_Trade message, MessageContext ctx) {
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			CommonPlayerData data = CommonPlayerData.get(player);
			if (message.type == 2) {
				// The price of a day is the server's, the one GuiBankerTrader shows.
				int cost = 10;
				if (data.getBottleCaps() >= cost) {
					data.setDaysBought(data.getDaysBought() + 1);
					data.setLastBoughtDate(Calendar.getInstance());
					// setBottleCaps syncs, days included.
					data.setBottleCaps(data.getBottleCaps() - cost);
				}
				return null;
			}
			Trade trade = findTrade(message.stack, message.type, message.price);
			if (trade == null)
				return null;
			if (message.type == 0 && data.getBottleCaps() >= trade.buyPrice) {
				data.setBottleCaps(data.getBottleCaps() - trade.buyPrice);
				ItemStack bought = trade.stack.func_77946_l();
				if (!player.field_71071_by.func_70441_a(bought))
					player.func_70099_a(bought, 0.0F);
				player.field_71069_bz.func_75142_b();
				AchievementManager.tryAchievement(player, AchievementManager.achivementTrader_Buy);
			} else if (message.type == 1 && player.field_71071_by.func_146026_a(trade.stack.func_77973_b())) {
				data.addBottleCaps(trade.sellPrice);
				player.field_71069_bz.func_75142_b();
				AchievementManager.tryAchievement(player, AchievementManager.achivementTrader_Sell);
			}
			return null;
		}
	}
}
