package net.belbemex.mod.common.block.interactive;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A block behind a lock of lockLength pins. While locked, a held lockpick opens the lockpicking
 * screen (GUI 0) on the client; once the lock is picked the block opens as its kind does.
 */
public class BlockLockableBase extends BlockContainer
{
	protected int lockLength;
	
	public BlockLockableBase(Material material, int keyLength)
	{
		super(material);
		
		lockLength = keyLength;
	}
	
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityLockableBase(lockLength);
	}
	
	/**
	 * The tile holding this block's lock. BlockLockableDoor keeps it in the lower half.
	 */
	public TileEntity getTileEntity(World world, int x, int y, int z)
	{
		return world.func_147438_o(x, y, z);
	}
	
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ)
	{
		TileEntity tileEntity = getTileEntity(world, x, y, z);
		
		if (!(tileEntity instanceof TileEntityLockableBase))
		{
			return false;
		}
		
		if (!((TileEntityLockableBase)tileEntity).isLocked())
		{
			return openUnlocked(world, x, y, z, player, tileEntity);
		}
		
		if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == ItemManager.itemLockpick)
		{
			// The screen is client-side only; it is opened at the tile, which the pin checks name.
			if (world.field_72995_K)
			{
				player.openGui(Decimation.instance, 0, world, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
			}
		}
		else if (!world.field_72995_K)
		{
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "It's locked..."));
		}
		
		return true;
	}
	
	/**
	 * A container shows its inventory. BlockLockableDoor opens the door instead.
	 */
	protected boolean openUnlocked(World world, int x, int y, int z, EntityPlayer player, TileEntity tileEntity)
	{
		if (!world.field_72995_K && tileEntity instanceof IInventory)
		{
			player.func_71007_a((IInventory)tileEntity);
		}
		
		return true;
	}
}
