/*
 * An entity that cooks a player's held raw food and removes itself after a fixed number of ticks.
 * func_130002_c works only where field_72995_K is false. It maps eight held items to cooked
 * results, takes one from the held stack, and puts one result into the inventory or drops it as an
 * EntityItem. With an empty hand it either sends hints or calls func_70106_y, depending on
 * func_70093_af(). func_70071_h_ counts despawnTimer down from 12000, then emits "largesmoke" and
 * calls func_70106_y. On every call it also zeroes two fields and draws one random number, which
 * drives client embers and the "deci:entity.campfire" key.
 */
package net.belbemex.mod.common.entity.interactive;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityCampfire extends Entity
{

/**
 * This is decremented once per func_70071_h_ call. The NBT methods store nothing, so every newly
 * built instance starts again at 12000.
 */
private int despawnTimer = 12000;
    
    public EntityCampfire(World worldIn)
    {
        super(worldIn);
        this.field_70178_ae = true;
        // Unlike the three trap entities, neither campfire constructor sets field_70131_O.
        this.func_70105_a(0.8F, 0.0F);
    }

    public EntityCampfire(World worldIn, double givenX, float givenY, double givenZ)
    {
        super(worldIn);
        this.field_70165_t = givenX;
        this.field_70163_u = givenY;
        this.field_70161_v = givenZ;
        this.field_70178_ae = true;
        // The positioned constructor passes 1.5F to func_70105_a rather than the 0.8F used above,
        // and it calls func_70107_b last with the same coordinates.
        this.func_70105_a(1.5F, 0.0F);
        this.func_70107_b(givenX, givenY, givenZ);
    }
    
    @Override
    public boolean func_70067_L()
    {
        return true;
    }
    
    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void func_70037_a(NBTTagCompound tagCompund)
    {
    
    }
    
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void func_70014_b(NBTTagCompound tagCompound)
    {
    
    }
    
    /**
     * Collides with the given entity using that entity's own bounding box.
     */
    public AxisAlignedBB func_70114_g(Entity entityIn)
    {
        return entityIn.field_70121_D;
    }
    
    /**
     * returns the bounding box for this entity
     */
    public AxisAlignedBB func_70046_E()
    {
        return this.field_70121_D;
    }
    
    protected void func_70088_a()
    {
        // These are the same three field_70180_af entries, ids 17 to 19, that the trap entities
        // register.
        this.field_70180_af.func_75682_a(17, new Integer(0));
        this.field_70180_af.func_75682_a(18, new Integer(1));
        this.field_70180_af.func_75682_a(19, new Float(0.0F));
    }
    
    /**
     * Cooks the held raw food, or shows a hint / removes the campfire when the hand is empty.
     */
    @SuppressWarnings("rawtypes")
    public boolean func_130002_c(EntityPlayer player)
    {
        // All the work happens only when field_72995_K is false; otherwise control falls straight
        // to return false. The WorldServer casts in each branch are reached only inside this
        // guard.
        if (!this.field_70170_p.field_72995_K)
        {
            // The held-item tests form an if-else chain with no final else. A held item that
            // matches none of the eight therefore does nothing, sends no message and leads to
            // return false. The hints and the removal belong only to the empty-hand case.
            if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() != null)
            {
                // Every branch follows the same order: take one from the held stack, and build a
                // one-item result with damage 0. Then call func_72908_a with "fire.ignite" half a
                // block above, send a chat line, and spawn one "largesmoke" on the server world.
                // Finally hand over the result and call func_75142_b on field_71069_bz.
                if (player.func_70694_bm().func_77973_b() == Items.field_151147_al)
                {
                    // The count drops before the result is handed over: a held count of 5 becomes
                    // 4 and one cooked item is given, and a count of 1 becomes 0.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(Items.field_151157_am, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook a Porkchop"));
                    {
                     ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }

                    // When func_70441_a returns false, the result is not lost: an EntityItem
                    // carrying it is spawned half a block above the campfire. func_71120_a is
                    // called only for an EntityPlayerMP, and only when the add succeeded.
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }

                    // func_75142_b runs in every branch, whichever way the result was delivered.
                    player.field_71069_bz.func_75142_b();
                    // Returning at once limits one interaction to one cooked item. True lets the
                    // engine clear the held stack once it is used up.
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == Items.field_151115_aP)
                {
                    // These are the same steps as the first branch; only the input item, the
                    // result item and the chat text change.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(Items.field_151101_aQ, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook a Fish"));
                    {
                     ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }

                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }

                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == Items.field_151082_bd)
                {
                    // Items.field_151082_bd yields Items.field_151083_be, the same result that the
                    // infected-flesh branch gives.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(Items.field_151083_be, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook Beef"));
                    {
                        ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    
                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == Items.field_151076_bf)
                {
                    // This is the last of the four branches whose input and result are both Items
                    // constants; the later branches test ItemManager items.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(Items.field_151077_bg, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook a Chicken"));
                    {
                     ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }

                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }

                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == ItemManager.itemInfectedFlesh)
                {
                    // Infected flesh yields Items.field_151083_be rather than an ItemManager item,
                    // so it shares its result with the field_151082_bd branch.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(Items.field_151083_be, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook Infected Flesh"));
                    {
                        ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    
                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == ItemManager.itemBirdMeat)
                {
                    // The last three branches take ItemManager inputs and give the matching
                    // ItemManager cooked items.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(ItemManager.itemCookedBirdMeat, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook some Bird Meat"));
                    {
                        ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    
                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == ItemManager.itemBoarMeat)
                {
                    // A new food needs a whole copied branch, and that branch must keep its own
                    // return true. Without it, the item is still cooked but control reaches the
                    // final return false.
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(ItemManager.itemCookedBoarMeat, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook some Boar Meat"));
                    {
                        ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    
                    player.field_71069_bz.func_75142_b();
                    return true;
                }
                else if (player.func_70694_bm().func_77973_b() == ItemManager.itemDeerMeat)
                {
                    player.func_70694_bm().field_77994_a--;
                    ItemStack itemstack1 = new ItemStack(ItemManager.itemCookedDeerMeat, 1, 0);
                    field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, "fire.ignite", 0.1F,
                            1.0F);
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Campfire to cook some Deer Meat"));
                    {
                        ((WorldServer) field_70170_p).func_147487_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!player.field_71071_by.func_70441_a(itemstack1))
                    {
                        this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, itemstack1));
                    }
                    else if (player instanceof EntityPlayerMP)
                    {
                        ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                    }
                    
                    player.field_71069_bz.func_75142_b();
                    return true;
                }
            }
            else if (!player.func_70093_af())
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Maybe I can do something with this..."));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "(Shift-click to dispose campfire)"));
            }
            else
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You've disposed of the campfire..."));
                {
                    // func_70106_y is called here only when func_70093_af() is true, so an
                    // empty-hand interaction without it leaves the campfire in place.
                    func_70106_y();
                }

            }
        }
        // False when nothing was cooked.
        return false;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        
        // With the start value of 12000, calls 1 to 12000 count down and call 12001 takes the else
        // branch. If ticks continue after that, the timer stays at 0 and the else branch repeats.
        if (despawnTimer > 0)
        {
        	despawnTimer--;
        }
        else
        {
        	// The smoke and func_70106_y do not end the method; the field reset and the random
        	// effects below still run on this call.
        	field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
        	func_70106_y();
        }
        
        // Both fields are forced to 0.0D on every call, after the timer step.
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;

        // One draw serves both effects. A d below 0.05 gives embers on the client, and a d below
        // 0.01 also calls func_72908_a with "deci:entity.campfire". Every tick with the key
        // therefore also passed the ember test. The odds are 5% and 1% per call.
        double d = Math.random();
        if (d < 0.05D)
        {
        if (FMLCommonHandler.instance().getSide().isClient())
        {
            // Each spread value is (nextFloat - 0.5) * 3, so a draw of 0.9 gives 1.2 and a draw of
            // 0.1 gives -1.2; the middle value is always 0D.
            ParticleEffects.spawnParticle("Embers", field_70165_t,
                    field_70163_u, field_70161_v, (field_70146_Z.nextFloat() - 0.5F) * 3F, 0D, (field_70146_Z.nextFloat() - 0.5F) * 3F);
        }
        }
            
        if (d < 0.01D)
        {
        field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:entity.campfire", 0.3F, 1.0F);
        }
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public float func_70053_R()
    {
        // Returns 0.0F; @SideOnly(Side.CLIENT) makes this method exist only on the client side.
        return 0.0F;
    
    }
}
