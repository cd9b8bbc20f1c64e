/*
 * Container for the main inventory screen. It registers armor, main-inventory and hotbar slots,
 * then slots from CommonPlayerData for a backpack, mask and vest, the backpack's contents, and,
 * depending on type, an open corpse or loot inventory. The backpack, mask and vest go through an
 * InventoryDeci, and the backpack contents go through an InventoryBackpack that writes back to the
 * backpack item. On each click the cursor stack is compared with the one seen on the previous
 * click.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.utilities.net.Message_PInv_Stack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerDeciInventory extends Container
{

    private static final String __OBFID = "CL_00001754";
    private final EntityPlayer thePlayer;
    public InventoryDeci invDeci;
    public InventoryGeneric invCorpse;
    public boolean isLocalWorld;
    public int w;
    public int h;
    public int type; //1 = corpse, 2 = loot
    ItemStack prevIt = null;
    private RagdollCorpse corpse;
    /**
     * Count of backpack content slots, 0 without a backpack; it bounds the slot range checked in
     * the click handler.
     */
    private int backslots = 0;
    public ContainerDeciInventory(InventoryPlayer inventory, EntityPlayer player, int cid, int type)
    {
        this(inventory, false, player, 0, 0, cid, type);
    }

    public ContainerDeciInventory(InventoryPlayer inventory, boolean localWorld, EntityPlayer player, int width, int height, int cid, int type)
    {
        thePlayer = player;
        initContainer(inventory, localWorld, player, width, height, type);
    }

    public void initContainer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player, int width, int height, int type)
    {
    	if(width == -1)
			return;
        this.type = type;
        this.field_75151_b.clear();
        this.field_75153_a.clear();

        this.isLocalWorld = localWorld;
        this.invDeci = new InventoryDeci(this, player);

        int i;
        w = width;
        h = height;
        
        // Armor slots become container indices 0-3. They are read from the player inventory
        // counting back from its last index, so i = 0 maps to the final slot with armor type 0.
        for (i = 0; i < 4; ++i)
        {
            // The anonymous slot cannot capture the loop variable i, so armorType keeps a final copy
            // for the armor check.
            final int armorType = i;
            this.func_75146_a(new Slot(inventory, inventory.func_70302_i_() - 1 - i,121, height / 2 - 64 + i * 20) 
            {

                private static final String __OBFID = "CL_00001755";

                @Override
                public int func_75219_a()
                {
                    return 1;
                }

                // Accepts a stack only when its item reports itself valid as armor of this slot's
                // type for the player; an empty slot input is rejected.
                public boolean func_75214_a(ItemStack stack)
                {
                    if(stack == null) return false;
                    return stack.func_77973_b().isValidArmor(stack, armorType, thePlayer);
                }
            });
        }

        // Main-inventory rows map player slots 9-35 (j + (i + 1) * 9) to container indices 4-30;
        // the hotbar below then maps player slots 0-8 to container indices 31-39.
        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(inventory, j + (i + 1) * 9, width / 2 - 88 + 8 + j * 18, height - 107 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(inventory, i, width / 2 - 88 + 8 + i * 18, height - 39));
        }
        CommonPlayerData data = CommonPlayerData.get(player);
        int backPosX = width / 2 + 200 - 20;
        int backPosY = height / 2 - 45;
        // rows is the offset of the leftmost backpack column. With capacity 9 it is (9 + 2) / 3 -
        // 1 = 2, giving columns at width/2 + 140, 160 and 180 with three slots each; with no
        // backpack it is 0.
        int rows = ((data.getBackpack() != null && data.getBackpack().func_77973_b() instanceof ItemBackpack ? ((ItemBackpack)data.getBackpack().func_77973_b()).capacity : 0) + 2) / 3 - 1;
        int row = 0;
        int y = 0;
        // Places the backpack's own slot one column left of the leftmost content column, for
        // capacity 9 at width/2 + 180 - 60 = width/2 + 120.
        backPosX -= (rows * 20) + 20;
        invDeci.editing = true;
        // The backpack, mask and vest slots become container indices 40, 41 and 42, filled from
        // stored data while editing is raised.
        func_75146_a(new SlotRestrictable(invDeci, 0, backPosX, backPosY));
        if(data.getBackpack() != null)
            invDeci.func_70299_a(0, data.getBackpack());
        
            this.func_75146_a(new SlotRestrictable(invDeci, 1, 101, height / 2 - 65 + 1));
            this.func_75146_a(new SlotRestrictable(invDeci, 2, 141, height / 2 - 65 + 20 + 1));
            if(data.getMask() != null)
                invDeci.func_70299_a(1, data.getMask());
            if(data.getVest() != null)
                invDeci.func_70299_a(2, data.getVest());
            invDeci.editing = false;
        if(data.getBackpack() != null && data.getBackpack().func_77973_b() instanceof ItemBackpack)
        {
           ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();
           // Only the first capacity slots of invBackpack get container slots, from index 43 on.
           // Raising adding keeps each load from writing the partly filled inventory back into the
           // backpack item.
           InventoryBackpack invBackpack = new InventoryBackpack(data, this);
           invBackpack.adding = true;
           backslots = pack.capacity;
           y = 0;
           for (i = 0; i < pack.capacity; i++)
           {
               int addX = width / 2 + 200 - 20;
               int addY = height / 2 - 45;
               this.func_75146_a(new SlotRestrictable(invBackpack, i, addX - 20 * (rows - row), addY + y * 20));
               invBackpack.func_70299_a(i, pack.getStackInSlot(data.getBackpack(), i));
               if (y == 2)
               {
                   row++;
                   y = 0;
               }
               else
                   y++;
           }
           invBackpack.adding = false;
        }
        if(data.getOpenCorpse() != null && type==1)
        {
            data.getOpenCorpse().adding = true;
            // Corpse slots fill four across before moving down a line. With 8 slots, rows is 3, x
            // runs from addX - 60 to addX, and y goes 0 and then 1.
            rows = data.getOpenCorpse().func_70302_i_() / 2 - 1;
            row = 0;
            y = 0;
            for (i = 0; i < data.getOpenCorpse().func_70302_i_(); i++)
            {
                int addX = width / 2 + 280 - 20;
                int addY = height / 2 + 55;
                this.func_75146_a(new Slot(data.getOpenCorpse(), i, addX - 20 * (rows - row), addY + y * 20));
                if (row == 3)
                {
                    y++;
                    row = 0;
                }
                else
                    row++;
            }
            data.getOpenCorpse().adding = false;
        }
        if(data.getOpenLoot() != null && type==2)
        {
            // Loot slots fill two down per column, with columns moving leftward from addX + 20 *
            // rows. With 6 slots the x positions are width/2 - 160, -180 and -200.
            rows = data.getOpenLoot().func_70302_i_() / 2 - 1;
            row = 0;
            y = 0;
            for (i = 0; i < data.getOpenLoot().func_70302_i_(); i++)
            {
                int addX = width / 2 - 200;
                int addY = height / 2 + 55;
                this.func_75146_a(new Slot(data.getOpenLoot(), i, addX + 20 * (rows - row), addY + y * 20));
                if (y == 1)
                {
                    row++;
                    y = 0;
                }
                else
                    y++;
            }
        }
    }

    @Override
    public void func_75130_a(IInventory p_75130_1_)
    {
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
        // Only runs on the server side, where the cast to EntityPlayerMP holds. Backpack contents
        // are the slots from 43 on.
        if (player.field_71071_by.func_70445_o() != this.prevIt && !player.field_70170_p.field_72995_K && slotId > 42 && slotId < 43 + backslots)
        {
            Decimation.mainNetworkChannel.sendTo(new Message_PInv_Stack(player.field_71071_by.func_70445_o()),(EntityPlayerMP) player);
        }
        // prevIt is updated on every click, on either side, and the next click compares against it
        // by reference.
        this.prevIt = player.field_71071_by.func_70445_o();
        return itemstack;
    }

}
