/*
 * Makes a rotatable multiblock barrier backed by an EntityStreetBarrier tile entity. Its Item
 * subclass first asks MultiblockUtil.canPlace with a BlockStreetBarrierSize whose flag is true for
 * quarters 1 and 3, and places the block only if that passes. Placement then stores a facing value
 * and registers the structure with MultiblockUtil.blockPlaced. Removal calls
 * MultiblockUtil.blockRemoved before the inherited handling.
 */
package net.belbemex.mod.common.block.props;

import net.belbemex.mod.common.block.multiblock.Multiblock;
import net.belbemex.mod.common.block.multiblock.MultiblockUtil;
import net.belbemex.mod.common.entity.blockentities.props.EntityStreetBarrier;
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

public class BlockStreetBarrier extends BlockContainer implements Multiblock {

	public BlockStreetBarrier() {
		super(Material.field_151576_e);
	}

	@Override
	public String func_149739_a() {
		return "tile.BlockStreetBarrier";
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new EntityStreetBarrier();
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
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityliving, ItemStack itemstack) {
		// Same quarter formula as the Item's lambda; keep both in step so the footprint checked
		// before placement matches the facing stored after it.
		int rotation = MathHelper.func_76128_c((entityliving.field_70177_z * 4F / 360F) + 0.5D) & 3;
		int meta;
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
			// Unreachable, since & 3 limits rotation to 0..3. It also lets the compiler see meta
			// as assigned on every path to its use below.
			throw new AssertionError();
		}
		world.func_72921_c(x, y, z, meta, 2);
		// Called after the write, so MultiblockUtil receives the same meta just stored.
		MultiblockUtil.blockPlaced(world, x, y, z, this, meta);
	}

	@Override
	public void func_149749_a(World worldIn, int x, int y, int z, Block blockBroken, int meta) {
		// Multiblock cleanup runs first, then the superclass call.
		MultiblockUtil.blockRemoved(worldIn, x, y, z);
		super.func_149749_a(worldIn, x, y, z, blockBroken, meta);
	}

	public final static class Item extends ItemBlock {

		public Item(Block block) {
			super(block);
		}

		@Override
		public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
			// The lambda supplies the single abstract method of BlockStreetBarrierSize, while the
			// sizes come from the interface defaults. It reads the player's field_70177_z each
			// time it runs and is true for quarters 1 and 3; e.g. 90 gives quarter 1.
			BlockStreetBarrierSize size = () -> {
				int rotation = MathHelper.func_76128_c((player.field_70177_z * 4F / 360F) + 0.5D) & 3;
				return (rotation == 1) || (rotation == 3);
			};
			// && short-circuits, so when canPlace rejects the spot super.placeBlockAt is never
			// called and false is returned.
			return MultiblockUtil.canPlace(world, x, y, z, size) && super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata);
		}

	}

}
