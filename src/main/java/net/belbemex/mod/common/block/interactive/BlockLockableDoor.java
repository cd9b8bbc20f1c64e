/*
 * Builds a two-half door on BlockLockableBase, so every click on it passes the lock check first.
 * Placement, neighbour checks and bounds go to BlockDoorDeci's static helpers with this block.
 * Opening and icons go to the private door instance, which is never set in the world. Bit 8 of the
 * meta marks the upper half, and both the lock lookup and the drop rule read it.
 */
package net.belbemex.mod.common.block.interactive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A metal door, laid out like BlockDoorDeci, that stays shut until its four-pin lock is picked.
 * The lock is the lower half's tile; the door drops doorItem. door, never placed, opens it and
 * gives its icons.
 */
public class BlockLockableDoor extends BlockLockableBase
{
	private Item doorItem;
	private BlockDoorDeci door;
	
	public BlockLockableDoor(Item doorItem, String upperIcon, String lowerIcon)
	{
		// The 4 sets the length of the lock each half reaches through its tile.
		super(Material.field_151573_f, 4);
		
		this.doorItem = doorItem;
		this.door = new BlockDoorDeci(upperIcon, lowerIcon, "deci:block.door.open.metal");
		
		// As hard to break as BlockLockableContainer, so the lock is not simply broken through.
		func_149711_c(150.0F);
		func_149752_b(1500.0F);
	}
	
	public TileEntity getTileEntity(World world, int x, int y, int z)
	{
		// A click on the upper half reads the tile one block down, so both halves share one lock;
		// an upper half at y=65 with bit 8 set uses the tile at y=64.
		return world.func_147438_o(x, (world.func_72805_g(x, y, z) & 8) != 0 ? y - 1 : y, z);
	}
	
	protected boolean openUnlocked(World world, int x, int y, int z, EntityPlayer player, TileEntity tileEntity)
	{
		// Once unlocked, the click goes to the door instance with side 0 and a zero hit point.
		return door.func_149727_a(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
	}
	
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		BlockDoorDeci.placeDoor(world, x, y, z, this, entity);
	}
	
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
		BlockDoorDeci.checkDoor(world, x, y, z, this);
	}
	
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		BlockDoorDeci.setDoorBounds(this, world, x, y, z);
	}
	
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		BlockDoorDeci.setDoorBounds(this, world, x, y, z);
		// The bounds are set first, so the collision box is built from the same door shape as the
		// selection box.
		return super.func_149668_a(world, x, y, z);
	}
	
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		// Only the lower half drops doorItem, so a broken door yields one item.
		return (meta & 8) != 0 ? null : doorItem;
	}
	
	public int func_149645_b()
	{
		return 7;
	}
	
	public boolean func_149662_c()
	{
		return false;
	}
	
	public boolean func_149686_d()
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// The icons are those named by upperIcon and lowerIcon, registered through the door
		// instance.
		door.func_149651_a(iconRegister);
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return door.func_149691_a(side, meta);
	}
}
