// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockJukebox (the jukebox; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockJukebox extends Block {
    public BlockJukebox() {
        super(Material.field_151576_e);
    }
}
