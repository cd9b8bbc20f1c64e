/*
 * Makes a rotatable multiblock vending machine backed by an EntityVendingMachine_1 tile entity.
 * Its Item subclass checks space with MultiblockUtil.canPlace, passing a BlockVendingMachineSize
 * flag, before letting the inherited placement run. Placement stores a facing value and hands it
 * to MultiblockUtil.blockPlaced. Breaking the block calls MultiblockUtil.blockRemoved before the
 * superclass handling.
 */
package net.belbemex.mod.common.block.props;

import net.belbemex.mod.common.block.multiblock.Multiblock;
import net.belbemex.mod.common.block.multiblock.MultiblockUtil;
import net.belbemex.mod.common.block.multiblock.props.BlockVendingMachineSize;
import net.belbemex.mod.common.entity.blockentities.props.EntityVendingMachine_1;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockVendingMachine_1 extends BlockContainer implements Multiblock {

	public BlockVendingMachine_1() {
		super(Material.field_151573_f);
		this.func_149752_b(12.0F);
		this.func_149711_c(0.6F);
		this.func_149663_c("BlockVendingMachine_1");
		// Sets the six values to 0, 0, 0, 1, 1, 1, covering one whole unit.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityliving, ItemStack itemstack) {
		// E.g. field_70177_z 180 gives 2 + 0.5 = 2.5, floor 2, so meta becomes 3 below.
		int rotation = MathHelper.func_76128_c((entityliving.field_70177_z * 4F / 360F) + 0.5D) & 3;
		final int meta;
		switch (rotation) {
		case 0:
			meta = 5;
			break;
		case 1:
			meta = 2;
			break;
		case 2:
			meta = 3;
			break;
		case 3:
			meta = 4;
			break;
		default:
			// Unreachable because of & 3. It keeps the final meta definitely assigned on every
			// path.
			throw new AssertionError();
		}
		world.func_72921_c(x, y, z, meta, 2);
		// Runs after the metadata write, so the helper sees the stored value.
		MultiblockUtil.blockPlaced(world, x, y, z, this, meta);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new EntityVendingMachine_1();
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

    @Override
    public void func_149749_a(World worldIn, int x, int y, int z, Block blockBroken, int meta) {
        // Multiblock cleanup must come before the superclass call here, as in the other multiblock
        // props.
        MultiblockUtil.blockRemoved(worldIn, x, y, z);
        super.func_149749_a(worldIn, x, y, z, blockBroken, meta);
    }

	public final static class Item extends ItemBlock {

		public Item(Block block) {
			super(block);
		}

		@Override
		public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
			// True for quarters 0 and 2, the reverse of the street barrier's 1 and 3. It is
			// re-evaluated from the player each time canPlace invokes it.
			BlockVendingMachineSize size = () -> {
				int rotation = MathHelper.func_76128_c((player.field_70177_z * 4F / 360F) + 0.5D) & 3;
				return (rotation == 0) || (rotation == 2);
			};
			// If canPlace fails, the inherited placement is skipped and false is returned.
			return MultiblockUtil.canPlace(world, x, y, z, size) && super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata);
		}

	}

}
