// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockChest (the chest; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockChest extends Block {
    public BlockChest() {
        super(Material.field_151576_e);
    }
}
