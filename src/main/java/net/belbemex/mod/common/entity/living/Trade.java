/*
 * Holds one trader offer, an item stack with a buy and a sell price, in public mutable fields that
 * are stored exactly as given, with no checks.
 */
package net.belbemex.mod.common.entity.living;

import net.minecraft.item.ItemStack;

public class Trade
{
    public ItemStack stack;
    public int buyPrice;
    public int sellPrice;

    public Trade(ItemStack givenStack, int givenBuyPrice, int givenSellPrice)
    {
        this.stack = givenStack;
        this.buyPrice = givenBuyPrice;
        this.sellPrice = givenSellPrice;
    }
}
