package net.belbemex.mod.common.looting;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * One block's loot: weighted items, and at most how many are drawn.
 */
public class LootCollection
{
	private final int maxItems;
	private final List<Item> items = new ArrayList<Item>();
	private final List<Integer> weights = new ArrayList<Integer>();
	private int totalWeight = 0;

	public LootCollection(int maxItems)
	{
		this.maxItems = maxItems;
	}

	public void add(Item item, int weight)
	{
		items.add(item);
		weights.add(weight);
		totalWeight += weight;
	}

	/**
	 * Fills the inventory's first slots with 1 to maxItems single items, each drawn by weight.
	 */
	public void generate(Random random, InventoryBasic inventory)
	{
		if (totalWeight <= 0 || maxItems <= 0)
			return;

		int count = Math.min(1 + random.nextInt(maxItems), inventory.func_70302_i_());
		for (int i = 0; i < count; i++)
		{
			int roll = random.nextInt(totalWeight);
			int entry = 0;
			while (roll >= weights.get(entry))
				roll -= weights.get(entry++);
			inventory.func_70299_a(i, new ItemStack(items.get(entry)));
		}
	}
}
