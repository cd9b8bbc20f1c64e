/*
 * Places a concertina wire block in two steps. A right-click on the top face of a block stores the
 * clicked coordinates in the player's entity data and starts a use of length 32 through
 * player.func_71008_a. func_77654_b later reads those coordinates back and places
 * BlockManager.blockConcertinaWire one block above them, if that spot holds Blocks.field_150350_a
 * or Blocks.field_150329_H. A success calls func_77972_a(1, player) on the stack and plays the kit
 * sound; a blocked spot only sends a red chat message.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.BlockManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemKitConcertina extends Item {

    /**
     * Static, so every instance of this class shares both strings; each constructor call writes
     * them again with the same constants, and the tooltip and placement sound read them from here.
     */
    protected static String desc;
    protected static String soundLocation;
    
    public ItemKitConcertina() {

        desc = "Right-click to place Barbed Wire";
        soundLocation = "item.kit.concertina.place";
        
        this.func_77625_d(1);
        this.func_77656_e(5);
        this.func_77645_m();
    }
    
    /**
     * The same 32 is handed to player.func_71008_a in func_77648_a, so changing it here changes
     * the use length passed there too.
     */
    public int func_77626_a(ItemStack stack) {
        return 32;
    }
    
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.DARK_GRAY + "Tool Kit");
        itemInformation.add(EnumChatFormatting.GRAY + desc);
    }
    
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // Taken from the click stored on this player, so the target is always that click plus one in y.
        int x = player.getEntityData().func_74762_e("kitX"); int y = player.getEntityData().func_74762_e("kitY"); int z = player.getEntityData().func_74762_e("kitZ");
        // Both reads test the same (x, y+1, z) spot, and any block other than the two listed
        // cancels placement with the stack left as it was. Example: a click on (4, 63, 9) tests
        // and fills (4, 64, 9).
        if (world.func_147439_a(x, y+1, z) != Blocks.field_150350_a && world.func_147439_a(x, y+1, z) != Blocks.field_150329_H) {
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot place that there!"));
        }
        else {
            stack.func_77972_a(1, player);
            // The block is set first and func_147460_e is then called for the same position and
            // block, so that call sees the new block in place.
            world.func_147449_b(x, y+1, z, BlockManager.blockConcertinaWire);
            world.func_147460_e(x, y+1, z, BlockManager.blockConcertinaWire);
            world.func_72956_a(player, "deci:" + soundLocation, 1f, 1f);
        }
        return stack;
    }
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Faces other than side 1 return false before anything is stored, so coordinates saved by
        // an earlier click stay on the player unchanged.
        if (side != 1) { return false; }
        player.func_71008_a(stack, func_77626_a(stack));
        world.func_72956_a(player, "mob.enderdragon.wings", 3f, 1f);
        // Stored on the player after func_71008_a is called, so each player's use keeps its own
        // click; func_77654_b reads them later.
        player.getEntityData().func_74768_a("kitX", x); player.getEntityData().func_74768_a("kitY", y); player.getEntityData().func_74768_a("kitZ", z);
        return true;
    }
}
