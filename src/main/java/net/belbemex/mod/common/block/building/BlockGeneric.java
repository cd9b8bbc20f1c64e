/*
 * Block subclass taking any material and setting two fixed float properties, 12.0 and 0.6.
 */
package net.belbemex.mod.common.block.building;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockGeneric extends Block
{
	public BlockGeneric(Material materialIn)
	{
		super(materialIn);
		
		func_149752_b(12.0F);
		func_149711_c(0.6F);
	}
	
}
