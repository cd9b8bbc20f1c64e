/*
 * Backpack trader set up like the other traders, with swimming, watching players within 8 blocks
 * and idle looking at priorities 0, 11 and 12, and a 0.6 by 1.8 body; it stocks three colours of
 * the same pack.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for the huge military packs.
 */
public class EntityTrader_Backpack extends EntityTraderMob
{

    public EntityTrader_Backpack(World world)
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
        this.addTradableItem(ItemManager.itemHugeMilitaryPack_Green,  400,350);
        // All three colours carry the same pair of numbers, 400 and 350, so the entries differ
        // only in the item passed.
        this.addTradableItem(ItemManager.itemHugeMilitaryPack_Tan,    400,350);
        this.addTradableItem(ItemManager.itemHugeMilitaryPack_Black,  400,350);
        this.func_94061_f(true);
    }

    public EntityTrader_Backpack(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
}
