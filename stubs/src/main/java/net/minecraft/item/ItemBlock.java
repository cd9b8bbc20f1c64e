// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBlock (the item of a block; using it places the block).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    public String func_77658_a() { return field_150939_a.func_149739_a(); }
    public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }

    /**
     * Unlike Minecraft's, this stub places without the player's edit-permission check or the
     * entity-collision check, and gives snow layers no case of their own.
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        Block clicked = world.func_147439_a(x, y, z);
        if (!clicked.isReplaceable(world, x, y, z)) {
            if (side == 0) y--;
            if (side == 1) y++;
            if (side == 2) z--;
            if (side == 3) z++;
            if (side == 4) x--;
            if (side == 5) x++;
        }
        if (stack.field_77994_a == 0 || y < 0 || y >= 256) return false;
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) return false;
        int meta = field_150939_a.func_149660_a(world, x, y, z, side, hx, hy, hz, 0);
        if (placeBlockAt(stack, player, world, x, y, z, side, hx, hy, hz, meta)) {
            // Volume and pitch are fixed here. Minecraft takes them from the block's step sound.
            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, field_150939_a.field_149762_H.func_150496_b(), 1.0F, 0.8F);
            stack.field_77994_a--;
        }
        return true;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta) {
        if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) return false;
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, meta);
        }
        return true;
    }
}
