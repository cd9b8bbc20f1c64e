/*
 * Places a wreckage prop that creates an EntityWreckage4 tile entity for each copy. On placement,
 * the player's facing is written as metadata 2 to 5. The bounds hook turns that metadata into a
 * 1.2-high box, 2 blocks wide and 5 long, that reaches out past its own cell in the facing's axis.
 */
package net.belbemex.mod.common.block.props;

import net.belbemex.mod.common.entity.blockentities.props.EntityWreckage4;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWreckage4 extends BlockContainer {

    public BlockWreckage4() {
        super(Material.field_151573_f);
    }

    @Override
    public String func_149739_a() {
        // This fixed name supplies the key for the block's display name.
        return "tile.BlockWreckage4";
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new EntityWreckage4();
    }

    @Override
    public int func_149645_b() {
        // A value of -1 means the normal block renderer leaves this block undrawn.
        return -1;
    }

    public boolean func_149662_c() {
        return false;
    }

    public boolean func_149686_d() {
        return false;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityliving, ItemStack itemstack) {

        // Rounding yaw/90 to the nearest integer and applying & 3 yields a quarter turn in 0..3.
        // For example, yaw 0 gives floor(0.5) = 0, which stores metadata 2.
        int rotation = MathHelper.func_76128_c((entityliving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        // The quarter turns 0, 1, 2 and 3 store metadata 2, 5, 3 and 4, with flag 2 sending the
        // update to clients.
        if (rotation == 0) {
            world.func_72921_c(x, y, z, 2, 2);
        }

        if (rotation == 1) {
            world.func_72921_c(x, y, z, 5, 2);
        }

        if (rotation == 2) {
            world.func_72921_c(x, y, z, 3, 2);
        }

        if (rotation == 3) {
            world.func_72921_c(x, y, z, 4, 2);
        }

    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        // For metadata 2 or 3 the box runs from -0.5 to 1.5 in x and from -2 to 3 in z. Metadata 4
        // or 5 turns it a quarter. Any other value keeps the previous bounds of the shared block
        // object.
        int meta = world.func_72805_g(x, y, z);

        if (meta == 2) {
            this.func_149676_a(-0.5F, 0F, -2F, 1.5F, 1.2F, 3F);
        }
        if (meta == 5) {
            this.func_149676_a(-2F, 0F, -0.5F, 3F, 1.2F, 1.5F);
        }
        if (meta == 3) {
            this.func_149676_a(-0.5F, 0F, -2F, 1.5F, 1.2F, 3F);
        }
        if (meta == 4) {
            this.func_149676_a(-2F, 0F, -0.5F, 3F, 1.2F, 1.5F);
        }
    }

}
