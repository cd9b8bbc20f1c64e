/*
 * Configures a fortification trader with the same three tasks as the other traders and three
 * trades: landmine, punji sticks and barbed wire. Buy prices are 120 to 220 and sell prices 100 to
 * 180. Unlike the other traders, func_94061_f(true) is called here before the trades are added.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Fortification extends EntityTraderMob
{

    public EntityTrader_Fortification(World world)
    {
        super(world);
        this.func_70606_j(100.0F);
        this.func_70661_as().func_75498_b(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.func_70105_a(0.6F, 1.8F);
        this.func_70014_b(this.getEntityData());
        this.func_94061_f(true);
        //Add tradeable items
        this.addTradableItem(ItemManager.itemLandmine,  	220,180);
        this.addTradableItem(ItemManager.itemPunjiSticks,   120,100);
        this.addTradableItem(ItemManager.itemBarbedWire,    220,150);
        
    }
    /**
     * Ignores the coordinates and delegates to the world-only constructor, so nothing is
     * positioned by this overload.
     */
    public EntityTrader_Fortification(World world, double posX, double posY, double posZ)
    {
        this(world);
    }
    
}
