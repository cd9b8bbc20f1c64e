/*
 * Top anchor of a rope. When placed, it fills the column beneath it with BlockManager.blockRope
 * down to the first block that isn't Blocks.field_150350_a. It stays only while a rope segment is
 * directly below, and segments in turn need a rope or a top above, so the top and its chain depend
 * on each other. Like the segment, it is a ladder, returns null from func_149668_a and scales the
 * velocity vector by 33. It also sets field_70181_x to 0.2 for a player whose func_70093_af()
 * holds, but it plays no sound.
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

public class BlockRopeTop extends Block
{
	protected int quantaPerBlock = 8;
	protected float quantaPerBlockFloat = 8.0F;
	
	public BlockRopeTop()
	{
		super(Material.field_151593_r);
	}
	
    public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 vec)
    {
        	// Each component becomes 33 times itself (1 + 8*4).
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
        // Only a rope segment below keeps the top. A top placed directly over a block that isn't
        // field_150350_a gets no segment from func_149660_a, so it fails this check on its next
        // neighbour change.
        if (worldIn.func_147439_a(x, y - 1, z) != BlockManager.blockRope)
        {
            worldIn.func_147480_a(x, y, z, false);
        }
    }
    
    public int func_149660_a(World worldIn, int x, int y, int z, int side, float subX, float subY, float subZ, int meta)
    {
    	// Walks down from the placed y, adding a segment at each empty step.
    	int position = y;
    	
    	// Hang rope blocks downward until the first non-air block
    	while (position > 0)
    	{
    		if (worldIn.func_147439_a(x, position - 1, z) == Blocks.field_150350_a)
    		{
    			// Flag 2: no neighbour updates, which would break each rope before the top is placed.
    			worldIn.func_147465_d(x, position - 1, z, BlockManager.blockRope, 0, 2);
    			
    			position = position - 1;
    		}
    		else
    		{
    			// Forcing 0 exits at the first block that isn't field_150350_a.
    			position = 0;
    		}
    	}
    	
		// The incoming meta is returned unchanged; the rope fill is a side effect of this call.
		return meta;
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
    	if (entity instanceof EntityPlayer)
    	{
    		final EntityPlayer thePlayer = (EntityPlayer)entity;
    		
    		if(thePlayer.func_70093_af())
    		{
    			// Same 0.2 override as BlockRope, without the sound roll.
    			thePlayer.field_70181_x = 0.2;
    		}
    	}
    }
    
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }
}
