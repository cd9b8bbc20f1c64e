// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockFalling (sand-like blocks: over air they drop at once to the first block below).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockFalling extends Block {
    public BlockFalling() {
        super(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }

    public void func_149726_b(World world, int x, int y, int z) {
        fall(world, x, y, z);
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
        fall(world, x, y, z);
    }

    /**
     * Moves the block straight away; Minecraft schedules a tick and spawns a falling-block entity.
     */
    private void fall(World world, int x, int y, int z) {
        if (world.field_72995_K || y <= 0 || world.func_147439_a(x, y - 1, z) != Blocks.field_150350_a) return;
        int meta = world.func_72805_g(x, y, z);
        world.func_147468_f(x, y, z);
        while (y > 0 && world.func_147439_a(x, y - 1, z) == Blocks.field_150350_a) y--;
        world.func_147465_d(x, y, z, this, meta, 3);
    }
}
