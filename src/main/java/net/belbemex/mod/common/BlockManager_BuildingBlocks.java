/*
 * Creates the one generic building block, names and textures it, puts it in the building tab, and
 * registers it under its unlocalized name with the "tile." prefix cut off, here "BlockGeneric".
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.building.BlockGeneric;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockManager_BuildingBlocks {

    public static Block blockGeneric;

    public static void init() {

        blockGeneric = new BlockGeneric(Material.field_151576_e).func_149663_c("BlockGeneric")
                .func_149658_d("deci:generic").func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockGeneric, blockGeneric.func_149739_a().substring(5));

    }

}
