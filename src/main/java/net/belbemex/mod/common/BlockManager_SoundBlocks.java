/*
 * Creates the stereo block, puts it in the building tab, and registers it under its unlocalized
 * name minus the "tile." prefix.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.props.BlockStereo;
import net.minecraft.block.Block;

public class BlockManager_SoundBlocks {

    public static Block blockStereo;

    public static void init() {

        blockStereo = new BlockStereo().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockStereo, blockStereo.func_149739_a().substring(5));

    }

}
