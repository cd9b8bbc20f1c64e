// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockDispenser (the dispenser; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDispenser extends Block {
    public BlockDispenser() {
        super(Material.field_151576_e);
    }
}
