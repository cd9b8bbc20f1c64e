// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container (slots of a GUI; slot clicks, shift-click transfer).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    // Changes go to no connection: the in-process client copies the player's inventory every tick.
    public void func_75142_b() {}

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    public void func_75130_a(IInventory inventory) {}

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() != null) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(null);
        }
    }

    // mode 0: pick up / put down (button 0 whole stack, 1 half or one); mode 1: shift-click; slot -999: drop the held stack
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.func_70445_o();
        if (slotId == -999) {
            if (held != null) {
                player.func_71019_a(button == 0 ? held : held.func_77979_a(1), true);
                if (button == 0 || held.field_77994_a == 0) inv.func_70437_b(null);
            }
            return null;
        }
        if (slotId < 0) return null;
        Slot slot = func_75139_a(slotId);
        if (mode == 1) {
            // A shift-click transfers only once here, whereas Minecraft retries the transfer while
            // the slot still holds the same item.
            return slot.func_82869_a(player) ? func_82846_b(player, slotId) : null;
        }
        // Every other mode returns null with no change in this stub, whereas Minecraft also
        // handles hotbar swap (2), clone (3), throw (4), drag (5) and double-click gathering (6).
        if (mode != 0) return null;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
        if (inSlot == null) {
            if (held != null && slot.func_75214_a(held)) {
                int n = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
                slot.func_75215_d(held.func_77979_a(n));
                if (held.field_77994_a == 0) inv.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (held == null) {
                int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                inv.func_70437_b(slot.func_75209_a(n));
                if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, inv.func_70445_o());
            } else if (slot.func_75214_a(held)) {
                if (ItemStack.stacksMatch(inSlot, held)) {
                    int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), held.getMaxStackSize()) - inSlot.field_77994_a);
                    if (n > 0) {
                        held.func_77979_a(n);
                        inSlot.field_77994_a += n;
                        if (held.field_77994_a == 0) inv.func_70437_b(null);
                    }
                } else if (held.field_77994_a <= slot.func_75219_a()) {
                    slot.func_75215_d(held);
                    inv.func_70437_b(inSlot);
                }
            }
            slot.func_75218_e();
        }
        return result;
    }
}
