/*
 * BlockContainer that passes its material through, adds itself to TabManager.tabDecimationTools,
 * and returns null from func_149915_a for every world and meta.
 */
package net.belbemex.mod.common.block.interactive;

import net.belbemex.mod.common.TabManager;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class LocksBlock extends BlockContainer
{
	public LocksBlock(Material material)
	{
		super(material);
		func_149647_a(TabManager.tabDecimationTools);
	}
	
    public TileEntity func_149915_a(World world, int meta)
    {
    	return null;
    }
}
