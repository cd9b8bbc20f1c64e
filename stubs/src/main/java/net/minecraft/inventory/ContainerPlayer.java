// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ContainerPlayer (the player's own inventory screen: armour, main, hotbar).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inv, boolean local, EntityPlayer player) {
        // This layout has no crafting grid or result slot, so armour is 0-3, main 4-30 and hotbar
        // 31-39 (Minecraft uses 5-8, 9-35 and 36-44), and the armour slots accept any item.
        for (int i = 0; i < 4; i++) func_75146_a(new Slot(inv, inv.func_70302_i_() - 1 - i, 8, 8 + i * 18));
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++) func_75146_a(new Slot(inv, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);
        ItemStack stack = slot.func_75211_c();
        if (stack == null) return null;
        ItemStack before = stack.func_77946_l();
        int from = index < 31 ? 31 : 4, to = index < 31 ? 40 : 31;
        for (int i = from; i < to && stack.field_77994_a > 0; i++) {
            Slot s = func_75139_a(i);
            ItemStack t = s.func_75211_c();
            if (t == null) {
                s.func_75215_d(stack.func_77979_a(stack.field_77994_a));
            } else if (ItemStack.stacksMatch(t, stack) && t.field_77994_a < t.getMaxStackSize()) {
                int n = Math.min(stack.field_77994_a, t.getMaxStackSize() - t.field_77994_a);
                t.field_77994_a += n;
                stack.field_77994_a -= n;
            }
        }
        slot.func_75215_d(stack.field_77994_a > 0 ? stack : null);
        return stack.field_77994_a == before.field_77994_a ? null : before;
    }
}
