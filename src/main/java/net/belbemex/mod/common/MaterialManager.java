package net.belbemex.mod.common;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class MaterialManager
{
	/**
	 * The map barrier's material, which shows no colour on maps.
	 */
	public static Material BARRIER = new Material(MapColor.field_151660_b);
}
