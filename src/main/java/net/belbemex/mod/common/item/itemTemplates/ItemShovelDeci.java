/*
 * Tool item whose constructor passes the fixed values 1 and 100 to inherited calls, with a third
 * call between them; its tooltip shows two gray lines about digging sand or dirt and forging
 * lumps.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemShovelDeci extends Item {

    public ItemShovelDeci() {
        this.func_77625_d(1);
        this.func_77645_m();
        this.func_77656_e(100);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Used to dig Sand/Dirt");
        itemInformation.add(EnumChatFormatting.GRAY + "Helps forge Sand Lumps/Dirt Lumps");
    }
}
