// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockFalling (sand-like blocks; they do not fall here).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block {
    public BlockFalling() {
        super(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }
}
