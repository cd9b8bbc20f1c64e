/*
 * Admin item that records position 2 for a player. On a server-side use by a player whose
 * field_71075_bZ.field_75098_d is true, it writes the clicked block's coordinates into
 * CommonPlayerData, syncs them and confirms in yellow chat. Every other player gets no change.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSelectionTool extends Item {

    public ItemSelectionTool() {
        this.func_77625_d(1);
    }
    
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int givenX, int givenY, int givenZ, int side, float hitX, float hitY, float hitZ) {
        
        // Client-side calls stop here, so CommonPlayerData is only written and synced on the
        // server.
        if (world.field_72995_K) { return false; }
        
        if (player.field_71075_bZ.field_75098_d) { 
            
            CommonPlayerData data = CommonPlayerData.get(player);
            
            data.setCoordX_2(givenX);
            // The stored y is one above the clicked block: a click on 5/70/5 stores 5/71/5.
            data.setCoordY_2(givenY+1);
            data.setCoordZ_2(givenZ);
            data.sync();
            
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 2 at " + givenX + "/" + givenY + "/" + givenZ));
        }
        
        // Every path returns false, whether or not the position was stored.
        return false;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Admin Tool");
        itemInformation.add(EnumChatFormatting.GRAY + "Left-click " + EnumChatFormatting.RED + "Select position 1");
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Select position 2");
    }
}
