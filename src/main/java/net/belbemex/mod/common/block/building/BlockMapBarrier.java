/*
 * Block built on MaterialManager.BARRIER with fixed numeric settings and the texture name
 * deci:mapbarrier. Its client-side hook spawns "happyVillager" particles at the block, but only
 * while the local player's field_75098_d flag is set.
 */
package net.belbemex.mod.common.block.building;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.MaterialManager;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class BlockMapBarrier extends Block
{
	public BlockMapBarrier()
	{
		super(MaterialManager.BARRIER);
		
		func_149722_s();
		func_149752_b(6000001.0F);
		func_149649_H();
		field_149785_s = true;
		
		func_149658_d("deci:mapbarrier");
	}
	
	public String func_149739_a()
	{
		return "tile.BlockMapBarrier";
	}
	
	/**
	 * Client-only, because it reads the local player from Minecraft.func_71410_x(). The particle
	 * starts at offsets 0.6, 0.5 and 0.55 inside the block, with a y motion argument of 5.
	 */
	@SideOnly(Side.CLIENT) public void func_149734_b(World world, int x, int y, int z, Random random)
	{
	    Minecraft mc = Minecraft.func_71410_x();

	    if (mc.field_71439_g.field_71075_bZ.field_75098_d)
	    {
	    	world.func_72869_a("happyVillager", x + 0.6F, y + 0.5F, z + 0.55F, 0.0D, 5D, 0.0D);
	    }
	}
	
	public int func_149645_b()
	{
		// Fixed -1 regardless of state, and the two overrides below return false.
		return -1;
	}
	
	public boolean func_149662_c()
	{
		return false;
	}
	
	public boolean func_149686_d()
	{
		return false;
	}
}
