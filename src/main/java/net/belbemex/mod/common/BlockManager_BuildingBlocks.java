package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.building.BlockGeneric;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockManager_BuildingBlocks {

    public static Block blockConcrete, blockAsphalt, blockMetalPlate;

    public static void init() {

        // Plain building blocks: each sets a name, a texture and the building tab, then registers
        // under the cut name.
        blockConcrete = new BlockGeneric(Material.field_151576_e).func_149663_c("BlockConcrete")
                .func_149658_d("deci:concrete").func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockConcrete, blockConcrete.func_149739_a().substring(5));

        blockAsphalt = new BlockGeneric(Material.field_151576_e).func_149663_c("BlockAsphalt")
                .func_149658_d("deci:asphalt").func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockAsphalt, blockAsphalt.func_149739_a().substring(5));

        blockMetalPlate = new BlockGeneric(Material.field_151573_f).func_149663_c("BlockMetalPlate")
                .func_149658_d("deci:metalplate").func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockMetalPlate, blockMetalPlate.func_149739_a().substring(5));

    }

}
