package net.belbemex.mod.common.block.loot;

import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.blockentities.TileEntitySupplyDrop;
import net.belbemex.mod.common.looting.LootAwareBlock;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The supply drop crate. Placed over air it comes down as a TileEntityFallingSupplyDrop and lands
 * as this block again. Its loot is the loot table's entry for this block, handed out by the loot
 * system on right-click; once the looting player closes the loot screen the crate is gone.
 */
public class BlockSupplyDrop extends BlockContainer implements LootAwareBlock {

	public BlockSupplyDrop() {
		super(Material.field_151573_f);
		this.func_149663_c("BlockSupplyDrop");
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		if (!world.field_72995_K && y > 0 && world.func_147439_a(x, y - 1, z) == Blocks.field_150350_a) {
			world.func_147449_b(x, y, z, Blocks.field_150350_a);
			world.func_72838_d(new TileEntityFallingSupplyDrop(world, x + 0.5D, y, z + 0.5D));
		}
	}

	@Override
	public void onLoot(EntityPlayer player, World world, int x, int y, int z) {
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntitySupplyDrop();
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

}
