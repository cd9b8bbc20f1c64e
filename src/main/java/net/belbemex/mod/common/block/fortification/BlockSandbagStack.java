/*
 * Falling block on Material.field_151595_p with a shovel harvest level of 4. It sets two fixed
 * float properties, 15.0 and 0.4, and uses the green texture name deci:sandbagstack_green.
 */
package net.belbemex.mod.common.block.fortification;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;

public class BlockSandbagStack extends BlockFalling
{
    public BlockSandbagStack()
    {
    	super(Material.field_151595_p);
    	
    	func_149752_b(15.0F);
        func_149711_c(0.4F);
        setHarvestLevel("shovel", 4);
        func_149672_a(field_149767_g);
    }
    
    public String func_149739_a()
    {
    	return "tile.BlockSandbagStack";
    }
    
    @SideOnly(Side.CLIENT)
    protected String func_149641_N()
    {
    	// Sets the field and returns the same string, keeping both in step.
    	field_149768_d = "deci:sandbagstack_green";
    	return "deci:sandbagstack_green";
    }
}
