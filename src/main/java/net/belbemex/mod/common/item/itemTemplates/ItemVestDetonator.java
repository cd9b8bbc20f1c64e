/*
 * Runs a countdown remote kept in the stack's NBT keys "starttimer" and "timer". Right-clicking
 * starts or cancels the countdown, and the per-tick inventory update renames the stack with the
 * ticks left and counts down while the countdown runs. At zero, a player wearing the suicide vest
 * is reset, launched upward, hit by five explosions and damaged by their current health; without
 * the vest, the countdown resets and the player gets a chat message. The right-click handler reads
 * the tag directly, so it relies on the tick having called createNBTData first.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.DamageSourceManager;
import net.belbemex.mod.common.ItemManager;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemVestDetonator extends Item {
    private boolean doTimer = false;
    /**
     * Lives on the item, not the stack, so the first stack ticked fixes it for every stack of this
     * item.
     */
    private String stackName = null;

    @SuppressWarnings("unused")
    public ItemVestDetonator(Material material) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        // Both lines are added unconditionally, whatever the stack's timer state.
        itemInformation.add(EnumChatFormatting.GRAY + "Vest Detonator");
        itemInformation.add(EnumChatFormatting.GRAY + "Right-Click " + EnumChatFormatting.RED + "Detonate Vest");
    }

    /**
     * Always plays the click sound, before the toggle decides whether to start or cancel.
     */
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        worldIn.func_72956_a(player, "deci:item.vestdetonator.click", 1.0F, 1.0F);

        // Toggles the countdown; cancelling resets it
        if (itemStackIn.field_77990_d.func_74762_e("starttimer") == 0) {
            itemStackIn.field_77990_d.func_74768_a("starttimer", 1);
            // Only starting plays the beep; cancelling is silent.
            worldIn.func_72956_a(player, "deci:item.vestdetonator.beep", 1.0F, 1.0F);
        } else {
            itemStackIn.field_77990_d.func_74768_a("starttimer", 0);
            // Restoring 20 makes the next start count the full span again instead of resuming
            // mid-count.
            itemStackIn.field_77990_d.func_74768_a("timer", 20);
        }

        return itemStackIn;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean isHeld) {
        if (stack.field_77990_d == null) {
            createNBTData(stack);
        }

        // Captured before the rename below, so it keeps the name the stack had before the first
        // tick.
        if (stackName == null) {
            stackName = stack.func_82833_r();
        }

        // The name is set before the decrement, so it shows the value from the previous tick, e.g.
        // "(20)" on the first running tick.
        stack.func_151001_c(EnumChatFormatting.RESET + "Detonator Remote (" + stack.field_77990_d.func_74762_e("timer") + ")");

        // Count down one tick while the timer is running
        if (stack.field_77990_d.func_74762_e("starttimer") == 1) {
            // Starting from 20, the timer reaches 0 on the 20th running tick.
            stack.field_77990_d.func_74768_a("timer", stack.field_77990_d.func_74762_e("timer") - 1);
        }

        if (entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            CommonPlayerData data = CommonPlayerData.get(player);

            if (stack.field_77990_d.func_74762_e("timer") == 0) {
                // Detonation needs a vest present and that vest's item to be the suicide vest.
                if (data.getVest() != null && data.getVest().func_77973_b() == ItemManager.itemSuicideVest) {
                    // Resetting first means the next tick sees timer 20 and does not detonate
                    // again.
                    stack.field_77990_d.func_74768_a("starttimer", 0);
                    stack.field_77990_d.func_74768_a("timer", 20);
                    player.field_70181_x = 2;

                    // Four identical sounds at volume 10.
                    player.field_70170_p.func_72956_a(player, "deci:environment.ambience.explode", 10.0F, 1.0F);
                    player.field_70170_p.func_72956_a(player, "deci:environment.ambience.explode", 10.0F, 1.0F);
                    player.field_70170_p.func_72956_a(player, "deci:environment.ambience.explode", 10.0F, 1.0F);
                    player.field_70170_p.func_72956_a(player, "deci:environment.ambience.explode", 10.0F, 1.0F);
                    // One blast at the player and four more offset by 3 blocks on different axes,
                    // all with strength 2.0.
                    player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 2.0F, false);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t + 3, player.field_70163_u + 3, player.field_70161_v, 2.0F, false);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t + 3, player.field_70163_u - 1, player.field_70161_v, 2.0F, false);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t - 3, player.field_70163_u, player.field_70161_v + 3, 2.0F, false);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t - 3, player.field_70163_u, player.field_70161_v - 3, 2.0F, false);

                    // Creative players get the launch and explosions but no direct damage; others
                    // take damage equal to func_110143_aJ().
                    if (!player.field_71075_bZ.field_75098_d) {
                        player.func_70097_a(DamageSourceManager.suicideVest, player.func_110143_aJ());
                    }
                } else {
                    stack.field_77990_d.func_74768_a("starttimer", 0);
                    stack.field_77990_d.func_74768_a("timer", 20);

                    // The warning is skipped once field_70128_L is set on the player.
                    if (!player.field_70128_L) {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You need to equip a Suicide Vest to use this"));
                    }
                }
            }
        }
    }

    /**
     * Replaces any existing tag with a fresh idle state: stopped, 20 ticks.
     */
    public void createNBTData(ItemStack stack) {
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("starttimer", 0);
        stack.field_77990_d.func_74768_a("timer", 20);
    }
}
