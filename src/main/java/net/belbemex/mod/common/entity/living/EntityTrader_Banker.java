package net.belbemex.mod.common.entity.living;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Banker: trades nothing, opens the player's 24 bank slots (GUI 3) where buying days happens.
 */
public class EntityTrader_Banker extends EntityTraderMob
{

    public EntityTrader_Banker(World world)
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
    }

    public EntityTrader_Banker(World world, double posX, double posY, double posZ)
    {
        this(world);
    }

    /**
     * Same humanity threshold as the other traders. The bank screen has a container, so the server
     * opens it; the client only sets the trader the screen draws. Bandits get the parent's refusal.
     */
    @Override
    public boolean func_70085_c(EntityPlayer player)
    {
        if (CommonPlayerData.get(player).getHumanityLevel() < 50)
        {
            return super.func_70085_c(player);
        }
        if (player.field_70170_p.field_72995_K)
        {
            GuiBankerTrader.trader = this;
        }
        else
        {
            player.openGui(Decimation.instance, 3, this.field_70170_p, 0, 0, 0);
        }
        return false;
    }
}
