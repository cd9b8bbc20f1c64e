// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockFurnace (the furnace; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFurnace extends Block {
    public BlockFurnace() {
        super(Material.field_151576_e);
    }
}
