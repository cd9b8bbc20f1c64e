/*
 * Configures an ammunition trader with three tasks: swimming, watching players within 8, and idle
 * looking. It then adds eighteen ammunition box trades to its class's shared list. Each call
 * passes a buy price followed by a sell price: 20 and 15 for every box except the .357 box, which
 * is 25 and 18.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Ammunition extends EntityTraderMob
{

    public EntityTrader_Ammunition(World world)
    {
        super(world);
        this.func_70606_j(100.0F);
        this.func_70661_as().func_75498_b(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.func_70105_a(0.6F, 1.8F);
        // Runs after super(world) has emptied this class's trade list, so the entries below
        // rebuild it from scratch.
        this.func_70014_b(this.getEntityData());
        //Add tradeable items
        this.addTradableItem(ItemManager.itemBullet_9mm_box, 20,15);           
        this.addTradableItem(ItemManager.itemBullet_22_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_sp6_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_12gauge_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_45acp_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_357_box, 25,18);
        this.addTradableItem(ItemManager.itemBullet_380_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_308winchester_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_300winchester_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_5_45mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_5_56mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_9x18mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_5_45x39mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_7_62x39mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_7_62x51mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_7_62x54mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_7_62x45mm_box, 20,15);
        this.addTradableItem(ItemManager.itemBullet_7_62x25mm_box, 20,15);
        this.func_94061_f(true);
    }

    /**
     * posX, posY and posZ are ignored. The call only delegates to the one-argument constructor, so
     * this constructor places nothing at those coordinates.
     */
    public EntityTrader_Ammunition(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
   
}
