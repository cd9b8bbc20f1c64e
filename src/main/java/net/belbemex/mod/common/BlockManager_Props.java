/*
 * Creates the prop blocks, the lockable container and their tile entities, and registers them with
 * the game. Each block is built, put in the building-blocks tab and registered under its
 * unlocalized name with the "tile." prefix cut off, and its tile entity class is registered under
 * a fixed ID right after. The street barrier and both vending machines are registered together
 * with an item class of their own instead of the default block item. The tab is read from
 * TabManager when init runs, so the tabs must exist by then, and the public fields stay null until
 * init has run.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.interactive.BlockLockableContainer;
import net.belbemex.mod.common.block.props.BlockPowerGenerator;
import net.belbemex.mod.common.block.props.BlockStreetBarrier;
import net.belbemex.mod.common.block.props.BlockVendingMachine_1;
import net.belbemex.mod.common.block.props.BlockVendingMachine_2;
import net.belbemex.mod.common.block.props.BlockWaterfountain;
import net.belbemex.mod.common.block.props.BlockWaterpump;
import net.belbemex.mod.common.block.props.BlockWreckage1;
import net.belbemex.mod.common.block.props.BlockWreckage2;
import net.belbemex.mod.common.block.props.BlockWreckage3;
import net.belbemex.mod.common.block.props.BlockWreckage4;
import net.belbemex.mod.common.block.props.BlockWreckage5;
import net.belbemex.mod.common.block.props.BlockWreckageMilitary1;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableContainer;
import net.belbemex.mod.common.entity.blockentities.props.EntityPowerGenerator;
import net.belbemex.mod.common.entity.blockentities.props.EntityStreetBarrier;
import net.belbemex.mod.common.entity.blockentities.props.EntityVendingMachine_1;
import net.belbemex.mod.common.entity.blockentities.props.EntityVendingMachine_2;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterfountain;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterpump;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage1;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage2;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage3;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage4;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage5;
import net.belbemex.mod.common.entity.blockentities.props.EntityWreckageMilitary1;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockManager_Props {

    /**
     * Public so other classes can reach the registered instances; null until init has assigned
     * them.
     */
    public static Block blockPowerGenerator, blockStreetBarrier, blockVendingMachine_1, blockVendingMachine_2,
            blockWaterfountain, blockWaterpump, blockWreckage1, blockWreckage2, blockWreckage3, blockWreckage4,
            blockWreckage5, blockWreckageMilitary1;

    public static Block blockLockableContainer;

    public static void init() {

        // The chain works because func_149647_a hands back the block itself. The registry name
        // comes from the unlocalized name, e.g. "tile.X" registers as "X", so renaming a block
        // also changes the name it is saved under.
        blockPowerGenerator = new BlockPowerGenerator().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockPowerGenerator, blockPowerGenerator.func_149739_a().substring(5));
        // The ID is stored with each saved tile entity, so it must stay the same for existing
        // worlds to load these back. It must also not clash with any other registered tile entity
        // ID, and the IDs here carry no mod prefix.
        GameRegistry.registerTileEntity(EntityPowerGenerator.class, "PowerGenerator");

        // The multiblocks are placed by their own ItemBlocks, which check the space first.
        blockStreetBarrier = new BlockStreetBarrier().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        // The three-argument form has the registry create an instance of the given item class,
        // which needs a constructor taking the block, in place of a plain block item.
        GameRegistry.registerBlock(blockStreetBarrier, BlockStreetBarrier.Item.class,
                blockStreetBarrier.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityStreetBarrier.class, "StreetBarrier");

        blockVendingMachine_1 = new BlockVendingMachine_1().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockVendingMachine_1, BlockVendingMachine_1.Item.class,
                blockVendingMachine_1.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityVendingMachine_1.class, "VendingMachine_1");

        blockVendingMachine_2 = new BlockVendingMachine_2().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockVendingMachine_2, BlockVendingMachine_2.Item.class,
                blockVendingMachine_2.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityVendingMachine_2.class, "VendingMachine_2");

        blockWaterfountain = new BlockWaterfountain().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWaterfountain, blockWaterfountain.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWaterfountain.class, "Waterfountain");

        blockWaterpump = new BlockWaterpump().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWaterpump, blockWaterpump.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWaterpump.class, "Waterpump");

        blockWreckage1 = new BlockWreckage1().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckage1, blockWreckage1.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckage1.class, "Wreckage1");

        blockWreckage2 = new BlockWreckage2().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckage2, blockWreckage2.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckage2.class, "Wreckage2");

        blockWreckage3 = new BlockWreckage3().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckage3, blockWreckage3.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckage3.class, "Wreckage3");

        blockWreckage4 = new BlockWreckage4().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckage4, blockWreckage4.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckage4.class, "Wreckage4");

        blockWreckage5 = new BlockWreckage5().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckage5, blockWreckage5.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckage5.class, "Wreckage5");

        blockWreckageMilitary1 = new BlockWreckageMilitary1().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWreckageMilitary1, blockWreckageMilitary1.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(EntityWreckageMilitary1.class, "WreckageMilitary1");

        // A 27-slot container behind a four-pin lock. TileEntityLockableBase is also the lock of
        // BlockManager's locked door.
        blockLockableContainer = new BlockLockableContainer(Material.field_151573_f, 27, 4)
                .func_149663_c("BlockLockableContainer").func_149647_a(TabManager.tabDecimationBuildingBlocks);
        // Unlike the props above, this block's name is set right here, so it registers as
        // "BlockLockableContainer".
        GameRegistry.registerBlock(blockLockableContainer, blockLockableContainer.func_149739_a().substring(5));
        GameRegistry.registerTileEntity(TileEntityLockableContainer.class, "LockableContainer");
        // Both tile entity classes are registered even though only the container is tied to a
        // block in this file; each needs its own ID.
        GameRegistry.registerTileEntity(TileEntityLockableBase.class, "LockableBase");

    }

}
