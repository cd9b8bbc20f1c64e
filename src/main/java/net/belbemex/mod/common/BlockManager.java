/*
 * Creates the mod's blocks and registers each with GameRegistry in init, after first running three
 * sub-managers. Each block is built, optionally given a creative tab or name, stored in a static
 * field, and registered right away under its name with the first five characters removed. The
 * static fields stay null until init runs, so any code that reads them earlier gets null. The
 * lockable door reads ItemManager.itemDoorEmergency_1 when it is built, so it keeps whatever that
 * field holds at that moment.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.building.BlockMapBarrier;
import net.belbemex.mod.common.block.fortification.BlockConcertinaWire;
import net.belbemex.mod.common.block.fortification.BlockSandbagStack;
import net.belbemex.mod.common.block.fortification.BlockSandbagStackBeige;
import net.belbemex.mod.common.block.interactive.BlockDoorDeci;
import net.belbemex.mod.common.block.interactive.BlockLockableDoor;
import net.belbemex.mod.common.block.interactive.BlockRope;
import net.belbemex.mod.common.block.interactive.BlockRopeTop;
import net.belbemex.mod.common.block.loot.BlockSupplyDrop;
import net.minecraft.block.Block;

public class BlockManager {

    /**
     * Public static holders that other classes read after init has filled them.
     */
    public static Block blockSupplyDrop;
    public static Block blockMapBarrier;
    public static Block blockConcertinaWire;
    public static Block blockSandbagStack;
    public static Block blockSandbagStackBeige;
    /**
     * One field per door variant; each is built from an upper texture, a lower texture and, for
     * the normal doors, an opening sound name.
     */
    public static Block blockDoor_Emergency_1,
            blockDoor_Emergency_1_Locked, blockDoor_Emergency_2, blockDoor_Emergency_3, blockDoor_Security_1,
            blockDoor_InfektorSecurity_1, blockDoor_Green_1, blockDoor_Green_2, blockDoor_Green_3, blockDoor_Orange_1,
            blockDoor_Orange_2, blockDoor_Orange_3, blockDoor_Blue_1, blockDoor_Blue_2, blockDoor_Blue_3,
            blockDoor_Metal_1, blockDoor_Office_1;

    /**
     * Rope and its top piece are separate blocks with separate textures.
     */
    public static Block blockRope, blockRopeTop;

    public static void init() {

        // The sub-managers run first, so their blocks are registered before any block in this
        // class.
        BlockManager_Props.init();
        BlockManager_BuildingBlocks.init();
        BlockManager_SoundBlocks.init();

        // Misc Blocks

        blockSupplyDrop = new BlockSupplyDrop().func_149647_a(TabManager.tabDecimationLoot);
        // The registry name is the result of func_149739_a with its first five characters cut off,
        // e.g. a result of tile.Door_Green_1 registers as Door_Green_1; a result shorter than five
        // characters would throw.
        GameRegistry.registerBlock(blockSupplyDrop, blockSupplyDrop.func_149739_a().substring(5));

        // Building Blocks

        blockMapBarrier = new BlockMapBarrier().func_149647_a(TabManager.tabDecimationBuildingBlocks);
        // The barrier goes into the building-blocks tab; its name is set inside its own class.
        GameRegistry.registerBlock(blockMapBarrier, blockMapBarrier.func_149739_a().substring(5));

        // Fortification

        blockConcertinaWire = new BlockConcertinaWire().func_149647_a(TabManager.tabDecimationFortification);
        // Concertina wire and both sandbag stacks share the fortification tab.
        GameRegistry.registerBlock(blockConcertinaWire, blockConcertinaWire.func_149739_a().substring(5));

        blockSandbagStack = new BlockSandbagStack().func_149647_a(TabManager.tabDecimationFortification);
        GameRegistry.registerBlock(blockSandbagStack, blockSandbagStack.func_149739_a().substring(5));

        blockSandbagStackBeige = new BlockSandbagStackBeige().func_149647_a(TabManager.tabDecimationFortification);
        GameRegistry.registerBlock(blockSandbagStackBeige, blockSandbagStackBeige.func_149739_a().substring(5));

        // Doors
        blockDoor_Emergency_1 = new BlockDoorDeci("deci:door_emergency_upper_1", "deci:door_emergency_lower_1",
                "deci:block.door.open.metal").func_149663_c("Door_Emergency_1");
        // Doors get no creative tab here; the third constructor string is the sound name used by
        // BlockDoorDeci.
        GameRegistry.registerBlock(blockDoor_Emergency_1, blockDoor_Emergency_1.func_149739_a().substring(5));

        // The locked variant reuses Emergency_1's textures and receives the door item from
        // ItemManager instead of a sound name.
        blockDoor_Emergency_1_Locked = new BlockLockableDoor(ItemManager.itemDoorEmergency_1,
                "deci:door_emergency_upper_1", "deci:door_emergency_lower_1")
                        .func_149663_c("Door_Emergency_1_Locked");
        // Registered as Door_Emergency_1_Locked, separate from the unlocked Emergency_1 door.
        GameRegistry.registerBlock(blockDoor_Emergency_1_Locked,
                blockDoor_Emergency_1_Locked.func_149739_a().substring(5));

        blockDoor_Emergency_2 = new BlockDoorDeci("deci:door_emergency_upper_2", "deci:door_emergency_lower_2",
                "deci:block.door.open.metal").func_149663_c("Door_Emergency_2");
        GameRegistry.registerBlock(blockDoor_Emergency_2, blockDoor_Emergency_2.func_149739_a().substring(5));

        blockDoor_Emergency_3 = new BlockDoorDeci("deci:door_emergency_upper_3", "deci:door_emergency_lower_3",
                "deci:block.door.open.metal").func_149663_c("Door_Emergency_3");
        GameRegistry.registerBlock(blockDoor_Emergency_3, blockDoor_Emergency_3.func_149739_a().substring(5));

        // Names keep their case exactly as written, so this door registers as Door_security_1 with
        // a lowercase s.
        blockDoor_Security_1 = new BlockDoorDeci("deci:door_security_upper_1", "deci:door_security_lower_1",
                "deci:block.door.open.metal").func_149663_c("Door_security_1");
        GameRegistry.registerBlock(blockDoor_Security_1, blockDoor_Security_1.func_149739_a().substring(5));

        blockDoor_InfektorSecurity_1 = new BlockDoorDeci("deci:door_infektorsecurity_upper_1",
                "deci:door_infektorsecurity_lower_1", "deci:block.door.open.metal")
                        .func_149663_c("Door_InfektorSecurity_1");
        GameRegistry.registerBlock(blockDoor_InfektorSecurity_1,
                blockDoor_InfektorSecurity_1.func_149739_a().substring(5));

        blockDoor_Green_1 = new BlockDoorDeci("deci:door_green_upper_1", "deci:door_green_lower_1",
                "deci:block.door.open.metal").func_149663_c("Door_Green_1");
        GameRegistry.registerBlock(blockDoor_Green_1, blockDoor_Green_1.func_149739_a().substring(5));

        blockDoor_Green_2 = new BlockDoorDeci("deci:door_green_upper_2", "deci:door_green_lower_2",
                "deci:block.door.open.metal").func_149663_c("Door_Green_2");
        GameRegistry.registerBlock(blockDoor_Green_2, blockDoor_Green_2.func_149739_a().substring(5));

        blockDoor_Green_3 = new BlockDoorDeci("deci:door_green_upper_3", "deci:door_green_lower_3",
                "deci:block.door.open.metal").func_149663_c("Door_Green_3");
        GameRegistry.registerBlock(blockDoor_Green_3, blockDoor_Green_3.func_149739_a().substring(5));

        blockDoor_Orange_1 = new BlockDoorDeci("deci:door_orange_upper_1", "deci:door_orange_lower_1",
                "deci:block.door.open.metal").func_149663_c("Door_Orange_1");
        GameRegistry.registerBlock(blockDoor_Orange_1, blockDoor_Orange_1.func_149739_a().substring(5));

        blockDoor_Orange_2 = new BlockDoorDeci("deci:door_orange_upper_2", "deci:door_orange_lower_2",
                "deci:block.door.open.metal").func_149663_c("Door_Orange_2");
        GameRegistry.registerBlock(blockDoor_Orange_2, blockDoor_Orange_2.func_149739_a().substring(5));

        blockDoor_Orange_3 = new BlockDoorDeci("deci:door_orange_upper_3", "deci:door_orange_lower_3",
                "deci:block.door.open.metal").func_149663_c("Door_Orange_3");
        GameRegistry.registerBlock(blockDoor_Orange_3, blockDoor_Orange_3.func_149739_a().substring(5));

        blockDoor_Blue_1 = new BlockDoorDeci("deci:door_blue_upper_1", "deci:door_blue_lower_1",
                "deci:block.door.open.metal").func_149663_c("Door_Blue_1");
        GameRegistry.registerBlock(blockDoor_Blue_1, blockDoor_Blue_1.func_149739_a().substring(5));

        blockDoor_Blue_2 = new BlockDoorDeci("deci:door_blue_upper_2", "deci:door_blue_lower_2",
                "deci:block.door.open.metal").func_149663_c("Door_Blue_2");
        GameRegistry.registerBlock(blockDoor_Blue_2, blockDoor_Blue_2.func_149739_a().substring(5));

        blockDoor_Blue_3 = new BlockDoorDeci("deci:door_blue_upper_3", "deci:door_blue_lower_3",
                "deci:block.door.open.metal").func_149663_c("Door_Blue_3");
        GameRegistry.registerBlock(blockDoor_Blue_3, blockDoor_Blue_3.func_149739_a().substring(5));

        // Uses the scrap opening sound, unlike the emergency, security and colored doors, which
        // use the metal one.
        blockDoor_Metal_1 = new BlockDoorDeci("deci:door_metal_upper_1", "deci:door_metal_lower_1",
                "deci:block.door.open.scrap").func_149663_c("Door_Metal_3");
        GameRegistry.registerBlock(blockDoor_Metal_1, blockDoor_Metal_1.func_149739_a().substring(5));

        // The office door is the only one here with the wood opening sound.
        blockDoor_Office_1 = new BlockDoorDeci("deci:door_office_upper_1", "deci:door_office_lower_1",
                "deci:block.door.open.wood").func_149663_c("Door_Office_1");
        GameRegistry.registerBlock(blockDoor_Office_1, blockDoor_Office_1.func_149739_a().substring(5));

        // The call chain sets the name, then the deci:rope texture, then the building-blocks tab;
        // each call returns the block, so the chain's result is what gets stored.
        blockRope = new BlockRope().func_149663_c("BlockRope").func_149658_d("deci:rope")
                .func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockRope, blockRope.func_149739_a().substring(5));

        // Built the same way as the rope, with the deci:rope_top texture and its own registry
        // name.
        blockRopeTop = new BlockRopeTop().func_149663_c("BlockRopeTop").func_149658_d("deci:rope_top")
                .func_149647_a(TabManager.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockRopeTop, blockRopeTop.func_149739_a().substring(5));

    }

}
