/*
 * Base class for traders. trades is one static map, shared by all instances, from each concrete
 * trader class to its list of Trade entries. Subclass constructors fill that list through
 * addTradableItem right after this constructor resets it. func_70085_c opens the trade screen only
 * for players whose humanity level is at least 50. func_70636_d replaces the parent's update with
 * a repositioning to field_70169_q, field_70167_r and field_70166_s.
 */
package net.belbemex.mod.common.entity.living;

import java.util.ArrayList;
import java.util.HashMap;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.AchievementManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EntityTraderMob extends EntityCreature implements IMob
{
	/** Items bought and sold, per trader class */
	  public static HashMap<Class , ArrayList<Trade> > trades = new HashMap<Class , ArrayList<Trade> >(); 

    public EntityTraderMob(World world)
    {
    	super(world);
        // Every construction replaces the class's list with an empty one, which the subclass
        // constructor then refills. So all traders of one class share whichever list the most
        // recently created one built.
        trades.put(this.getClass(), new ArrayList<Trade>());
    }
    
    /**
     * Opens the trade screen for players with enough humanity; others are turned away.
     */
    public boolean func_70085_c(EntityPlayer player)
    {
    	int requiredHumanity = 50;
        CommonPlayerData data = CommonPlayerData.get(player);
    	// field_72995_K chooses the branch. When it is true, the screen opens or the refusal
    	// message is sent; when it is false, only the achievement for a refused player is tried.
    	// GuiTrade.trader is a static and is set just before opening, which tells the screen which
    	// trader to use.
    	if(player.field_70170_p.field_72995_K)
        {
    	if(data.getHumanityLevel() >= requiredHumanity)
    	{
    		GuiTrade.trader = this;
    		player.openGui(Decimation.instance, 1, this.field_70170_p, 0, 0, 0);
    	}else{
    		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + this.func_70005_c_() + ": " + EnumChatFormatting.WHITE + "I don't do deals with filthy bandits like you!"));
    	}
        }else{
        	if(data.getHumanityLevel() < requiredHumanity)
        	{
        		AchievementManager.tryAchievement(player, AchievementManager.achivementTrader_Bandit);
        	}
        }
    	// Returns false in every branch, whatever happens above.
    	return false;
    }
    
    public void addTradableItem(Item item, int buyPrice, int sellPrice)
    {
    	this.addTradableItem(new ItemStack(item), buyPrice, sellPrice);
    }
    
    /** Add a tradable item with a given buy and sell price */
    public void addTradableItem(ItemStack stack, int buyPrice, int sellPrice)
    {
    	// Relies on the constructor having put a list in the map for this class. Adding the same
    	// item twice creates two separate entries.
    	trades.get(this.getClass()).add(new Trade(stack,buyPrice,sellPrice));
    }

    /**
     * Returns the sound this mob makes while it's alive.
     */
    @Override
    protected String func_70639_aQ()
    {
    	return "deci:mob.trader.idle";
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Both attributes start at a base value of 0.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(0.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
    }

    public boolean func_70650_aV()
    {
        return true;
    }
    
    @Override
    public void func_70636_d()
    {
    	// The parent's func_70636_d is never called here; each call only sets the position from
    	// the three fields.
    	this.func_70107_b(this.field_70169_q, this.field_70167_r, this.field_70166_s);
    }
  
    @Override
    public void func_70642_aH()
    {
        String s = this.func_70639_aQ();

        if (s != null)
        {
            // Uses a fixed volume of 0.02 in place of func_70599_aP, with pitch from func_70647_i.
            this.func_85030_a(s, 0.02F, this.func_70647_i());
        }
    }
}
