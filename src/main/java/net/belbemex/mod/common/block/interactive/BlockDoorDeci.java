package net.belbemex.mod.common.block.interactive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.TabManager;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Two-block door. The lower half's meta holds the facing (bits 0-1) and the open bit (4); the
 * upper half's meta is 8. BlockLockableDoor shares the static methods and opens and draws
 * through a door of this kind.
 */
public class BlockDoorDeci extends Block
{
	private String upperIconName;
	private String lowerIconName;
	private String openSound;
	
	@SideOnly(Side.CLIENT)
	private IIcon upperIcon;
	@SideOnly(Side.CLIENT)
	private IIcon lowerIcon;
	
	public BlockDoorDeci(String upperIcon, String lowerIcon, String openSound)
	{
		super(Material.field_151573_f);
		
		this.upperIconName = upperIcon;
		this.lowerIconName = lowerIcon;
		this.openSound = openSound;
		
		func_149647_a(TabManager.tabDecimationBuildingBlocks);
	}
	
	/**
	 * Flips the open bit of the lower half, so both halves open or close, and plays the sound.
	 */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ)
	{
		if ((world.func_72805_g(x, y, z) & 8) != 0)
		{
			--y;
		}
		
		world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) ^ 4, 2);
		
		if (!world.field_72995_K)
		{
			world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, openSound, 1.0F, 1.0F);
		}
		
		return true;
	}
	
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		placeDoor(world, x, y, z, this, entity);
	}
	
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
		checkDoor(world, x, y, z, this);
	}
	
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		setDoorBounds(this, world, x, y, z);
	}
	
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		setDoorBounds(this, world, x, y, z);
		return super.func_149668_a(world, x, y, z);
	}
	
	/**
	 * Only the lower half drops the door.
	 */
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return (meta & 8) != 0 ? null : super.func_149650_a(meta, random, fortune);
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
		upperIcon = iconRegister.func_94245_a(upperIconName);
		lowerIcon = iconRegister.func_94245_a(lowerIconName);
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		return (meta & 8) != 0 ? upperIcon : lowerIcon;
	}
	
	/**
	 * Turns the placed lower half to the placer's yaw quarter and puts the upper half above it.
	 */
	static void placeDoor(World world, int x, int y, int z, Block door, EntityLivingBase entity)
	{
		int rotation = MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		
		world.func_72921_c(x, y, z, rotation, 2);
		world.func_147449_b(x, y + 1, z, door);
		world.func_72921_c(x, y + 1, z, 8, 2);
	}
	
	/**
	 * An upper half without its lower half goes without a drop; a lower half without its upper
	 * half breaks and drops the door.
	 */
	static void checkDoor(World world, int x, int y, int z, Block door)
	{
		if ((world.func_72805_g(x, y, z) & 8) != 0)
		{
			if (world.func_147439_a(x, y - 1, z) != door)
			{
				world.func_147449_b(x, y, z, Blocks.field_150350_a);
			}
		}
		else if (world.func_147439_a(x, y + 1, z) != door)
		{
			world.func_147480_a(x, y, z, true);
		}
	}
	
	/**
	 * A 3/16 thick panel on one side of the cell; opening turns it a quarter.
	 */
	static void setDoorBounds(Block door, IBlockAccess world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		
		if ((meta & 8) != 0)
		{
			meta = world.func_72805_g(x, y - 1, z);
		}
		
		int panel = ((meta & 3) + ((meta & 4) != 0 ? 1 : 0)) & 3;
		float thickness = 0.1875F;
		
		if (panel == 0)
		{
			door.func_149676_a(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
		}
		if (panel == 1)
		{
			door.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
		}
		if (panel == 2)
		{
			door.func_149676_a(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}
		if (panel == 3)
		{
			door.func_149676_a(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
		}
	}
}
