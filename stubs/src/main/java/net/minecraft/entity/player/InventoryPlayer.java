// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer (36 main slots, 4 armour slots, held slot, cursor stack).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer player;
    private ItemStack cursor;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() { return cursor; }
    public void func_70437_b(ItemStack stack) { cursor = stack; }

    private int firstEmpty() {
        for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
        return -1;
    }

    // Merges into matching stacks first, then fills empty slots; what does not fit stays in the stack.
    public boolean func_70441_a(ItemStack stack) {
        // Unlike Minecraft, this stub never checks creative mode: there a creative player with no
        // room still has the stack emptied and gets true, while here such a call returns false.
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
        if (stack.func_77951_h()) {
            int i = firstEmpty();
            if (i < 0) return false;
            field_70462_a[i] = stack.func_77946_l();
            stack.field_77994_a = 0;
            return true;
        }
        int before = stack.field_77994_a;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && ItemStack.stacksMatch(s, stack) && s.isStackable()) {
                int n = Math.min(stack.field_77994_a, Math.min(s.getMaxStackSize(), func_70297_j_()) - s.field_77994_a);
                if (n > 0) {
                    s.field_77994_a += n;
                    stack.field_77994_a -= n;
                }
            }
        }
        while (stack.field_77994_a > 0) {
            int i = firstEmpty();
            if (i < 0) break;
            field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, stack.getMaxStackSize()));
        }
        return stack.field_77994_a < before;
    }

    public boolean func_146028_b(Item item) {
        for (ItemStack s : field_70462_a) if (s != null && s.func_77973_b() == item) return true;
        return false;
    }

    public boolean func_146026_a(Item item) {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) {
                if (--field_70462_a[i].field_77994_a <= 0) field_70462_a[i] = null;
                return true;
            }
        }
        return false;
    }

    public void decrementAnimations() {
        for (int i = 0; i < field_70462_a.length; i++)
            if (field_70462_a[i] != null)
                field_70462_a[i].func_77973_b().func_77663_a(field_70462_a[i], player.field_70170_p, player, i, field_70461_c == i);
    }

    public void dropAllItems() {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (func_70301_a(i) != null) {
                player.func_71019_a(func_70301_a(i), true);
                func_70299_a(i, null);
            }
        }
    }

    public int func_70302_i_() { return field_70462_a.length + field_70460_b.length; }

    /**
     * An index outside 0-39 gives null in this stub, whereas Minecraft's lookup has no range check
     * and throws.
     */
    public ItemStack func_70301_a(int slot) {
        if (slot >= 0 && slot < field_70462_a.length) return field_70462_a[slot];
        slot -= field_70462_a.length;
        return slot >= 0 && slot < field_70460_b.length ? field_70460_b[slot] : null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) field_70462_a[slot] = stack;
        else field_70460_b[slot - field_70462_a.length] = stack;
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = func_70301_a(slot);
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            func_70299_a(slot, null);
            return s;
        }
        ItemStack out = s.func_77979_a(count);
        if (s.field_77994_a == 0) func_70299_a(slot, null);
        return out;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        func_70299_a(slot, null);
        return s;
    }

    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (func_70301_a(i) != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.setByte("Slot", (byte) (i < 36 ? i : i - 36 + 100));
                func_70301_a(i).func_77955_b(tag);
                list.add(tag);
            }
        }
        return list;
    }

    public void readFromNBT(NBTTagList list) {
        field_70462_a = new ItemStack[36];
        field_70460_b = new ItemStack[4];
        for (int i = 0; i < list.size(); i++) {
            NBTTagCompound tag = list.getCompound(i);
            int slot = tag.getByte("Slot") & 255;
            ItemStack s = ItemStack.func_77949_a(tag);
            if (s == null) continue;
            if (slot < 36) field_70462_a[slot] = s;
            else if (slot >= 100 && slot < 104) field_70460_b[slot - 100] = s;
        }
    }

    public String func_145825_b() { return "container.inventory"; }
    public boolean func_145818_k_() { return false; }
    public int func_70297_j_() { return 64; }
    /**
     * This is empty in this stub, whereas Minecraft sets the inventory's changed flag here.
     */
    public void func_70296_d() {}
    public boolean func_70300_a(EntityPlayer p) { return !player.field_70128_L && p.func_70032_d(player) <= 8.0D; }
    public void func_70295_k_() {}
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
