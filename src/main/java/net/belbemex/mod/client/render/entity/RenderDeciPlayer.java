/*
 * Swaps the models of vanilla player renderers for per-player ModelDeciPlayer sets through
 * reflected fields, and draws the local player's own body in first-person view. Before each player
 * render, onRenderPlayerPre makes sure the player has a model triple and installs it. After the
 * world renders, renderPlayerFirstPerson draws the local player with a RenderDP. doAnim steps the
 * prone, crouch and equip angles stored in CommonPlayerData toward zero and restarts them when the
 * stance or held item changes.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

import net.belbemex.mod.client.model.entity.ModelDeciPlayer;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class RenderDeciPlayer {

	public class RenderDP extends RenderPlayer
    {
        /**
         * Sleeping players are turned by func_71051_bG and the func_77037_a angle. Other players
         * face their interpolated yaw, tip over while field_70725_aQ is positive, or are flipped
         * for two specific display names.
         */
        protected void func_77043_a(AbstractClientPlayer player, float p_77043_2_, float p_77043_3_, float partialTicks)
        {
            float yaw;

            if (player.func_70089_S() && player.func_70608_bn())
            {
                GL11.glRotatef(player.func_71051_bG(), 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(this.func_77037_a(player), 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
            }
            else
            {
                // Yaw interpolated from field_70126_B to field_70177_z by partialTicks, then turned
                // so 0 faces the model's front.
                yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
                GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);

                if (player.field_70725_aQ > 0)
                {
                    // At field_70725_aQ 10 with partialTicks 0, the input is 9 / 20 * 1.6 = 0.72
                    // before func_76129_c. The result is capped at 1, so the tilt never goes past
                    // the full func_77037_a angle.
                    float tipOver = (player.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F;
                    tipOver = MathHelper.func_76129_c(tipOver);

                    if (tipOver > 1.0F)
                    {
                        tipOver = 1.0F;
                    }

                    GL11.glRotatef(tipOver * this.func_77037_a(player), 0.0F, 0.0F, 1.0F);
                }
                else
                {
                    String s = EnumChatFormatting.func_110646_a(player.func_70005_c_());

                    if ((s.equals("Dinnerbone") || s.equals("Grumm")) && (!(player instanceof EntityPlayer) || !player.func_82238_cc()))
                    {
                        GL11.glTranslatef(0.0F, player.field_70131_O + 0.1F, 0.0F);
                        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                    }
                }
            }
        }
        /**
         * A name tag is drawn only when Minecraft.func_71382_s() holds, the entity is not the
         * render manager's field_78734_h, func_98034_c is false for the local player, and
         * field_70153_n is null.
         */
        protected boolean func_110813_b(EntityLivingBase entity)
        {
            return Minecraft.func_71382_s() && entity != this.field_76990_c.field_78734_h && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g) && entity.field_70153_n == null;
        }
		@Override
		protected void func_77029_c(AbstractClientPlayer player, float partialTicks)
		{
		  Item heldItem = null;
		  if(player.func_71124_b(0) != null)
		  {
			  heldItem = player.func_71124_b(0).func_77973_b();
		  }
		  // Skip the equipped item in first person while holding a gun
		  if (player == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && heldItem instanceof ItemGun) {
	            return;
	        }
		  super.func_77029_c(player, partialTicks);
		}
    }
	/**
	 * Per-player model sets in the order main, 1.0 scale, 0.5 scale. An entry goes once its player
	 * entity is no longer referenced elsewhere.
	 */
	public static WeakHashMap<EntityPlayer, ModelDeciPlayer[]> models = new WeakHashMap<EntityPlayer, ModelDeciPlayer[]>();
	/**
	 * Multiplying a radian angle by this gives degrees, so pi/2 becomes 90.
	 */
	protected float rotFix = 180F / 3.1415927F;
	/**
	 * The first-person renderer, shared by all instances; it is created on the first
	 * RenderWorldLastEvent and bound to RenderManager.field_78727_a.
	 */
	private static RenderPlayer rp;
	private boolean goBack = false;
	/**
	 * Read from mainRenderer2 right after each setModel call, so it holds the model of the player
	 * rendered last.
	 */
	public static ModelBiped armMod;
	
	public static ModelBiped prevMod;
	
	/**
	 * Reflected handles that setModel and removeModel write together. If the lookup in the
	 * constructor fails, they stay null and every later get or set throws NullPointerException.
	 */
	public Field mainRenderer;
	
	public Field mainRenderer2;
	
	public Field armorModel;
	
	public Field armorModel2;
	
	public boolean isObfuscated;
	

	
	public RenderDeciPlayer()
	{
        // The launch blackboard flag decides which of the two name sets is looked up. Unboxing it
        // requires the key to be present.
        this.isObfuscated = !(Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");
		try {
			if(isObfuscated)
			{
				mainRenderer = ReflectionHelper.findField(RendererLivingEntity.class, new String[]{"field_77045_g"});
				mainRenderer2 = ReflectionHelper.findField(RenderPlayer.class, new String[]{"field_77109_a"});
				armorModel = ReflectionHelper.findField(RenderPlayer.class, new String[]{"field_77108_b"});
				armorModel2 = ReflectionHelper.findField(RenderPlayer.class, new String[]{"field_77111_i"});
			}
			else
			{
				mainRenderer = ReflectionHelper.findField(RendererLivingEntity.class, new String[]{"mainModel"});
				mainRenderer2 = ReflectionHelper.findField(RenderPlayer.class, new String[]{"modelBipedMain"});
				armorModel = ReflectionHelper.findField(RenderPlayer.class, new String[]{"modelArmorChestplate"});
				armorModel2 = ReflectionHelper.findField(RenderPlayer.class, new String[]{"modelArmor"});
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	/**
	 * Each of the three angles decays toward zero by a fixed step per call. The new values are
	 * written back to CommonPlayerData at the end.
	 */
	public static void doAnim(EntityPlayer player)
	{
		float eq;
		float prone;
		float crouch;
		Item heldItem;
		CommonPlayerData data = CommonPlayerData.get(player);
		heldItem = null;
		prone = data.getProneRotation();
		crouch = data.getCrouchRotation();
		// Prone drops by 25 from above and rises by 20 from below, clamped at 0. So 90 goes 65,
		// 40, 15, 0, and -90 needs five calls to reach 0.
		if(prone > 0)
		{
			prone -= 25.0F;
			if(prone < 0)
			{
				prone = 0;
			}
		}
		if(prone < 0)
		{
			prone += 20F;
			if(prone > 0)
			{
				prone = 0;
			}
		}
		
		// Crouch uses steps of 23 down and 18 up: 70 goes 47, 24, 1, 0, and -70 goes -52, -34,
		// -16, 0.
		if(crouch > 0)
		{
			crouch -= 23F;
			if(crouch < 0)
			{
				crouch = 0;
			}
		}
		if(crouch < 0)
		{
			crouch += 18F;
			if(crouch > 0)
			{
				crouch = 0;
			}
		}
		
		// Entering stance 2 restarts prone at 90, and leaving it restarts prone at -90, overriding
		// the decay just applied. Stance 1 does the same for crouch with 70 and -70.
		if(data.getPrevStance() != data.getStance() && data.getStance() == 2 && data.getPrevStance() != 2)
		{
			prone = 90F;
		}
		if(data.getPrevStance() != data.getStance() && data.getStance() != 2 && data.getPrevStance() == 2)
		{
			prone = -90F;
		}
		
		if(data.getPrevStance() != data.getStance() && data.getStance() == 1 && data.getPrevStance() != 1)
		{
			crouch = 70F;
		}
		if(data.getPrevStance() != data.getStance() && data.getStance() != 1 && data.getPrevStance() == 1)
		{
			crouch = -70F;
		}
		
		
		
		eq = data.getEqRot();
		heldItem = null;
		if(player.func_71124_b(0) != null)
		{
			heldItem = player.func_71124_b(0).func_77973_b();
		}
		if(eq > 0)
		{
			eq -= 20F;
			if(eq < 0)
			{
				eq = 0;
			}
		}
		if(eq < 0)
		{
			eq += 20F;
			if(eq > 0)
			{
				eq = 0;
			}
		}
		// A held-item change is noticed only on a call where eq has already reached 0. prevItem is
		// overwritten on every call, so a switch made while eq is nonzero starts no new swing.
		if(eq == 0F)
		{
			if(data.getPrevItem() != heldItem)
			{
				if(heldItem instanceof ItemGun)
				{
					eq = 90F;
				}
				else
				{
					if(data.getPrevItem() instanceof ItemGun)
					{
						eq = -90F;
					}
					else
					{
						eq = 0F;
					}
				}
			}
			else
			{
				eq = 0F;
			}
		}
		
		data.setEqRot(eq);
		
		data.setPrevItem(heldItem);
		
		// prevStance is advanced here only for players other than the local client player.
		if(player != Minecraft.func_71410_x().field_71439_g)
		{
			data.setPrevStance(data.getStance());
		}
		
		data.setProneRot(prone);
		data.setCrouchRot(crouch);
	}
	
	@SubscribeEvent
    public void renderPlayerFirstPerson(RenderWorldLastEvent event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
    {
        if(rp == null)
        {
            rp = new RenderDP();
            rp.func_76976_a(RenderManager.field_78727_a);
        }
    	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	// field_70129_M is forced to 1.62 for the draw and restored at the end, whatever value the
    	// entity had.
    	float savedYOffset = player.field_70129_M;
    	player.field_70129_M = 1.62F;
    	if (rp != null)
    	{
    		if(player != null)
    		{
    			if(Minecraft.func_71410_x().field_71451_h == player && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
    			{
    				GL11.glPushMatrix();
    	    		Minecraft.func_71410_x().field_71460_t.func_78483_a(event.partialTicks);
    				Minecraft.func_71410_x().field_71460_t.func_78463_b(event.partialTicks);
    				RenderHelper.func_74518_a();
            		RenderHelper.func_74519_b();
            		int brightness = player.func_70070_b(event.partialTicks);
            		if(player.func_70027_ad())
            		{
            			brightness = 15728880;
            		}
            		// Brightness is split into its low and high 16-bit parts, so 131080 gives 8
            		// and 2. When func_70027_ad is true, a fixed value is used instead.
            		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, brightness % 65536, brightness / 65536);
            		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            		// The model receives this frame's partial ticks and is written back as the
            		// main model before func_76986_a draws the player at the origin.
            		if(rp.field_77109_a instanceof ModelDeciPlayer)
            		{
            			((ModelDeciPlayer)rp.field_77109_a).pt = event.partialTicks;
            			mainRenderer.set(rp, rp.field_77109_a);
            		}
            		rp.func_76986_a(player, 0.0D, 0.0D, 0.0D, 0.0625F, event.partialTicks);
            		Minecraft.func_71410_x().field_71460_t.func_78483_a(event.partialTicks);
    				Minecraft.func_71410_x().field_71460_t.func_78463_b(event.partialTicks);
    				RenderHelper.func_74518_a();
            		RenderHelper.func_74519_b();
    				GL11.glPopMatrix();
    			}
    		}
    	}
    	
    	if(rp == null)
    	{
    		goBack = true;
    		Minecraft.func_71410_x().field_71474_y.field_74320_O = 2;
    	}
    	else
    	{
    		if(goBack)
    		{
    			goBack = false;
    			Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
    		}
    	}
    	
    	player.field_70129_M  = savedYOffset;
    }
	
	@SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
    {
		Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = event.entityPlayer;
        RenderPlayer renderer = event.renderer;
        
        // prevMod is taken only while the renderer still holds a non-custom model, so it keeps the
        // last vanilla model seen.
        if(!hasCustomModel(renderer))
        {
        	prevMod = (ModelBiped) mainRenderer.get(renderer);
        }
        
        // When field_74319_N is set in first-person view, the local player's render is cancelled,
        // but models are still prepared below.
        if(player == Minecraft.func_71410_x().field_71439_g && mc.field_71474_y.field_74319_N && mc.field_71474_y.field_74320_O == 0)
		{
			event.setCanceled(true);
		}
        
        // A missing or zero-length entry gets a fresh main, 1.0-scale and 0.5-scale set; an
        // existing entry is reused on later frames.
        if(models.get(player) == null || !(models.get(player).length > 0))
        {
			models.put(player, new ModelDeciPlayer[] 
			{
					new ModelDeciPlayer(), new ModelDeciPlayer(1.0F), new ModelDeciPlayer(0.5F)
			});
        }
		setModel(player, renderer);
		armMod = (ModelBiped) mainRenderer2.get(renderer);
	}

	/**
	 * Index 0 goes into both main fields, and indices 1 and 2 go into the armor fields. This needs
	 * a models entry for the player and does nothing once hasCustomModel is true.
	 */
	public void setModel(EntityPlayer player, RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
	{
		if(!hasCustomModel(renderer))
		{
			mainRenderer.set(renderer, models.get(player)[0]);
			mainRenderer2.set(renderer, models.get(player)[0]);
			armorModel.set(renderer, models.get(player)[1]);
			armorModel2.set(renderer, models.get(player)[2]);
		}
	}
	
	@SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
    {
		EntityPlayer player = event.entityPlayer;
        RenderPlayer renderer = event.renderer;
	}
	
	/**
	 * Either main field holding a ModelDeciPlayer counts as already swapped.
	 */
	public boolean hasCustomModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
	{
		return mainRenderer.get(renderer) instanceof ModelDeciPlayer || mainRenderer2.get(renderer) instanceof ModelDeciPlayer;
	}
	
	/**
	 * Installs plain ModelBiped models at default, 1.0 and 0.5 scale. field_78112_f's rotation
	 * point is set to (-5, 2, 0) on all three, but its angles are zeroed only on the main model.
	 */
	public void removeModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException
	{
		ModelBiped playermodel = new ModelBiped();
    	ModelBiped model1 = new ModelBiped(1.0F);
    	ModelBiped model2 = new ModelBiped(0.5F);
    	
    	playermodel.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
    	model1.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
    	model2.field_78112_f.func_78793_a(-5.0F, 2.0F, 0.0F);
    	
    	playermodel.field_78112_f.field_78795_f = 0.0F;
    	playermodel.field_78112_f.field_78796_g = 0.0F;
    	playermodel.field_78112_f.field_78808_h = 0.0F;
    	
    	mainRenderer.set(renderer, playermodel);
		mainRenderer2.set(renderer, playermodel);
		armorModel.set(renderer, model1);
		armorModel2.set(renderer, model2);
	}

	/**
	 * The difference is wrapped into [-180, 180) so the turn takes the shorter way round. From 170
	 * to -170, the difference -340 becomes 20, and a fraction of 0.5 gives 180.
	 */
	private float interpolateRotation(float p_77034_1_, float p_77034_2_, float p_77034_3_)
    {
        float f3;

        for (f3 = p_77034_2_ - p_77034_1_; f3 < -180.0F; f3 += 360.0F)
        {
            ;
        }

        while (f3 >= 180.0F)
        {
            f3 -= 360.0F;
        }

        return p_77034_1_ + p_77034_3_ * f3;
    }
}
