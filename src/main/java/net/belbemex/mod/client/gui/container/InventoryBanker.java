/*
 * Fixed 24-slot inventory for the banker screen. Whenever it is marked dirty outside a load, it
 * copies each slot by index into the player's CommonPlayerData banker array and asks the container
 * to sync.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryBanker extends InventoryBasic
{
    public boolean editing = false;
    EntityPlayer player;
    ContainerBankerTrader container;
    public InventoryBanker(ContainerBankerTrader container, EntityPlayer player)
    {
        super("", true, 24);
        this.player = player;
        this.container = container;
    }

    @Override
    public void func_70296_d()
    {
        super.func_70296_d();
        if (!editing)
        {

            CommonPlayerData data = CommonPlayerData.get(player);
            // Writes into the array by index, so getBankerItems must hold at least 24 entries.
            for (int i = 0; i < this.func_70302_i_(); i++)
            {
                ItemStack stack = this.func_70301_a(i);
                data.getBankerItems()[i] = stack;
            }
            container.func_75142_b();
        }
    }

}
