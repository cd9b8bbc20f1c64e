/*
 * Sets up a trader mob that sells rifles, machine guns, a shotgun and their magazines. The
 * world-only constructor first configures the entity through inherited members, then adds
 * swimming, player-watching and idle-looking AI tasks, then sets a fixed size. After that it
 * registers twenty-two stock entries, each an item with a pair of prices, and ends with one more
 * inherited call. The four-argument constructor defers to it, so every instance gets the same
 * setup and stock.
 */
package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.common.ItemManager;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_HeavyGuns extends EntityTraderMob
{
    public EntityTrader_HeavyGuns(World world)
    {
        super(world);

        func_70606_j(100.0F);
        func_70661_as().func_75498_b(true);
        // Swimming goes in under 0, ahead of the player-watching task at 11 (players within 8.0)
        // and idle looking at 12, on the same inherited task list.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        func_70105_a(0.6F, 1.8F);
        func_70014_b(getEntityData());

        // In every gun entry the first price is larger than the second, e.g. 310 and 280 for each
        // of the first three rifles, and 500 and 470 for the SVD.
        this.addTradableItem(ItemManager.itemAK74, 310, 280);
        this.addTradableItem(ItemManager.itemAKS74U, 310, 280);
        this.addTradableItem(ItemManager.itemAKMS, 310, 280);
        this.addTradableItem(ItemManager.itemINSAS, 330, 290);
        this.addTradableItem(ItemManager.itemRPK, 400, 300);
        this.addTradableItem(ItemManager.itemVZ58, 280, 210);
        this.addTradableItem(ItemManager.itemKMS72, 290, 250);
        this.addTradableItem(ItemManager.itemSVD, 500, 470);
        this.addTradableItem(ItemManager.itemPKM, 480, 440);
        this.addTradableItem(ItemManager.itemRPD, 460, 410);
        this.addTradableItem(ItemManager.itemKS23, 310, 280);
        this.addTradableItem(ItemManager.itemMK48, 320, 290);

        // Magazine entries mostly use 30 and 25. The KMS72, SVD and PKM magazines cost more, at
        // 80/60, 70/50 and 60/40.
        this.addTradableItem(ItemManager.itemAK74Mag, 30, 25);
        this.addTradableItem(ItemManager.itemAKS74UMag, 30, 25);
        this.addTradableItem(ItemManager.itemINSASMag, 30, 25);
        this.addTradableItem(ItemManager.itemRPKMag, 30, 25);
        this.addTradableItem(ItemManager.itemVZ58Mag, 30, 25);
        this.addTradableItem(ItemManager.itemKMS72Mag, 80, 60);
        this.addTradableItem(ItemManager.itemSVDMag, 70, 50);
        this.addTradableItem(ItemManager.itemPKMMag, 60, 40);
        this.addTradableItem(ItemManager.itemRPDMag, 30, 25);
        this.addTradableItem(ItemManager.itemMK48Mag, 30, 25);

        func_94061_f(true);
    }

    public EntityTrader_HeavyGuns(World world, double givenX, double givenY, double givenZ)
    {
        // The coordinates are dropped; only the world reaches the other constructor.
        this(world);
    }
}
