/*
 * Basic inventory mirroring the backpack item held in CommonPlayerData. When marked dirty outside
 * a load, it copies every slot into the item through ItemBackpack.setStackInSlot, sends a
 * Message_Backpack on the server side, and asks the owning container to sync. Backpack items are
 * refused, so backpacks cannot be placed inside one.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.utilities.net.Message_Backpack;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryBackpack extends InventoryBasic
{
    public boolean adding = false;
    CommonPlayerData data;
    Container container;
    public InventoryBackpack(CommonPlayerData data, Container container)
    {
        // Needs a backpack whose item is an ItemBackpack at construction; the cast fails
        // otherwise.
        super("", true, ((ItemBackpack)data.getBackpack().func_77973_b()).capacity + 1);
        this.data = data;
        this.container = container;
    }

    @Override
    public void func_70296_d()
    {
        super.func_70296_d();
        // The container raises adding while it loads slots one at a time. Skipping the write-back
        // here keeps each load from overwriting the item with still-empty later slots.
        if (!adding)
        {
            if (data.getBackpack() != null && data.getBackpack().func_77973_b() instanceof ItemBackpack)
            {
                ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();
                for (int i = 0; i < this.func_70302_i_(); i++)
                {
                    ItemStack stack = this.func_70301_a(i);

                    pack.setStackInSlot(data.getBackpack(), stack, i);
                }
                if(!data.getPlayer().field_70170_p.field_72995_K)
                    Decimation.mainNetworkChannel.sendTo(new Message_Backpack(data, this), (EntityPlayerMP) data.getPlayer());
            }
            container.func_75142_b();
        }
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemstack)
    {
        return !(itemstack.func_77973_b() instanceof ItemBackpack);
    }
}
