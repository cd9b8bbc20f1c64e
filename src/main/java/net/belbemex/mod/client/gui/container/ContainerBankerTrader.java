/*
 * Container for a 24-slot banker screen. It lays out the player's nine hotbar slots along the
 * bottom and a grid of SlotRestrictable slots backed by an InventoryBanker, loaded from the
 * player's CommonPlayerData banker items. Edits flow back through InventoryBanker, which copies
 * its slots into that same array. Shift-click transfer yields nothing, and the interaction check
 * always passes.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBankerTrader extends Container
{

    private static final String __OBFID = "CL_00001754";
    public InventoryBanker invBanker;
    public boolean isLocalWorld;
    public int w;
    public int h;
    public int type;
    ItemStack prevIt = null;
    private InventoryBackpack invBackpack;
    public ContainerBankerTrader(InventoryPlayer inventory, EntityPlayer player, int cid, int type)
    {
        this(inventory, false, player, 0, 0, cid, type);
    }

    public ContainerBankerTrader(InventoryPlayer inventory, boolean localWorld, EntityPlayer player, int width, int height, int cid, int type)
    {
        initContainer(inventory, localWorld, player, width, height, type);
    }

    public void initContainer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player, int width, int height, int type)
    {
    	// A width of -1 adds no slots and creates no banker inventory, so invBanker keeps its
    	// earlier value.
    	if(width == -1)
			return;
        this.type = type;
        // Both slot lists are cleared first, so a repeated initContainer call rebuilds the layout
        // instead of appending to it.
        this.field_75151_b.clear();
        this.field_75153_a.clear();

        this.isLocalWorld = localWorld;
        this.invBanker = new InventoryBanker(this, player);

        int i;
        w = width;
        h = height;
        
        // Hotbar slots 0-8 become container slots 0-8, placed 18 pixels apart with the first at
        // width/2 - 80.
        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(inventory, i, width / 2 - 88 + 8 + i * 18, height - 39));
        }
        CommonPlayerData data = CommonPlayerData.get(player);
        int size = 24;
        // With 24 slots, rows is (24 + 2) / 4 - 1 = 5, so the four columns sit at addX - 100, -80,
        // -60 and -40. Each column holds six slots (y from 0 to 5), which gives the banker slots
        // container indices 9 to 32.
        int rows = (size + 2) / 4 - 1;
        int row = 0;
        int y = 0;
        // Each slot set marks the inventory dirty. Without editing raised, InventoryBanker would
        // copy the still-empty later slots over the stored banker items before they are loaded.
        invBanker.editing = true;
        for (i = 0; i < size; i++)
        {
            int addX = width / 2 - 100;
            int addY = height / 2 - 45;
            this.func_75146_a(new SlotRestrictable(invBanker, i, addX - 20 * (rows - row), addY + y * 20));
            invBanker.func_70299_a(i, data.getBankerItems()[i]);
            if (y == 5)
            {
                row++;
                y = 0;
            }
            else
                y++;
        }
        invBanker.editing = false;
    }

    @Override
    public void func_75134_a(EntityPlayer p_75134_1_)
    {
        super.func_75134_a(p_75134_1_);
    }

    @Override
    public boolean func_75145_c(EntityPlayer p_75145_1_)
    {
        return true;
    }

    /**
     * Shift-clicking is not supported; always returns null.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        return null;
    }

    @Override
    public boolean func_94530_a(ItemStack stack, Slot slot)
    {
        return super.func_94530_a(stack, slot);
    }

    /**
     * Handles slot click.
     */
    @Override
    public ItemStack func_75144_a(int slotId, int clickedButton, int mode, EntityPlayer player)
    {
        ItemStack itemstack = super.func_75144_a(slotId, clickedButton, mode, player);
        int backslots = 0;
        if (player.field_71071_by.func_70445_o() != this.prevIt && !player.field_70170_p.field_72995_K && slotId > 16 && slotId < 16 + backslots)
        {
        }
        return itemstack;
    }

}
