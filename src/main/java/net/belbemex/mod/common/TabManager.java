/*
 * Defines seven creative tabs as static fields. Each tab is an anonymous subclass whose overridden
 * method returns the item used as its icon. The first three tabs take the item form of a
 * BlockManager block, and the other four return an ItemManager item directly.
 */
package net.belbemex.mod.common;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tabs. Their icons are read only when a tab is drawn, after the items exist.
 */
public class TabManager
{
	public static CreativeTabs tabDecimationLoot = new CreativeTabs("tabDecimationLoot")
	{
		@Override
		public Item func_78016_d()
		{
			// The block is turned into its item form, because the icon method must return an Item.
			return Item.func_150898_a(BlockManager.blockSupplyDrop);
		}
	};

	public static CreativeTabs tabDecimationBuildingBlocks = new CreativeTabs("tabDecimationBuildingBlocks")
	{
		@Override
		public Item func_78016_d()
		{
			return Item.func_150898_a(BlockManager.blockMapBarrier);
		}
	};

	public static CreativeTabs tabDecimationFortification = new CreativeTabs("tabDecimationFortification")
	{
		@Override
		public Item func_78016_d()
		{
			return Item.func_150898_a(BlockManager.blockSandbagStack);
		}
	};

	public static CreativeTabs tabDecimationTools = new CreativeTabs("tabDecimationTools")
	{
		@Override
		public Item func_78016_d()
		{
			// Items need no conversion, unlike the block-based tabs above.
			return ItemManager.itemAxe;
		}
	};

	public static CreativeTabs tabDecimationAmmo = new CreativeTabs("tabDecimationAmmo")
	{
		@Override
		public Item func_78016_d()
		{
			return ItemManager.itemBullet_9mm_box;
		}
	};

	public static CreativeTabs tabDecimationBackpacks = new CreativeTabs("tabDecimationBackpacks")
	{
		@Override
		public Item func_78016_d()
		{
			return ItemManager.itemHugeMilitaryPack_Green;
		}
	};

	public static CreativeTabs tabDecimationMaterials = new CreativeTabs("tabDecimationMaterials")
	{
		@Override
		public Item func_78016_d()
		{
			return ItemManager.itemMetalRod;
		}
	};
}
