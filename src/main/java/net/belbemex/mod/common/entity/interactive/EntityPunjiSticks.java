/*
 * An entity that, on every func_70071_h_ call, calls func_70097_a with
 * DamageSourceManager.barbedWire and 4.0F for each EntityLivingBase whose func_70032_d to it is
 * below 0.7. There is no random roll, and no key is played. A player's func_130002_c call adds to
 * the shield skill in CommonPlayerData, sends one chat line and calls func_70106_y. The NBT
 * methods are empty, so it keeps no stored state.
 */
package net.belbemex.mod.common.entity.interactive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.DamageSourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EntityPunjiSticks extends Entity
{

public EntityPunjiSticks(World worldIn)
{
    super(worldIn);
    this.field_70178_ae = true;
    this.func_70105_a(0.8F, 0.0F);
    this.field_70131_O = 0.0F;
}

public EntityPunjiSticks(World worldIn, double givenX, float givenY, double givenZ)
{
    super(worldIn);
    this.field_70165_t = givenX;
    this.field_70163_u = givenY;
    this.field_70161_v = givenZ;
    this.field_70178_ae = true;
    // Placed sticks pass 1.5F to func_70105_a, where the one-argument constructor passes 0.8F.
    this.func_70105_a(1.5F, 0.0F);
    this.field_70131_O = 0.0F;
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
@Override
protected void func_70037_a(NBTTagCompound tagCompund)
{
}

/**
 * (abstract) Protected helper method to write subclass entity data to NBT.
 */
@Override
protected void func_70014_b(NBTTagCompound tagCompound)
{
}

/**
 * Collides with the given entity using that entity's own bounding box.
 */
@Override
public AxisAlignedBB func_70114_g(Entity entityIn)
{
    return entityIn.field_70121_D;
}

/**
 * returns the bounding box for this entity
 */
@Override
public AxisAlignedBB func_70046_E()
{
    return this.field_70121_D;
}

@Override
protected void func_70088_a()
{
    this.field_70180_af.func_75682_a(17, new Integer(0));
    this.field_70180_af.func_75682_a(18, new Integer(1));
    this.field_70180_af.func_75682_a(19, new Float(0.0F));
}

@Override
public void func_70071_h_()
{
    super.func_70071_h_();

         // Hurts every living entity standing right on the sticks
         List entities = field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 10.0d, this.field_70163_u - 10.0d, this.field_70161_v - 10.0d,
                 this.field_70165_t + 5.0d, this.field_70163_u + 5.0d, this.field_70161_v + 5.0d));
         // As with the wire, the box reaching 10 below and 5 above only narrows the list, and the
         // 0.7 test picks who is hit. The sticks reuse DamageSourceManager.barbedWire with 4.0F
         // against the wire's 6.0F, and they have no random func_72908_a call.
         if (entities.size() > 0)
         {
             for (int i = 0; i <= entities.size() - 1; i++)
             {
                 EntityLivingBase living = (EntityLivingBase) entities.get(i);
                 if (living instanceof EntityLivingBase && (living.func_70032_d(this) < 0.7D))
                 {
                     living.func_70097_a(DamageSourceManager.barbedWire, 4.0F);
                }
            }
        }

}

@Override
@SideOnly(Side.CLIENT)
public float func_70053_R()
{
    return 0.0F;

}

@Override
@SuppressWarnings("rawtypes")
public boolean func_130002_c(EntityPlayer player)
{
    // Unlike the wire and the mine, disarming here calls no func_72908_a. It adds shield skill,
    // sends one line, calls func_70106_y and returns false.
    CommonPlayerData playerData = CommonPlayerData.get(player);

    playerData.addShieldSkill();
    
    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + ("You've disarmed a set of Punji Sticks...")));
    func_70106_y();
    
    return false;
}

}
