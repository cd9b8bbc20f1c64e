package net.belbemex.mod.common.entity.blockentities.props;

/**
 * Tile entity of each BlockVendingMachine_2 cell, kept as the street barrier's cells are.
 */
public class EntityVendingMachine_2 extends EntityStreetBarrier
{

}
