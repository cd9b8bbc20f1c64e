/*
 * Sets up a trader mob that deals in medical supplies: rags, bandages, three kinds of filled
 * syringe and empty syringes. Its entity and AI setup matches the heavy-guns trader step for step;
 * only the six stock entries and their price pairs differ.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Medical extends EntityTraderMob
{
    public EntityTrader_Medical(World world)
    {
        super(world);

        func_70606_j(100.0F);
        func_70661_as().func_75498_b(true);
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        func_70105_a(0.6F, 1.8F);
        func_70014_b(getEntityData());

        // Each pair puts the larger price first, e.g. 10 and 6 for a rag. The empty syringe has
        // the narrowest gap, 10 against 9.
        this.addTradableItem(ItemManager.itemRag, 10, 6);
        this.addTradableItem(ItemManager.itemBandage, 20, 14);
        this.addTradableItem(ItemManager.itemSyringeBlood, 38, 25);
        this.addTradableItem(ItemManager.itemSyringeCure, 50, 37);
        this.addTradableItem(ItemManager.itemSyringeMorphine, 30, 18);
        this.addTradableItem(ItemManager.itemEmptySyringe, 10, 9);

        func_94061_f(true);
    }

    public EntityTrader_Medical(World world, double givenX, double givenY, double givenZ)
    {
        // Here too the coordinates are ignored.
        this(world);
    }
}
