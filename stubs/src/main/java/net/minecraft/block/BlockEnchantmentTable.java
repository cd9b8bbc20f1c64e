// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockEnchantmentTable (the enchantment table; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockEnchantmentTable extends Block {
    public BlockEnchantmentTable() {
        super(Material.field_151576_e);
    }
}
