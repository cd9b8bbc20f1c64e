/*
 * Configures a weapons trader with the same three tasks as the other traders and fourteen trades:
 * seven items without the Mag suffix and seven magazines. The first three items are 80 to buy and
 * 70 to sell, and the other four are 110 to 130 to buy. Magazines cost 12 or 15 to buy and give
 * back 10 or 13.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Guns extends EntityTraderMob
{

    public EntityTrader_Guns(World world)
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
        this.addTradableItem(ItemManager.itemColt,  				80,70);
        this.addTradableItem(ItemManager.itemAPS,   				80,70);
        this.addTradableItem(ItemManager.itemMakarov,   			80,70);
        this.addTradableItem(ItemManager.itemColtMag,   			12,10);           
        this.addTradableItem(ItemManager.itemAPSMag,    			12,10);
        this.addTradableItem(ItemManager.itemMakarovMag,    		12,10);
        this.addTradableItem(ItemManager.itemUziMag,    			12,10);
        this.addTradableItem(ItemManager.itemUMP45,     			110,90);
        this.addTradableItem(ItemManager.itemMP5A3,     			110,90);
        this.addTradableItem(ItemManager.itemUzi,      				120,100);
        this.addTradableItem(ItemManager.itemM231,      			130,100);
        this.addTradableItem(ItemManager.itemUMP45Mag, 				15,13);
        this.addTradableItem(ItemManager.itemMP5A3Mag,       		15,13);
        this.addTradableItem(ItemManager.itemM231Mag,        		15,13);
        
        // Called after all fourteen trades are in the shared list.
        this.func_94061_f(true);
    }

    
    /**
     * posX, posY and posZ are dropped; only the world reaches the delegated constructor.
     */
    public EntityTrader_Guns(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
}
