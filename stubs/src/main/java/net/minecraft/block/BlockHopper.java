// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockHopper (the hopper; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHopper extends Block {
    public BlockHopper() {
        super(Material.field_151576_e);
    }
}
