package net.belbemex.mod.common.block.multiblock.props;

import net.belbemex.mod.common.block.multiblock.RotatableMultiblockStats;

/**
 * Two wide, two tall and one deep; rotated, the width runs along z instead of x. The placement
 * code supplies the remaining member as a lambda.
 */
public interface BlockVendingMachineSize extends RotatableMultiblockStats {

	@Override
	public default int sizeX() {
		return 2;
	}

	@Override
	public default int sizeY() {
		return 2;
	}

	@Override
	public default int sizeZ() {
		return 1;
	}

}
