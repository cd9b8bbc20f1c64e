// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockBrewingStand (the brewing stand; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBrewingStand extends Block {
    public BlockBrewingStand() {
        super(Material.field_151576_e);
    }
}
