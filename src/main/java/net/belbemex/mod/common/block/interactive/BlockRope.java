/*
 * Rope segment that reports itself as a ladder and returns null from func_149668_a. On a neighbour
 * change it stays only while a rope or rope top is directly above and the block below is not
 * Blocks.field_150350_a. Otherwise it calls func_147480_a with false on itself. Contact sets
 * field_70181_x to 0.2 for a player whose func_70093_af() holds. Any contact with non-zero
 * field_70181_x has about a one-in-a-hundred chance to play the climb sound.
 */
package net.belbemex.mod.common.block.interactive;

import net.belbemex.mod.common.BlockManager;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRope extends Block
{
	/**
	 * With 8, the velocity hook multiplies by 8*4 = 32 before adding.
	 */
	protected int quantaPerBlock = 8;
	protected float quantaPerBlockFloat = 8.0F;
	
	public BlockRope()
	{
		super(Material.field_151593_r);
	}
	
    public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 vec)
    {
        	// Each component becomes 33 times itself (1 + 8*4). For example, x of 0.1 becomes 3.3.
        	vec.field_72450_a += vec.field_72450_a * (quantaPerBlock * 4);
            vec.field_72448_b += vec.field_72448_b * (quantaPerBlock * 4);
            vec.field_72449_c += vec.field_72449_c * (quantaPerBlock * 4);
    }
    
    public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity)
    {
        return true;
    }
    
    public void func_149695_a(World worldIn, int x, int y, int z, Block neighbor)
    {
        // Only the two rope block types count as support from above; any other block there
        // detaches this segment.
        if (worldIn.func_147439_a(x, y + 1, z) != BlockManager.blockRope && worldIn.func_147439_a(x, y + 1, z) != BlockManager.blockRopeTop)
        {
            worldIn.func_147480_a(x, y, z, false);
        }
        
        // Support from below is a separate test. A segment over Blocks.field_150350_a is removed
        // too, which matches BlockRopeTop filling only down to the first block that isn't
        // field_150350_a.
        if (worldIn.func_147439_a(x, y - 1, z) == Blocks.field_150350_a)
        {
            worldIn.func_147480_a(x, y, z, false);
        }
    }
    
    public int func_149645_b()
    {
    	return 1;
    }
    
	public boolean func_149686_d()
	{
		return false;
	}
    
	public boolean func_149662_c()
    {
		return false;
    }
    
    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
    	// Rolled on every call before the type check, so non-player entities also get the sound
    	// chance.
    	double randomSound = Math.random();
    	
    	if (entity instanceof EntityPlayer)
    	{
    		final EntityPlayer thePlayer = (EntityPlayer)entity;
    		
    		if(thePlayer.func_70093_af())
    		{
    			// Overwritten on each call while func_70093_af() holds, not added to.
    			thePlayer.field_70181_x = 0.2;
    		}
    	}
    	
    	// Both conditions are needed: field_70181_x must be non-zero and the roll below 0.01.
    	if (entity.field_70181_x != 0 && randomSound < 0.01)
    	{
        	world.func_72956_a(entity, "deci:block.rope.climb", 1.0F, 1.0F);
    	}
    }
    
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }
}
