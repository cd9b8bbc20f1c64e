// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockAnvil (the anvil; here only a class to test blocks against).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAnvil extends Block {
    public BlockAnvil() {
        super(Material.field_151576_e);
    }
}
