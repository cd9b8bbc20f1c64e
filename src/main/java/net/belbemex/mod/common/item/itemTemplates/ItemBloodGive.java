/*
 * Models a transfusion syringe that refills the player's blood when its use completes. Right-click
 * starts use with the value 32 and plays an opening sound. On completion, when the world's
 * field_72995_K flag is set, the player only gets chat messages. Otherwise, if blood is below
 * CommonPlayerData.MAX_BLOOD, blood is set to that maximum, medical skill rises by 3, a copy of
 * returnedItem is offered, the stack loses one item and a second sound plays.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemBloodGive extends Item
{

    /**
     * What this item hands back after use; each instance keeps its own.
     */
    public ItemStack returnedItem;

    public ItemBloodGive(ItemStack itemReturnedGiven)
    {
        returnedItem = itemReturnedGiven;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List itemInformation, boolean advanced)
    {
        itemInformation.add(EnumChatFormatting.RED + "Medical Item (For blood transfusion)");
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        player.func_71008_a(stack, this.func_77626_a(stack));
        world.func_72956_a(player, "deci:item.syringe.open", 3.0F, 1.0F);
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        if (world.field_72995_K)
        {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You\'ve attempted to transfuse blood!"));

            // The messages use the same test as the other branch but change nothing: any blood
            // level below the maximum counts as a transfusion.
            if (CommonPlayerData.get(player).getBlood() < CommonPlayerData.MAX_BLOOD)
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You\'ve transfused blood!"));
            }
            else
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Nothing happened!"));
            }
        }
        else if (CommonPlayerData.get(player).getBlood() < CommonPlayerData.MAX_BLOOD)
        {
            // Blood is set straight to the maximum rather than raised by a fixed amount, so a
            // player one point short and one nearly drained both end up full.
            CommonPlayerData.get(player).setBlood(CommonPlayerData.MAX_BLOOD);
            CommonPlayerData.get(player).addMedicalSkill(3);
            // hand out a copy so the shared template stack is never consumed or placed in the inventory
            player.field_71071_by.func_70441_a(returnedItem != null ? returnedItem.func_77946_l() : null);
            // The count drops even when the inventory had no room for the returned item, because
            // the add call's result is ignored.
            stack.field_77994_a--;
            // This second sound plays only when a transfusion actually happened; the opening sound
            // plays on every right-click.
            world.func_72956_a(player, "deci:item.syringe.use", 3.0F, 1.0F);
        }

        return stack;
    }
}
