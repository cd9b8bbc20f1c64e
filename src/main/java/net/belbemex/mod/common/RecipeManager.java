/*
 * Adds three chained shaped recipes: one metal rod makes a wire, four wires make a wire coil, and
 * four coils make a concertina kit, each yielding a single item.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemStack;

public class RecipeManager
{
    public static void init()
    {
        // The pattern is two rows of two, with the rod in the top-left slot and the other three
        // empty.
        GameRegistry.addRecipe(new ItemStack(ItemManager.itemWire), new Object[] { "A ", "  ", 'A', ItemManager.itemMetalRod });
        GameRegistry.addRecipe(new ItemStack(ItemManager.itemWireCoil), new Object[] { "AA", "AA", 'A', ItemManager.itemWire });
        GameRegistry.addRecipe(new ItemStack(ItemManager.itemKitConcertina), new Object[] { "AA", "AA", 'A', ItemManager.itemWireCoil });
    }
}
