/*
 * Food trader set up like the other traders, with swimming, watching players within 8 blocks, idle
 * looking and a 0.6 by 1.8 body. It stocks two kinds of water and three meats, each meat both raw
 * and cooked.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for water and meat, raw and cooked.
 */
public class EntityTrader_Food extends EntityTraderMob
{

    public EntityTrader_Food(World world)
    {
        super(world);
        this.func_70606_j(100.0F);
        this.func_70661_as().func_75498_b(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.func_70105_a(0.6F, 1.8F);
        this.func_70014_b(this.getEntityData());
        //Add tradeable items
        this.addTradableItem(ItemManager.itemBottledWater,       15,10);
        this.addTradableItem(ItemManager.itemCannedWater,        20,15);
        // Each entry's first number exceeds its second, and the cooked form of a meat carries
        // higher numbers than the raw one, e.g. 20 and 15 for cooked deer against 12 and 8 raw.
        this.addTradableItem(ItemManager.itemDeerMeat,           12,8);
        this.addTradableItem(ItemManager.itemCookedDeerMeat,     20,15);
        this.addTradableItem(ItemManager.itemBoarMeat,           12,8);
        this.addTradableItem(ItemManager.itemCookedBoarMeat,     20,15);
        // Bird meat has the lowest numbers in the list, 8 and 5 raw.
        this.addTradableItem(ItemManager.itemBirdMeat,           8,5);
        this.addTradableItem(ItemManager.itemCookedBirdMeat,     14,10);
        this.func_94061_f(true);
    }

    public EntityTrader_Food(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
}
