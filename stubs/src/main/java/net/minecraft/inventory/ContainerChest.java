// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ContainerChest (a chest-like inventory above the player's own).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerChest extends Container {
    private final IInventory chest;

    public ContainerChest(InventoryPlayer playerInv, IInventory chest, EntityPlayer player) {
        this.chest = chest;
        chest.func_70295_k_();
        for (int i = 0; i < chest.func_70302_i_(); i++) func_75146_a(new Slot(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++) func_75146_a(new Slot(playerInv, (i + 9) % 36, 8 + i % 9 * 18, 140 + i / 9 * 18));
    }

    /**
     * A shift-click moves nothing in this stub, whereas Minecraft's chest container moves the
     * stack between the chest and the player.
     */
    public boolean func_75145_c(EntityPlayer player) {
        return chest.func_70300_a(player);
    }

    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        chest.func_70305_f();
    }
}
