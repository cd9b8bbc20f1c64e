package net.belbemex.mod.common.entity.living;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFollowOwner;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Dog that a player tames with bones (one in three takes) and that then follows its owner. Its
 * skin (0 to 2) is chosen at spawn and kept in watcher 20; it is wet while in water.
 */
public class EntityDoggo extends EntityTameable
{
    public EntityDoggo(World world)
    {
        super(world);
        this.func_70105_a(0.6F, 0.8F);
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIFollowOwner(this, 1.0D, 10.0F, 2.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(9, new EntityAILookIdle(this));
        this.field_70180_af.func_75692_b(20, Integer.valueOf(this.field_70146_Z.nextInt(3)));
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(20, Integer.valueOf(0));
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    public boolean func_70650_aV()
    {
        return true;
    }

    public int getSkin()
    {
        return this.field_70180_af.func_75679_c(20);
    }

    /** Index into the dye colours; the collar is always red. */
    public int getCollarColor()
    {
        return 14;
    }

    public boolean isWolfWet()
    {
        return this.func_70090_H();
    }

    /** Darker while wet. */
    public float getShadingWhileWet(float partialTicks)
    {
        return 0.75F;
    }

    /** A tamed dog's tail drops as it loses health. */
    public float getTailRotation()
    {
        return this.func_70909_n() ? (0.55F - (20.0F - this.func_110143_aJ()) * 0.02F) * (float)Math.PI : ((float)Math.PI / 5F);
    }

    /**
     * A bone given to an untamed dog is used up; on the server one try in three tames it to the
     * player.
     */
    @Override
    public boolean func_70085_c(EntityPlayer player)
    {
        ItemStack stack = player.func_70694_bm();
        if (!this.func_70909_n() && stack != null && stack.func_77973_b() == Items.field_151103_aS)
        {
            stack.field_77994_a--;
            if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(3) == 0)
            {
                this.func_70903_f(true);
                this.func_152115_b(player.func_146103_bH().getId().toString());
            }
            return true;
        }
        return super.func_70085_c(player);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74768_a("Skin", this.getSkin());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        this.field_70180_af.func_75692_b(20, Integer.valueOf(nbt.func_74762_e("Skin")));
    }

    @Override
    protected String func_70639_aQ()
    {
        return "mob.wolf.bark";
    }

    @Override
    protected String func_70621_aR()
    {
        return "mob.wolf.hurt";
    }

    @Override
    protected String func_70673_aS()
    {
        return "mob.wolf.death";
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        return null;
    }
}
