/*
 * A living entity that holds no items, does nothing on its per-tick update, ignores movement
 * requests and answers false to func_70067_L and func_70104_M, so it stays wherever it is placed.
 * LootAnimationTracker places one and points mc().field_71451_h at it.
 */
package net.belbemex.mod.client.lootanim;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LootViewportEntity extends EntityLivingBase {

    public LootViewportEntity(World world)
    {
        super(world);
    }

    @Override
    public ItemStack func_70694_bm() {
        return null;
    }

    @Override
    public ItemStack func_71124_b(int p_71124_1_) {
        return null;
    }

    public void func_70062_b(int p_70062_1_, ItemStack p_70062_2_) {}

    public ItemStack[] func_70035_c() {
        // Returns a new array of five null entries on each call.
        return new ItemStack[5];
    }

    @Override
    public void func_70071_h_() {}

    @Override
    public void func_70091_d(double x, double y, double z) {}

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }
}
