/*
 * Calls a supply drop by placing BlockManager.blockSupplyDrop at height 100 in the clicked column
 * and then reducing the stack by one. It needs Blocks.field_150350_a at heights 100 and 200 of
 * that column and a clicked block that is not one of two excluded blocks. Failures play an error
 * sound or only send a red message, and every path returns false.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.BlockManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSupplyDropRadio extends Item {

    public ItemSupplyDropRadio() {
        this.func_77625_d(1);
        this.func_77656_e(1);
        this.func_77645_m();
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.RED + "Right-click ground to call drop");
    }
    
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        
        // Needs free space at height 100 and a clicked block that is not a slab
        if (world.func_147439_a(x, 100, z) == Blocks.field_150350_a && world.func_147439_a(x, y, z) != Blocks.field_150333_U && world.func_147439_a(x, y, z) != Blocks.field_150376_bx) {
            
            // player.func_71038_i() runs before the face check, so side clicks trigger it too;
            // only side 1 continues.
            player.func_71038_i(); if (side != 1) { return false; }
            // A second check at height 200. Failing it sends the red message without the error
            // sound, unlike the outer failure.
            if(world.func_147439_a(x, 200, z) == Blocks.field_150350_a) {
                // The drop always goes to y 100, whatever the click height. A top-face click at
                // (12, 64, -3), with Blocks.field_150350_a at 100 and 200, places it at (12, 100,
                // -3), and the chat line reports that fixed 100.
                world.func_147449_b(x, 100, z, BlockManager.blockSupplyDrop);
                world.func_72956_a(player, "deci:item.supplydropradio.radio", 3.0F, 1.0F);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Called Drop at x:" + EnumChatFormatting.WHITE + x + EnumChatFormatting.GRAY + " y:" + EnumChatFormatting.WHITE + "100" + EnumChatFormatting.GRAY + " z:" + EnumChatFormatting.WHITE + z));
                // The stack is reduced only on this success path, after the block, sound and
                // message.
                stack.field_77994_a--;
                return false;
            }
            
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot call a Supply Drop there!"));
            return false;
        }
         
        // Reached when height 100 is not Blocks.field_150350_a or the clicked block is one of the
        // two excluded blocks, whatever face was clicked.
        world.func_72956_a(player, "deci:item.supplydropradio.radio.error", 3.0F, 1.0F);
        player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot call a Supply Drop there!"));
        return false;
    }
}
