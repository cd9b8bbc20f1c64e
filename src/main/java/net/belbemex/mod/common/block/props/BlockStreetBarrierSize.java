/*
 * Fixes the street barrier's size at 1, 3 and 1 through sizeX, sizeY and sizeZ defaults, leaving
 * one abstract method for lambdas.
 */
package net.belbemex.mod.common.block.props;

import net.belbemex.mod.common.block.multiblock.RotatableMultiblockStats;

public interface BlockStreetBarrierSize extends RotatableMultiblockStats {

    @Override
    public default int sizeX() {
        return 1;
    }

    @Override
    public default int sizeY() {
        return 3;
    }

    @Override
    public default int sizeZ() {
        return 1;
    }

}
