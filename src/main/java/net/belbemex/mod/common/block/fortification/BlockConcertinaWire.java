/*
 * Falling block on Material.field_151569_G with a pickaxe harvest level of 4 and the texture name
 * deci:concertinawire. Its constructor passes true to func_149675_a and sets two fixed float
 * properties. func_149668_a returns null for every position. When func_149670_a is handed an
 * entity, it calls func_70110_aj on it and then applies 1 damage from DamageSource.field_76367_g.
 */
package net.belbemex.mod.common.block.fortification;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class BlockConcertinaWire extends BlockFalling
{
    public BlockConcertinaWire()
    {
    	super(Material.field_151569_G);
    	func_149675_a(true);
        func_149752_b(12.0F);
        func_149711_c(0.6F);
        setHarvestLevel("pickaxe", 4);
        func_149672_a(field_149777_j);
    }
    
    public String func_149739_a()
    {
    	return "tile.BlockConcertinaWire";
    }
    
    @SideOnly(Side.CLIENT)
    protected String func_149641_N()
    {
    	// Assigns field_149768_d and returns the same string, so the field and the return value
    	// stay equal.
    	field_149768_d = "deci:concertinawire";
    	return "deci:concertinawire";
    }
    
    public int func_149645_b()
    {
    	return 1;
    }
    
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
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
        entity.func_70110_aj();
        // Runs after func_70110_aj and applies 1 damage on every call.
        entity.func_70097_a(DamageSource.field_76367_g, 1);
    }
}
