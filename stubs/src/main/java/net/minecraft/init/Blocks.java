// Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks (the vanilla blocks the mod uses, registered as "minecraft:<name>" with their items).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockBrewingStand;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDropper;
import net.minecraft.block.BlockEnchantmentTable;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockJukebox;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockStone;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
    public static final Block field_150350_a = reg(0, "air", new Block(Material.field_151579_a) {}, false);
    public static final Block field_150348_b = reg(1, "stone", new BlockStone(), true);
    public static final Block field_150349_c = reg(2, "grass", new BlockGrass(), true);
    public static final Block field_150346_d = reg(3, "dirt", new BlockDirt(), true);
    public static final Block field_150357_h = reg(7, "bedrock", new Block(Material.field_151576_e) {}, true);
    public static final Block field_150354_m = reg(12, "sand", new BlockFalling(), true);
    public static final Block field_150364_r = reg(17, "log", new BlockLog(), true);
    public static final Block field_150329_H = reg(31, "tallgrass", new Block(Material.field_151582_l) {}, true);
    public static final Block field_150333_U = reg(44, "stone_slab", new Block(Material.field_151576_e) {}, true);
    public static final Block field_150376_bx = reg(126, "wooden_slab", new Block(Material.field_151575_d) {}, true);

    // The vanilla containers players loot (the mod tells them apart by class); no field of their own is read.
    static {
        reg(23, "dispenser", new BlockDispenser(), true);
        reg(54, "chest", new BlockChest(), true);
        reg(58, "crafting_table", new BlockWorkbench(), true);
        reg(61, "furnace", new BlockFurnace(), true);
        reg(62, "lit_furnace", new BlockFurnace(), false);
        reg(84, "jukebox", new BlockJukebox(), true);
        reg(116, "enchanting_table", new BlockEnchantmentTable(), true);
        // With no item registered here, Item.func_150898_a gives null for this block, while
        // Minecraft returns its brewing stand item, which is registered under the same name.
        reg(117, "brewing_stand", new BlockBrewingStand(), false);
        reg(130, "ender_chest", new BlockEnderChest(), true);
        reg(145, "anvil", new BlockAnvil(), true);
        reg(146, "trapped_chest", new BlockChest(), true);
        reg(154, "hopper", new BlockHopper(), true);
        reg(158, "dropper", new BlockDropper(), true);
    }

    private static Block reg(int id, String name, Block block, boolean withItem) {
        // The unlocalized name is set to the registry name, which for some blocks differs from
        // Minecraft's, such as workbench for crafting_table.
        block.func_149663_c(name);
        Block.field_149771_c.func_148756_a(id, "minecraft:" + name, block);
        if (withItem) Item.field_150901_e.func_148756_a(id, "minecraft:" + name, new ItemBlock(block));
        return block;
    }
}
