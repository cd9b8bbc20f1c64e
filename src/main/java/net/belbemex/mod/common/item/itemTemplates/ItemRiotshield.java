/*
 * Melee item with a defence flag, kept as the int "defence" in the stack's tag. func_77659_a flips
 * the flag through switchDefence. func_77663_a, given the stack, its entity and its slot, calls
 * func_70095_a(true) on a player whose held item is a riot shield while the flag is on. The same
 * method removes the stack once getDamage reaches func_77958_k, and sets the flag to 0 at
 * CommonPlayerData stance 2. Damage 1 and 255 hits come from ItemMelee.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemRiotshield extends ItemMelee {

    /**
     * Static texture paths shared by all instances, numbered 0 to 2 and following the same pattern
     * under the deci domain.
     */
    public static ResourceLocation riotShieldDamaged_0 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_0.png");
    public static ResourceLocation riotShieldDamaged_1 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_1.png");
    public static ResourceLocation riotShieldDamaged_2 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_2.png");
    
    public ItemRiotshield() {
        
        // ItemMelee stores 1 as attackDamage, so getDamageValue and the tooltip show 1; the three
        // calls that follow repeat values its constructor already passed.
        super(255,1);
        
        this.func_77625_d(1);
        this.func_77645_m();
        this.func_77656_e(255);
    }
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Melee Weapon");
        itemInformation.add(EnumChatFormatting.GRAY + "Temporary body defence against Firearms");
        itemInformation.add(EnumChatFormatting.GRAY + "Damage " + EnumChatFormatting.RED + getDamageValue());
    }
    
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean selected) {
        
        // Once the damage reaches func_77958_k, the call lowers the stack size by one, takes the
        // stack out of the player's slot and skips the rest of this method.
        if (getDamage(stack) >= stack.func_77958_k()) {
            stack.field_77994_a = stack.field_77994_a - 1;
            if (entityIn instanceof EntityPlayer) { ((EntityPlayer)entityIn).field_71071_by.field_70462_a[slot] = null; }
            return;
        }
        
        // Comes after the break check, so a removed stack never gets a tag; the "defence" read
        // further down depends on this.
        if (stack.field_77990_d == null) { createNBTData(stack); }
        
        if (entityIn instanceof EntityPlayer) {
            
            EntityPlayer thePlayer = (EntityPlayer)entityIn;
            CommonPlayerData data = CommonPlayerData.get(thePlayer);
            
            if (thePlayer.func_70694_bm() != null) {
                if (thePlayer.func_70694_bm().func_77973_b() instanceof ItemRiotshield) {
                    // Casts the ticked stack's item rather than the held one, so the flag checked
                    // next belongs to the stack in this slot.
                    ItemRiotshield theShield = (ItemRiotshield)stack.func_77973_b();
                    if (theShield.isHoldingInDefence(stack)) { thePlayer.func_70095_a(true); }
                    // At stance 2 the held stack's flag is forced to 0 on every call, so the
                    // toggle cannot stay on there; a held stack without a tag yet is off already.
                    if (data.getStance() == 2 && thePlayer.func_70694_bm().field_77990_d != null) { thePlayer.func_70694_bm().field_77990_d.func_74768_a("defence", 0); }
                }
            }   
        }
    }
    
    /**
     * Every use flips the flag once and returns the same stack object.
     */
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        this.switchDefence(itemStackIn, player);
        return itemStackIn;
    }
    
    public void createNBTData(ItemStack stack) {
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("defence", 0);
    }
    
    /**
     * Needs the tag to exist, which func_77663_a and switchDefence make sure of; any nonzero value
     * counts as on.
     */
    public boolean isHoldingInDefence(ItemStack stack) {
        return (stack.field_77990_d.func_74762_e("defence") != 0);
    }
    
    public void switchDefence(ItemStack stack, Entity theEntity) {

        if (stack.field_77990_d == null) { createNBTData(stack); }

        // A value of 0 becomes 1 and any other value becomes 0. A fresh tag starts at 0, so the
        // first use turns defence on.
        if (stack.field_77990_d.func_74762_e("defence") == 0) { stack.field_77990_d.func_74768_a("defence", 1); }
        else { stack.field_77990_d.func_74768_a("defence", 0); }
    }
    
}
