/*
 * Defines a hostile mob whose EntityAIDeciAttackOnCollide tasks and nearest-attackable-target
 * tasks aim at players and villagers, and which retaliates against whatever hurts it. It carries
 * two variant markers. One is an int "type" in watcher slot 20, set to 1 for the rare faster kind
 * picked in func_110161_a. The other is an EnumInfectedType field that chooses the sound strings
 * and, for MILITARY, the equipment set on each update. Every func_70636_d call counts nearby
 * infected and resets the speed attribute's base value to 0.40 or 0.20, replacing the 0.10 from
 * attribute setup. func_70014_b and func_70037_a save and restore both markers.
 */
package net.belbemex.mod.common.entity.living;

import java.util.List;
import java.util.Random;

import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityInfected extends EntityMob
{
	 /** Set while the parent living update runs, so the mob is not set on fire then */
	  private boolean tempFireImmunity;
	/**
	 * Kept in a plain field rather than a watcher slot like getType, so it is carried only through
	 * the "InfectedType" NBT key.
	 */
	private EnumInfectedType infectedType = EnumInfectedType.COMMON;

    public EntityInfected(World world)
    {
        super(world);
        this.func_70606_j(10.0F);
        this.func_70661_as().func_75498_b(true);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityPlayer.class, false));
        this.field_70714_bg.func_75776_a(7, new EntityAIDeciAttackOnCollide(this, EntityVillager.class, true));
        this.field_70714_bg.func_75776_a(10, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        // Both target tasks share priority 2.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, false));   
        this.func_70105_a(0.6F, 1.8F);
        // Runs before setInfectedType, so the data written holds the field's COMMON default and a
        // freshly rolled Skin value.
        this.func_70014_b(this.getEntityData());
        this.setInfectedType(EnumInfectedType.COMMON);
    }

    public EntityInfected(World world, double x, double y, double z)
    {
        this(world);
        this.func_70107_b(x, y, z);
    }
    
    /**
     * The delegated constructor sets COMMON first. givenType is applied afterwards, so it is the
     * value that remains.
     */
    public EntityInfected(World world, double x, double y, double z, EnumInfectedType givenType)
    {
        this(world);
        this.func_70107_b(x, y, z);
        this.setInfectedType(givenType);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // field_111263_d is the attribute that func_110161_a's "Xtra Speed" modifier targets. Its
        // 0.10 here lasts only until the first func_70636_d call overwrites it.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registered as an Integer 0, which getType reads back with func_75679_c. 0 is the normal
        // variant and 1 the faster one.
        this.field_70180_af.func_75682_a(20, 0);
    }

    public boolean func_70650_aV()
    {
        return true;
    }

	public int getType()
    {
        return this.field_70180_af.func_75679_c(20);
    }
	public void setType(int type)
    {
        this.field_70180_af.func_75692_b(20, type);
    }
    /**
     * Returns the sound this mob makes while it's alive.
     */
    @Override
    protected String func_70639_aQ()
    {
        // Only COMMON and MILITARY are named; every other EnumInfectedType falls to the default
        // and gets the common string. The hurt and death sounds below split the same way.
        switch(this.getInfectedType())
        {
        case COMMON:
        	return "deci:mob.infected.idle";
        case MILITARY:
        	return "deci:mob.infected.idle.military";
        default:
        	return "deci:mob.infected.idle";
        }
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    @Override
    protected String func_70621_aR()
    {
    	switch(this.getInfectedType())
        {
        case COMMON:
        	return "deci:mob.infected.hurt";
        case MILITARY:
        	return "deci:mob.infected.hurt.military";
        default:
        	return "deci:mob.infected.hurt";
        }
    }

    /**
     * Returns the sound this mob makes on death.
     */
    @Override
    protected String func_70673_aS()
    {
    	switch(this.getInfectedType())
        {
        case COMMON:
        	return "deci:mob.infected.death";
        case MILITARY:
        	return "deci:mob.infected.death.military";
        default:
        	return "deci:mob.infected.death";
        }
    }
    
    protected String getHordeSound()
    {
       return "deci:mob.infected.horde";
    }

    /**
     * Returns the item the mob drops on death.
     */
    @Override
    protected Item func_146068_u()
    {
        return ItemManager.itemBottleCap;
    }

    @Override
    protected boolean func_70814_o()
    {return true;}
    
    @Override
    public float func_70783_a(int x, int y, int z)
    { 
        return 0.0F;
    }

	@Override
	public void func_70015_d(int seconds){
		  if(!this.tempFireImmunity)
          {
		  super.func_70015_d(seconds);
          }
		
	}
	 public void func_70636_d()
	    {
            // The flag surrounds only the parent call, so func_70015_d ignores requests during
            // that call and honours them for the rest of the update.
            this.tempFireImmunity = true;
            super.func_70636_d();
            this.tempFireImmunity = false;
            int nearMobs = 0;
            // The box reaches 10 blocks from the mob on each axis: at x = 100 it spans 90 to 110.
            // Of the mobs found, only infected are counted.
            List mobs = this.field_70170_p.func_72872_a(EntityMob.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 10, this.field_70163_u - 10, this.field_70161_v - 10, this.field_70165_t + 10, this.field_70163_u + 10, this.field_70161_v + 10));
            // Nothing removes this mob from the results, so it counts itself. Fifteen other
            // infected plus itself gives 16 and passes the > 15 test.
            if(mobs.size() > 0)
            {
            	for(int i = 0; i <= mobs.size() - 1; i ++)
            	{
            		EntityMob mob = (EntityMob) mobs.get(i);
            		if( mob instanceof EntityInfected)
            		{
            			nearMobs++;
            		}
            	}
            }
            switch(this.infectedType)
            {
            case MILITARY:
            	// For MILITARY, new stacks replace slots 4 to 1 on every update, whatever those
            	// slots held. Other variants leave their equipment untouched.
            	ItemStack  militaryHelmet = new ItemStack(ItemManager.itemMarineHelm,1);
     			ItemStack  militaryChest = new ItemStack(ItemManager.itemMarineVest,1);
     			ItemStack  militaryLeggings = new ItemStack(ItemManager.itemMarinePants,1);
     			ItemStack  militaryBoots = new ItemStack(ItemManager.itemMarineBoots,1);
     	    	this.func_70062_b(4, militaryHelmet);
     	    	this.func_70062_b(3, militaryChest);
     	    	this.func_70062_b(2, militaryLeggings);
     	    	this.func_70062_b(1, militaryBoots);
        	break;
            default:           	
            }
            
            // With 16 or more counted, func_71038_i runs every update and the base speed becomes
            // 0.40. Each update also has a 0.005 chance to play the horde sound, about once in 200
            // updates on average.
            if(nearMobs > 15)
            {
            	this.func_71038_i();
            	this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.40D);	
            	double roll = Math.random();
            	if(roll < 0.005)
            	{
            		this.playHordeSound();
            	}
            }
            else
            {
            	// Setting the base value leaves any "Xtra Speed" modifier in place. With operation
            	// 2 multiplying by 1 + 0.50, a type 1 mob's 0.20 becomes 0.30.
            	this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.20D);
            	if(this.getType() == 1)
            	{
            		this.func_71038_i();
            	}
            }
	     
	    }
	 
	 public void playHordeSound()
	    {
	        String s = this.getHordeSound();

	        if (s != null)
	        {
	            // The volume and pitch come from func_70599_aP and func_70647_i.
	            this.func_85030_a(s, this.func_70599_aP(), this.func_70647_i());
	        }
	    }
    /**
     * Initialize this creature.
     */
    @Override
    public IEntityLivingData func_110161_a(IEntityLivingData livingData)
    {
    	// nextInt(15) returns 0 to 14, so one mob in 15 on average gets the 0.50 modifier and type
    	// 1. livingData is passed through unchanged.
    	if(this.field_70146_Z.nextInt(15) == 0)
    	{
    		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.50D, 2));
    		this.setType(1);
    	}
        return livingData;
    }

	 @Override
	public void func_70037_a(NBTTagCompound nbt)
	    {
	        super.func_70037_a(nbt);
	        // A missing "type" key reads as 0, the normal variant; a missing "InfectedType" as COMMON.
	        this.setType(nbt.func_74762_e("type"));
	        // The saved ordinal indexes values() directly. Reordering or removing enum constants
	        // therefore changes which variant an older save loads as, and an ordinal past the end
	        // makes the array lookup throw.
	        this.setInfectedType(EnumInfectedType.values()[nbt.func_74762_e("InfectedType")]);
	       
	    }

	    /**
	     * (abstract) Protected helper method to write subclass entity data to NBT.
	     */
	    @Override
	    public void func_70014_b(NBTTagCompound nbt)
	    {
	        super.func_70014_b(nbt);

	        // func_70037_a reads back "type" and "InfectedType"; "Skin" is written but not read in
	        // this class.
	        nbt.func_74768_a("type", this.getType());
	        nbt.func_74768_a("InfectedType", this.getInfectedType().ordinal());
	        Random random = new Random();
	    	int skins = 14;
	        // nextInt(14) yields 0 to 13, and a new Random is rolled on every write, so the saved
	        // Skin can differ from one save to the next.
	        int skinid = random.nextInt(skins);
	    	nbt.func_74768_a("Skin", skinid);
	    }
		public EnumInfectedType getInfectedType() {
			return infectedType;
		}
	
		public void setInfectedType(EnumInfectedType givenType) {
			this.infectedType = givenType;
		}
}
