// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.InventoryBasic (a plain named array of slots).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private String title;
    private final int size;
    private final ItemStack[] stacks;
    private boolean customName;

    public InventoryBasic(String title, boolean customName, int size) {
        this.title = title;
        this.customName = customName;
        this.size = size;
        stacks = new ItemStack[size];
    }

    public int func_70302_i_() { return size; }
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : null; }

    public ItemStack func_70298_a(int slot, int count) {
        if (stacks[slot] == null) return null;
        ItemStack out;
        if (stacks[slot].field_77994_a <= count) {
            out = stacks[slot];
            stacks[slot] = null;
        } else {
            out = stacks[slot].func_77979_a(count);
            if (stacks[slot].field_77994_a == 0) stacks[slot] = null;
        }
        func_70296_d();
        return out;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = stacks[slot];
        stacks[slot] = null;
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        stacks[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        func_70296_d();
    }

    public String func_145825_b() { return title; }
    public boolean func_145818_k_() { return customName; }
    public int func_70297_j_() { return 64; }
    /**
     * This is empty in this stub, whereas Minecraft's notifies the change listeners registered on
     * the inventory.
     */
    public void func_70296_d() {}
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
