// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockEnderChest (the ender chest; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockEnderChest extends Block {
    public BlockEnderChest() {
        super(Material.field_151576_e);
    }
}
