/*
 * Base for melee items. The constructor passes the given hit count to func_77656_e together with
 * two fixed calls and keeps the damage value. getDamageValue returns that value, and the tooltip
 * shows it in red beneath a gray "Melee Weapon" line.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemMelee extends Item {

    /**
     * Set only in the constructor and read only through getDamageValue, which subclasses such as
     * ItemRiotshield call in their own tooltips.
     */
    private int attackDamage;

    public ItemMelee(int givenMaxHits, int givenDamage) {

        this.func_77625_d(1);
        this.func_77645_m();
        this.func_77656_e(givenMaxHits);

        this.attackDamage = givenDamage;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Melee Weapon");
        itemInformation.add(EnumChatFormatting.GRAY + "Damage " + EnumChatFormatting.RED + getDamageValue());
    }

    public int getDamageValue() {
        return attackDamage;
    }
}
