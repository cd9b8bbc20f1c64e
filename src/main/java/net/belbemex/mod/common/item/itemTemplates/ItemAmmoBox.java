/*
 * Models an ammunition box that hands out one round of its configured item per right-click. Each
 * click that adds the round to the inventory then applies one point through the stack's
 * func_77972_a, plays a loading sound at the player's position and calls the player's container
 * method. getAmmoItem exposes the round item.
 */
package net.belbemex.mod.common.item.itemTemplates;

import net.belbemex.mod.common.TabManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemAmmoBox extends Item
{
    private Item thisBullets;

    public ItemAmmoBox(String givenTexture, Item givenBullet, int givenCapacity)
    {
        thisBullets = givenBullet;
        this.func_111206_d("deci:ammo/box/" + givenTexture);
        this.func_77637_a(TabManager.tabDecimationAmmo);
        this.func_77645_m();
        // The value passed here is one below givenCapacity, e.g. 29 for a box of 30.
        this.func_77656_e(givenCapacity - 1);
        this.func_77625_d(1);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // With no room for the round the box stays as it is.
        if (stack != null && player.field_71071_by.func_70441_a(new ItemStack(thisBullets)))
        {
            stack.func_77972_a(1, player);
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:bullet.in", 1.0F, 2.0F);
            player.field_71069_bz.func_75142_b();
        }

        return stack;
    }

    public Item getAmmoItem()
    {
        return thisBullets;
    }
}
