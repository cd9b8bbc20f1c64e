// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockLog (the wood log block).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLog extends Block {
    public BlockLog() {
        super(Material.field_151575_d);
    }
}
