/*
 * Armour trader whose whole setup sits in its constructor. The parent supplies the trading, while
 * this class adds swimming, watching players within 8 blocks and idle looking at priorities 0, 11
 * and 12, a 0.6 by 1.8 body, and seven stock items.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for the marine and juggernaut armour and gas masks.
 */
public class EntityTrader_Armor extends EntityTraderMob
{

    public EntityTrader_Armor(World world)
    {
        super(world);
        // The library clamps current health to the max health attribute, so 100 holds only if that
        // attribute is at least 100.
        this.func_70606_j(100.0F);
        this.func_70661_as().func_75498_b(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.func_70105_a(0.6F, 1.8F);
        this.func_70014_b(this.getEntityData());
        //Add tradeable items
        this.addTradableItem(ItemManager.itemMarineHelm,         150,120);
        // In every entry the first number is the larger one, as 250 against 200 for the vest.
        this.addTradableItem(ItemManager.itemMarineVest,         250,200);
        this.addTradableItem(ItemManager.itemMarinePants,        200,160);
        this.addTradableItem(ItemManager.itemMarineBoots,        120,100);
        this.addTradableItem(ItemManager.itemJuggernautBoots,    300,250);
        this.addTradableItem(ItemManager.itemGasMask,            100,80);
        this.addTradableItem(ItemManager.itemGasMaskMilitary,    160,130);
        this.func_94061_f(true);
    }

    public EntityTrader_Armor(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
}
