/*
 * Draws gun items for a Forge item renderer in three views: held by an entity, held in first
 * person, and dropped as an entity. Each view draws the gun mesh plus its sight, barrel and grip
 * attachments, and the held views also draw a bullet model and muzzle flame. renderItem picks the
 * view. The first-person path stacks walk bob, idle sway, recoil and aiming offsets, then
 * doDefaultTransform, then renderGun and the two hand methods, which draw under an active
 * Animation when one is set. State shared across calls is the model, the bullet texture stem bTex,
 * the anim field and the smoke list: addSmoke appends to that list, updateSmoke moves and expires
 * entries, and renderGun draws them. Every GL11.glPushMatrix here has a matching glPopMatrix, and
 * changing one side shifts everything drawn after it.
 */
package net.belbemex.mod.client.render.item;

import java.util.ArrayList;
import java.util.Random;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.client_events.ClientEvents;
import net.belbemex.mod.client.model.BeardieModelRenderer;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.model.weapon.ModelFlame;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.weapon.ItemAttachment;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Forge calls handleRenderType and shouldUseRenderHelper to decide whether and how to use this
 * renderer, then calls renderItem to draw.
 */
public class RenderGun implements IItemRenderer
{
	
		/**
		 * Assigned to the instance doing the drawing each time a first-person render runs, so
		 * static code can reach the renderer most recently used in first person.
		 */
		public static RenderGun fpRG = null;
		public static int yawRotation = 0;

		public static int pitchRotation = 0;
		/**
		 * Besides the mesh, this model supplies the scale, the flame position, the hand positions
		 * and rotations, and the sighted offsets (sPosX/Y/Z) that the render methods read.
		 */
		public ModelBeardieBase model;
		/**
		 * When non-null and active, the first-person path moves the gun and one hand by its
		 * position and rotation. The hand methods read anim.hand and rotZ even when it is not
		 * active.
		 */
		public Animation anim = null;
		/**
		 * Loaded by the ItemGun constructor from the first ammo entry; it stays null when the gun
		 * has no ammo or the model-only constructor is used.
		 */
		public ModelBeardieBase bulletModel;
		/**
		 * Eleven smoke textures, indices 0 to 10, which matches the rand.nextInt(11) range
		 * addSmoke uses to pick a texture index.
		 */
		public ResourceLocation[] smoket = new ResourceLocation[11];
		/**
		 * Live smoke puffs: addSmoke appends them, updateSmoke drifts and removes them, and
		 * renderGun draws each one with its chosen texture.
		 */
		public ArrayList<BeardieModelRenderer> smokes = new ArrayList<BeardieModelRenderer>();
		Minecraft mc = Minecraft.func_71410_x();
		ModelFlame flame = new ModelFlame();
		/**
		 * Texture stem "modelType/resourceName" for the bullet, used by both held views; it is set
		 * only by the ItemGun constructor when ammo exists.
		 */
		String bTex;
	    /**
	     * rotFix is about 57.2958, so for example -145F / rotFix is about -2.531 radians.
	     */
	    float rotFix = (float)(180D / Math.PI);   //divider for degree->radian conversion
	    /**
	     * Drives the smoke texture pick, the smoke drift and the smoke lifetime.
	     */
	    Random rand = new Random();

		
		/**
		 * Uses a ready model only. bTex and bulletModel stay null, and no smoke texture locations
		 * are filled in, so every smoket entry stays null.
		 */
		public RenderGun(ModelBeardieBase baseModel)
		{
			model = baseModel;
					
		}
		
		
		/**
		 * Builds the gun model path from the gun type and resource name, then derives the bullet
		 * model and texture from the first ammo entry.
		 */
		public RenderGun(ItemGun gun){
			//Read gun model and bullet casing model
			
			model = ModelReader.readModel(new ResourceLocation("deci:models/guns/" + gun.gType.toString() + "/" + gun.resourceName + ".bmodel"));
			// Only ammo[0] is consulted. With an empty ammo array, bTex and bulletModel keep their
			// default null.
			if (gun.ammo.length > 0){
				String path ="";
				
				// A bullet-type ammo uses its own modelType and resourceName. Any other type takes
				// both from its cartridge, so the casing shown is the cartridge's.
				if (gun.ammo[0].type == AmmoType.bullet){
					path = gun.ammo[0].modelType;
					bTex = gun.ammo[0].modelType + "/" + gun.ammo[0].resourceName; 
				}
				else{
					path = gun.ammo[0].cartridge.modelType;
					bTex = gun.ammo[0].cartridge.modelType + "/" + gun.ammo[0].cartridge.resourceName; 

				}
				
				// The casing model path uses the model type alone, while bTex also appends the
				// resource name, so several ammo entries can share one mesh but have different
				// textures.
				bulletModel = ModelReader.readModel(new ResourceLocation("deci:models/bullets/casings/" + path + ".bmodel"));
				
			}
			// Fills smoke0.png through smoke10.png, one per array slot.
			for (int i = 0; i < smoket.length; i++)
				smoket[i] = new ResourceLocation("deci:textures/particle/smoke/smoke" + i + ".png");
		}
		
		/**
		 * Draws the sight, then the barrel attachment, then the grip, each with a texture path
		 * built from the attachment type and resource name. args[1] is cast to Entity and passed
		 * to every model render call. The sight and barrel each sit in their own push/pop so their
		 * per-gun offsets do not reach later draws. The grip is drawn in the caller's current
		 * matrix with no offset.
		 */
		public void renderAttachments(ItemGun gun, ItemStack item, Object... args){
			ItemAttachment scope = gun.getSight(item);
			ItemAttachment muzzle = gun.getBarrel(item);
			ItemAttachment underbarrel = gun.getGrip(item);
			if (scope != null){
				GL11.glPushMatrix();
				ModelBeardieBase scopeModel = scope.getModelForGun(gun);
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/attachments/" + scope.type.toString() + "/" + scope.resourceName + ".png"));

				
				// Applies the offset for this gun and scope pair; it stays inside the push, so it
				// undoes at the pop below.
				fixPositionsScope(item, scope);


				if (scopeModel != null){
					scopeModel.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
					//Render scope glass
					
					if (scope.scope){
						// Glass is drawn only for attachments flagged as scopes, and it is passed
						// -26.42f as its first float where the body render passes 0.
						scopeModel.renderScopeGlass((Entity)args[1], -26.42f, 0.0F, 0.0f, 0, 0, 0.0625f);					
					}
					
				}
				
				GL11.glPopMatrix();
			}
			
			if (muzzle != null){
				GL11.glPushMatrix();
				// The per-gun barrel offset is applied first, and the shared (0.65, -0.1, 0.015)
				// translate follows it, so both add for each gun.
				fixPositionsBarrel(item, muzzle);
				ModelBeardieBase muzzleModel = muzzle.getModelForGun(gun);
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/attachments/" + muzzle.type.toString() + "/" + muzzle.resourceName + ".png"));

				GL11.glTranslated(0.65, -0.1, 0.015);
				if (muzzleModel != null)
					muzzleModel.func_78088_a((Entity)args[1], 0.0f, 0.0f, 0.0f, 0, 0, 0.0625f);
				GL11.glPopMatrix();
			}
			
			if (underbarrel != null){
				ModelBeardieBase underbarrelModel = underbarrel.getModelForGun(gun);
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/attachments/" + underbarrel.type.toString() + "/" + underbarrel.resourceName + ".png"));

				underbarrelModel.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
			}
		}
		
		/**
		 * Claims every render type except INVENTORY, so inventory icons keep the default item
		 * rendering.
		 */
		@Override
		public boolean handleRenderType(ItemStack item, ItemRenderType type)
		{
			return type != ItemRenderType.INVENTORY;
				}



		/**
		 * Returning false for every helper means Forge applies none of its own transforms, and all
		 * placement comes from the GL calls in renderItem.
		 */
		@Override
		public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
				ItemRendererHelper helper)
		{
			return false;
		}



		/**
		 * Turns on normal rescaling and alpha blending, then branches on EQUIPPED,
		 * EQUIPPED_FIRST_PERSON or ENTITY. At the end it turns blending off and sets the colour
		 * back to opaque white. GL_NORMALIZE is switched on but not off here.
		 */
		@Override
		public void renderItem(ItemRenderType type, ItemStack item, Object... args)
		{
			// Enable transparency
        	GL11.glEnable(GL11.GL_NORMALIZE);
        	
        	GL11.glEnable(GL11.GL_BLEND);
        	// Standard alpha blending: each output pixel is source × alpha + destination × (1 −
        	// alpha). A texel with alpha 0.25 therefore keeps 75% of what was already drawn behind
        	// it.
        	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            
            // Third-person view. The base pose rolls the gun 30° about Z, flips it 180° about X
            // and nudges it, and then three guns get an extra shift.
            if (type == ItemRenderType.EQUIPPED){
    	    	//We should check whether this is ItemGun
    	    	ItemGun gun = (ItemGun)item.func_77973_b();
    	    	
    	    	//TODO Optimize this feature stuff
    	    	GL11.glPushMatrix();
    	    	GL11.glRotatef(30F, 0, 0, 1F);
    	    	GL11.glRotatef(180, 1F, 0, 0);
    	    	GL11.glTranslatef(-0.08f, -0.04f, 0f);
    	    	
    	    	//HB Fixes
    	    	if (gun == ItemManager.itemHoneyBadger)
    	    		GL11.glTranslated(-0.2, 0.06, 0);

    	    	//MK48 fixes
    	    	if (gun == ItemManager.itemMK48)
    	    		GL11.glTranslated(-0.2, 0.06, 0);

    	    	
    	    	//Deagle fixes
    	    	if (gun == ItemManager.itemDeagle)
    	    		GL11.glTranslated(-0.1, 0.09, 0);

    	    	//Render the bullet and muzzle flash when held by a player
        	    	
    	    	if (args[1] instanceof EntityPlayer){
        	    	// The bullet and flame are drawn only when the holder is a player, because
        	    	// they need that player's CommonPlayerData. The push keeps their translate and
        	    	// Z mirror away from the gun mesh.
        	    	GL11.glPushMatrix();
        			GL11.glTranslatef(0.7f, 0.26f, -0.025f);
    	        	 GL11.glScalef(1.0f, 1.0f, -1.0f);
    	        	EntityPlayer player = (EntityPlayer)args[1];
    	        	CommonPlayerData data = CommonPlayerData.get(player);
    	        	// Draws the bullet model with the bTex texture at the flame's push-local
    	        	// origin.
    	        	mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/bullets/" + bTex + ".png"));
    	        	model.renderBullet();
    	        	
    	        	// Flame position comes from the model, and the player's data and the stack go
    	        	// to flame.render.
    	        	flame.render(gun, data, item, model.flamePosX, model.flamePosY, model.flamePosZ);

        	    	GL11.glPopMatrix();
    	    	}

    	    	
    	    	// The Y part of the translate is multiplied by size, so a model with scale 0.5
    	    	// moves up by 0.13 instead of 0.26.
    	    	float size = model.scale;
    	    	GL11.glTranslatef(0.7f, 0.26f * size, -0.025f);
	        	// The three scales multiply to (size, size, −size). Z is negated three times, so
	        	// the net effect is a single mirror on Z; for size 1 only the mirror is left.
	        	GL11.glScalef(1.0f, 1.0f, -1.0f);
	        	GL11.glScalef(size, size, -size);
	        	GL11.glScalef(1.0f, 1.0f, -1.0f);

	        	// Its matching pop follows the overlays. The texture push below pops right after the model.
	        	GL11.glPushMatrix();
	        	// Two small −5° tilts, about Y and then Z, followed by a 0.03 lift, applied to
	        	// everything drawn until the matching pop.
	        	GL11.glRotated(-5, 0, 1, 0);
	        	GL11.glRotated(-5, 0, 0, 1);

	        	GL11.glTranslated(0, 0.03, 0.0);


	        	//Render the gun mesh

	    		//Fix positions of specific guns
	    		fixPositionsThirdPerson(gun);
	    		
	        	// Attachments are drawn before the gun mesh, under the same matrix, so per-gun
	        	// third-person fixes apply to them as well.
	        	renderAttachments(gun, item, args);
	        	
	        	GL11.glPushMatrix();
	        	mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/guns/" + gun.gType.toString() + "/" + gun.resourceName + "/" + gun.resourceName + ".png"));
	        	
	        	// The gun mesh is drawn with its own texture bound just above; the push and pop
	        	// around it contain no transforms.
	        	model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
	        	GL11.glPopMatrix();        	

	        	// When the stack reports mud (amount > 0) and the client option field_74347_j is
	        	// true, the mesh and attachments are drawn a second time with mud<amount>.png, for
	        	// example mud2.png at amount 2. Culling is off during this pass so back faces
	        	// show.
	        	if (gun.getMudAmount(item) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j == true){
	            	GL11.glDisable(GL11.GL_CULL_FACE);
	        		mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/mud/mud" + gun.getMudAmount(item) + ".png"));
					model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
					renderAttachments(gun, item, args);
	    	    	GL11.glEnable(GL11.GL_CULL_FACE);

				}
	        	// The blood pass works like the mud pass and comes after it, so a gun with both
	        	// gets two extra layers, with blood on top.
	        	if (gun.getBloodAmount(item) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j == true){
	            	GL11.glDisable(GL11.GL_CULL_FACE);
	        		mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/blood/blood" + gun.getBloodAmount(item) + ".png"));
					model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
					renderAttachments(gun, item, args);
	    	    	GL11.glEnable(GL11.GL_CULL_FACE);

				}
	        	
	    	    // Closes the push before the -5 degree rotations.
	    	    GL11.glPopMatrix();
	        	
	    	    	
	    	    // Pops the push made at the start of the EQUIPPED branch, removing the base pose
	    	    // and the per-gun shifts.
	    	    GL11.glPopMatrix();    	    	
    	    }
            else if (type == ItemRenderType.EQUIPPED_FIRST_PERSON){
            	// Records this renderer as the current first-person one before any early return
            	// below.
            	fpRG = this;
            	float partialTickTime = ClientEvents.renderTickTime;
            	EntityPlayer mcPlayer = mc.field_71439_g;
            	// distanceWalked is the walked distance now and prevDistanceWalked the one before this
            	// tick, so swingProgress below follows the walk between ticks by partialTickTime.
            	float distanceWalked = mcPlayer.field_70140_Q;
            	float prevDistanceWalked = mcPlayer.field_70141_P;
            	// The same local player as mcPlayer; its CommonPlayerData decides the sighting,
            	// recoil and gesture states used below.
            	EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
    	    	CommonPlayerData data = CommonPlayerData.get(player);
            	
            	// getSighted() of 0 means not aiming, and only then is idle sway added. While
            	// aiming, an SVD returns here, before any push, and nothing is drawn in first
            	// person.
            	if (data.getSighted() == 0){
            		//Idle sway
            		float moveReal = ClientVariables.swing;
            		
                   	// Two slow sine waves over ClientVariables.swing with amplitude 20; divided by
                   	// 500 they shift by at most 0.04. For example swing ≈ 314.16 gives sin(1.5708)
                   	// = 1, so p2 = 20 and Y moves 0.04.
                   	float p2 = (float) (Math.sin(moveReal / 200) * 20);
                   	float p4 = (float) (Math.sin(moveReal / 800) * 20);
                   	
               		GL11.glTranslatef(0F, p2 / 500, 0f);
               		GL11.glTranslatef(0f, 0F, p4 / 500);
            		
            	}
            	else{
            		if (item != null){
            			if (item.func_77973_b() == ItemManager.itemSVD)
            				return;
            		}
            	}

            	// With p = −1 the formula becomes −(distanceWalked + (distanceWalked −
            	// prevDistanceWalked) × partialTickTime). For example 10, 9.5 and 0.5 give −10.25.
            	float p = -1;
                float swingProgress = -(distanceWalked + p * (prevDistanceWalked - distanceWalked) * partialTickTime);
                // cameraYaw is interpolated between the previous and current values by partialTickTime.
                float cameraYaw = mcPlayer.field_71107_bF + (mcPlayer.field_71109_bG - mcPlayer.field_71107_bF) * partialTickTime;
                // Interpolated like cameraYaw. It is halved below into a pitch angle, so a value
                // of 4 tilts the view down by 2°.
                float prevCamera = mcPlayer.field_70727_aS + (mcPlayer.field_70726_aT - mcPlayer.field_70727_aS) * partialTickTime;
                // The hand bob follows sin and cos of swingProgress × π, scaled by cameraYaw.
                GL11.glTranslatef((MathHelper.func_76126_a(swingProgress * 3.1415927f) * cameraYaw * 0.5f) / 2.0f, -Math.abs((MathHelper.func_76134_b(swingProgress * 3.1415927f) * cameraYaw)) / 2.0f, (MathHelper.func_76126_a(swingProgress * 3.1415927f) * cameraYaw * 0.5f) / 2.0f);
                // Roll in degrees equals sin(π × swingProgress) × cameraYaw × 3, and it goes to
                // zero whenever the walk phase is a whole number.
                GL11.glRotatef(MathHelper.func_76126_a(swingProgress * 3.1415927f) * cameraYaw * 3f, 0.0f, 0.0f, 1.0f);
                // Pitch from a cosine shifted by 0.2 rad. Math.abs keeps it at or above zero, so
                // this bob only tilts one way.
                float proj = (MathHelper.func_76134_b(swingProgress * 3.1415927f - 0.2f) * cameraYaw) * 5f;
    	        proj = Math.abs(proj);
                GL11.glRotatef(proj, 1f, 0, 0);
          	
                GL11.glRotatef(prevCamera  / 2f, 1f, 0, 0);

            	// All first-person transforms from here down, including recoil, sway and the
            	// default pose, are removed by the pop at the end of this branch.
            	GL11.glPushMatrix();
            	// ClientEvents.offGunY is divided by 1.5 only when not aiming, then doubled. For
            	// example 0.3 becomes 0.4 unaimed and 0.6 aimed, and offGun is simply doubled.
            	GL11.glTranslatef(0, ClientEvents.offGunY / (data.getSighted() == 0 ? 1.5f : 1) * 2, ClientEvents.offGun * 2);
        		// Aiming halves the recoil kick, using divisors 40 and 80 instead of 20 and 60.
        		// For a recoil of 6 the gun moves (−0.15, −0.075) aimed or (−0.3, −0.1) unaimed,
        		// with the getSRecoil() value driving Z the same way.
        		if (data.getSighted() == 1)
        			GL11.glTranslatef(-data.getRecoil() / 40f, -data.getRecoil() / 80f, data.getSRecoil() / 40f);  
        		else
        			GL11.glTranslatef(-data.getRecoil() / 20f, -data.getRecoil() / 60f, data.getSRecoil() / 20f); 
        		
        		// The recoil roll is recoil/1.5 degrees when aimed and the full recoil otherwise,
        		// so 6 gives 4° or 6°.
        		if (data.getSighted() == 1){
        			GL11.glRotatef(data.getRecoil() / 1.5f, 0, 0, 1f);            		
        		}
        		else{
        			GL11.glRotatef(data.getRecoil() / 1.0f, 0, 0, 1f);            		
	    			
        		}
            	
            	//Enable depth mask and textures
            	GL11.glDepthMask(true);
            	// Texturing, culling and lighting are switched on here so the gun and hands render
            	// lit and single-sided, whatever state the caller left.
            	GL11.glEnable(GL11.GL_TEXTURE_2D);
            	GL11.glEnable(GL11.GL_CULL_FACE);
            	GL11.glEnable(GL11.GL_LIGHTING);
            	GL11.glRotated(0, 0, 0F, 1F);
            	
            	//Fix positions for specific guns
            	if (item != null)
            		if (item.func_77973_b() instanceof ItemGun){
                		// Applies the first-person offset only when the stack really holds an
                		// ItemGun.
                		fixPositionsFirstPerson((ItemGun)item.func_77973_b());
            		}

            	// Hand sway is sin(swing / 3) × 0.5 scaled by ItemGun.antiRecoil. With antiRecoil
            	// 1 and p2 0.5 the offset is (0.04, 0.025, 0.04) unaimed or 0.01 on each axis
            	// aimed.
            	float move = ClientVariables.swing;
            	//Moving hand
            	float p2 = (float) Math.sin(move / 3) * 0.5f;
            	if (data.getSighted() == 0)
               	GL11.glTranslatef(p2 * ItemGun.antiRecoil * 0.08f, p2 * ItemGun.antiRecoil * 0.05f, p2 * ItemGun.antiRecoil * 0.08f);
            	else
               	GL11.glTranslatef(p2 * ItemGun.antiRecoil * 0.02f, p2 * ItemGun.antiRecoil * 0.02f, p2 * ItemGun.antiRecoil * 0.02f);
               	
               	// Roll of 4 × antiRecoil degrees, applied whether aiming or not.
               	GL11.glRotatef(4 * ItemGun.antiRecoil, 0, 0, 1);
               	
               	//This will position gun in player hands
           	 doDefaultTransform(data);

	         	// With an active animation, the gun and one hand go under the anim's translate and
	         	// its X, −Y, −Z rotations. The other hand is drawn in a separate push without
	         	// them. hand 0 animates the right hand and leaves the left static; any other value
	         	// animates the left and leaves the right static. The left hand is drawn only when
	         	// getGesture() is 0.
	         	if (anim != null && anim.active){
	            		GL11.glPushMatrix();
			            GL11.glTranslatef(anim.posX, anim.posY, anim.posZ);       // Move around
			            GL11.glRotatef(anim.rotX, 1.0F, 0F, 0F);     // Rotate around axises

			            GL11.glRotatef(-anim.rotY, 0.0F, 1.0F, 0.0F); 
			            GL11.glRotatef(-anim.rotZ, 0.0F, 0F, 1.0F);               // Rotate

			            if (anim.hand == 0){
			            	renderRightHand(player, args);
			            }
				         else
			            	if (data.getGesture() == 0)
			            		renderLeftHand(player, item, args);
		            	renderGun(player, item, args);

		            GL11.glPopMatrix();
		            
		            //Left\right hand animation and positions
		            GL11.glPushMatrix();

		            if (anim.hand == 1){
		            	renderRightHand(player, args);

		            }
		            else if (data.getGesture() == 0)
		            	renderLeftHand(player, item, args);
		            
		            GL11.glPopMatrix();
	            }
	         	else{
            	// Without animation the gun, then the left hand (gesture 0 only), then the right
            	// hand are drawn in the shared default pose.
            	renderGun(player, item, args);
            	if (data.getGesture() == 0)
            		renderLeftHand(player, item, args);
    	    	renderRightHand(player, args);
	         	}
            	
            // Closes the push before the sighted offsets.
            GL11.glPopMatrix();
            }
            else if (type == ItemRenderType.ENTITY){
            	
    	    	//We should check whether this is ItemGun
    	    	ItemGun gun = (ItemGun)item.func_77973_b();
            	// These per-gun offsets are applied before the push below, so its pop does
            	// not undo them.
            	if (gun == ItemManager.itemKMS72)
            		GL11.glTranslated(0, 0.06, 0);

            	// The ACR only lifts by 0.2, while the AA12 and the UMP45 are first scaled to 1.3
            	// and then lifted. The scale is applied first, so their 0.2 lift is scaled too.
            	if (gun == ItemManager.itemACR)
            		GL11.glTranslated(0, 0.2, 0);
            	if (gun == ItemManager.itemAA12){
            		GL11.glScaled(1.3, 1.3, 1.3);
            		GL11.glTranslated(0, 0.2, 0);
            	}

            	if (gun == ItemManager.itemUMP45){
            		GL11.glScaled(1.3, 1.3, 1.3);
            		GL11.glTranslated(0, 0.2, 0);
            	}

              	// The dropped-item pose is 1.4× scale, a 90° turn about X to lay the gun flat and
              	// a −20° turn about Z. It is undone at the pop below.
              	GL11.glPushMatrix();
              	GL11.glScalef(1.4F, 1.4f, 1.4F);
            	GL11.glRotated(90, 1, 0f, 0);
              	GL11.glRotated(-20, 0, 0, 1);
            	GL11.glTranslated(-0.2, 0.2, 0.15);
            	mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/guns/" + gun.gType.toString() + "/" + gun.resourceName + "/" + gun.resourceName + ".png"));

        	    // The ENTITY view draws only the mesh and attachments, with no bullet, flame,
        	    // smoke or mud and blood layers.
        	    model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
        	    renderAttachments(gun, item, args);

        	    
        	    GL11.glPopMatrix();
            }

        	// Blending is turned off and the colour reset to white so later rendering is neither
        	// blended nor tinted by what was drawn here.
        	GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1, 1, 1, 1);

		}
		
		/**
		 * Draws the first-person gun in two stages under an outer push. First, at 2.2× scale, the
		 * bullet, the smoke puffs and the flame are drawn and popped. Then, at 2.2 × model.scale,
		 * the mesh, the attachments and the optional mud and blood layers are drawn. With a model
		 * scale of 0.5 the mesh ends up at 1.1×, while the bullet stays at 2.2×.
		 */
		public void renderGun(EntityPlayer player, ItemStack item, Object... args){
			CommonPlayerData data = CommonPlayerData.get(player);
			ItemGun gun = (ItemGun)item.func_77973_b();
			
    	    // The outer push is closed by the final pop.
    	    GL11.glPushMatrix();
        	GL11.glPushMatrix();
        	GL11.glScalef(2.2F, 2.2F, 2.2F);
        	mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/bullets/" + bTex + ".png"));
        	model.renderBullet();
        	for (int i = 0; i < smokes.size(); i++){
        		BeardieModelRenderer smoke = smokes.get(i);
     	    	// The discriminator set in addSmoke is always 0 to 10, so it indexes directly into
     	    	// the eleven smoke textures.
     	    	mc.field_71446_o.func_110577_a(smoket[smoke.discriminator]);
     	    	smoke.func_78785_a(0.0625f);
        	}
        	
        	// The flame sits in the first stage, so it gets only the 2.2 scale and not
        	// model.scale.
        	flame.render(gun, data, item, model.flamePosX, model.flamePosY, model.flamePosZ);
        	GL11.glPopMatrix();

    	    mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/guns/" + gun.gType.toString() + "/" + gun.resourceName + "/" + gun.resourceName + ".png"));
    	    float size = model.scale;
            GL11.glPushMatrix();
    		GL11.glScalef(2.2f, 2.2f, 2.2f);

            GL11.glScalef(size, size, size);
        	model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
        	
        	// Attachments inherit the combined 2.2 × size scale along with the mesh.
        	renderAttachments(gun, item, args);

        	// The same mud and blood layering as the third-person view, drawn under this method's
        	// scale.
        	if (gun.getMudAmount(item) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j == true){
            	GL11.glDisable(GL11.GL_CULL_FACE);
        		mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/mud/mud" + gun.getMudAmount(item) + ".png"));
				model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
				renderAttachments(gun, item, args);
    	    	GL11.glEnable(GL11.GL_CULL_FACE);

			}
        	if (gun.getBloodAmount(item) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j == true){
            	GL11.glDisable(GL11.GL_CULL_FACE);
        		mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/blood/blood" + gun.getBloodAmount(item) + ".png"));
				model.func_78088_a((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
				renderAttachments(gun, item, args);
    	    	GL11.glEnable(GL11.GL_CULL_FACE);

			}
        	
        	GL11.glPopMatrix();
            
            GL11.glPopMatrix();
		}
		
		/**
		 * Binds a skin texture found from mc.field_71439_g's name, so the hand shows the local
		 * player's skin whatever player is passed in. It then sets the left arm's position and
		 * rotation and draws it inside its own push.
		 */
		public void renderLeftHand(EntityPlayer player, ItemStack item, Object... args){
			ResourceLocation rl = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
            AbstractClientPlayer.func_110304_a(rl, mc.field_71439_g.func_70005_c_());

			Minecraft.func_71410_x().field_71446_o.func_110577_a(rl);

            GL11.glPushMatrix();
            // Lowers the hand by anim.rotZ / 100 whenever anim.hand is 0, even if the animation is
            // not active; a rotZ of 20 lowers it by 0.2.
            if (anim != null)
            	if (anim.hand == 0)
            		GL11.glTranslatef(0, -anim.rotZ / 100f, 0);

            // The left-hand position is multiplied by 2.3, and the right-hand position in renderRightHand by
            // 2.
            float x = model.lhPosX * 2.3f;
            float y = model.lhPosY * 2.3f;
            float z = model.lhPosZ * 2.3f;

            // Arm setup runs only if the model has a left arm part; renderLeftHand is still called
            // on the model either way.
            if(model.bipedLeftArm != null){
            	// Clears last frame's rotation so the assignments and += steps below start from a
            	// known state.
            	model.bipedLeftArm.resetRot();
            	final ItemGun gun = (ItemGun)item.func_77973_b();
            	gun.getGrip(item);
		    	
		    	
		    	if (anim != null)
	            	if (anim.active && anim.hand == 0){
		            	// An active hand-0 animation adds its offhand position to the scaled model
		            	// position. Its angles are added in degrees to the base pose before
		            	// conversion: for offHandRotX = 10 the X angle is (10 − 27) / 57.2958 ≈
		            	// −0.297 rad. The Y angle has its sign flipped and the Z angle is negated
		            	// after adding 145.
		            	model.bipedLeftArm.field_78800_c = anim.offHandPosX + x;
		            	model.bipedLeftArm.field_78797_d = anim.offHandPosY + y;

	            		model.bipedLeftArm.field_78798_e = anim.offHandPosZ + z;

		            	model.bipedLeftArm.field_78795_f = (anim.offHandRotX - 27F) / rotFix;
		            	model.bipedLeftArm.field_78796_g = (-anim.offHandRotY + 20F) / rotFix;
		            	model.bipedLeftArm.field_78808_h = -(anim.offHandRotZ + 145F) / rotFix;
	            	}
	            	else{
		            	model.bipedLeftArm.field_78800_c = x;
		            	model.bipedLeftArm.field_78797_d = y;

	            		model.bipedLeftArm.field_78798_e = z;

	            		
		            	// The rest pose is −27°, 20° and −145° on X, Y and Z, converted to
		            	// radians.
		            	model.bipedLeftArm.field_78795_f = -27F / rotFix;
		            	model.bipedLeftArm.field_78796_g = 20F / rotFix;
		            	model.bipedLeftArm.field_78808_h = -145F / rotFix;
	            		
	            	}
		    	else{
	            	model.bipedLeftArm.field_78800_c = x;
	            	model.bipedLeftArm.field_78797_d = y;

            		model.bipedLeftArm.field_78798_e = z;

            		
	            	model.bipedLeftArm.field_78795_f = -27F / rotFix;
	            	model.bipedLeftArm.field_78796_g = 20F / rotFix;
	            	model.bipedLeftArm.field_78808_h = -145F / rotFix;
		    	}
	            	
                // The model's own left-hand rotation offsets, in degrees, are added on top of
                // whichever pose was chosen.
                model.bipedLeftArm.field_78795_f += model.lhRotX / rotFix;
                model.bipedLeftArm.field_78796_g += model.lhRotY / rotFix;
                model.bipedLeftArm.field_78808_h += model.lhRotZ / rotFix;
            	
            }

            // Drawn inside the push, so the hand's Y shift does not reach later draws.
            model.renderLeftHand((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
            GL11.glPopMatrix();
		}
		
		/**
		 * The right-hand twin of renderLeftHand. It uses the same local-player skin, a position
		 * scale of 2 instead of 2.3, and a simpler rest pose.
		 */
		public void renderRightHand(EntityPlayer player, Object... args){
			ResourceLocation rl = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
            AbstractClientPlayer.func_110304_a(rl, mc.field_71439_g.func_70005_c_());

			Minecraft.func_71410_x().field_71446_o.func_110577_a(rl);

            GL11.glPushMatrix();
            
            // A right-hand animation (anim.hand 1) lowers the hand by rotZ / 100, with or without
            // anim.active.
            if (anim != null)
            	if (anim.hand == 1)
            		GL11.glTranslatef(0, -anim.rotZ / 100f, 0);

            // The model's right-hand position is doubled; for example rhPosX = 0.5 puts the arm at
            // 1.0.
            float x = model.rhPosX * 2f;
            float y = model.rhPosY * 2f;
            float z = model.rhPosZ * 2f;

            if(model.bipedRightArm != null){
            	model.bipedRightArm.resetRot();
		    	if (anim != null)
	            	if (anim.active && anim.hand == 1){
		            	model.bipedRightArm.field_78800_c = anim.offHandPosX + x;
		            	model.bipedRightArm.field_78797_d = anim.offHandPosY + y;

	            		model.bipedRightArm.field_78798_e = anim.offHandPosZ + z;

		            	// An animated right hand takes the anim's X and Y angles as they are, and
		            	// its Z roll becomes −(offHandRotZ + 90°). An offHandRotZ of 0 gives −90°,
		            	// about −1.571 rad.
		            	model.bipedRightArm.field_78795_f = (anim.offHandRotX) / rotFix;
		            	model.bipedRightArm.field_78796_g = (anim.offHandRotY) / rotFix;
		            	model.bipedRightArm.field_78808_h = -(anim.offHandRotZ + 90F) / rotFix;
	            	}
	            	else{
		            	model.bipedRightArm.field_78800_c = x;
		            	model.bipedRightArm.field_78797_d = y;

	            		model.bipedRightArm.field_78798_e = z;
		            	// Without animation only the −90° roll is set, and X and Y keep what
		            	// resetRot left before the model offsets are added below.
		            	model.bipedRightArm.field_78808_h = -90F / rotFix;
	            	}
		    	else{
		            	model.bipedRightArm.field_78800_c = x;
		            	model.bipedRightArm.field_78797_d = y;

	            		model.bipedRightArm.field_78798_e = z;
		            	model.bipedRightArm.field_78808_h = -90F / rotFix;
		    	}
                model.bipedRightArm.field_78795_f += model.rhRotX / rotFix;
                model.bipedRightArm.field_78796_g += model.rhRotY / rotFix;
                model.bipedRightArm.field_78808_h += model.rhRotZ / rotFix;
            }

            // Drawn inside the push, so the rotZ-based lowering stays local to this hand.
            model.renderHand((Entity)args[1], 0.0F, 0.0f, 0.0F, 0, 0, 0.0625f);
            GL11.glPopMatrix();
		}
		/**
		 * Each puff is a flat 0.001 × 0.5 × 0.5 box placed at the model's flame position, 0.25
		 * back on Z. A texture size of 1.0 lets the chosen smoke image cover the face.
		 */
		public void addSmoke(){
			BeardieModelRenderer smoke = new BeardieModelRenderer(model);
			smoke.addBox(0, 0, 0, 0.001f, 0.5f, 0.5f);
			smoke.textureSizeX = 1.0f;
			smoke.textureSizeY = 1.0f;
			smoke.func_78793_a(model.flamePosX, model.flamePosY, model.flamePosZ - 0.25f);
			// nextInt(11) returns 0 to 10, exactly the index range of smoket.
			smoke.discriminator = rand.nextInt(11);
			smokes.add(smoke);
		}
		
		/**
		 * Each call moves every puff along Y by 0.1 to 0.2 and jitters Z by up to ±0.075, then
		 * ages it.
		 */
		public void updateSmoke(){
			for (int i = 0; i < smokes.size(); i++){
				BeardieModelRenderer smoke = smokes.get(i);
				smoke.field_78797_d -= 0.1f + 0.1f * rand.nextFloat();

				smoke.field_78798_e -= 0.075f * rand.nextFloat() * ((rand.nextInt(2) == 0) ? -1 : 1);

				// The age counter is compared before it is incremented, against a new random limit
				// of 50 to 54 on each call, so a puff lives for about 50 to 54 calls. The i--
				// after a removal keeps the next element, which has shifted into slot i, from
				// being skipped.
				if (smoke.discriminator2++ >= 50 + rand.nextInt(5)){
					smokes.remove(i);
					i--;
				}
				
			}
		}

		/**
		 * The base first-person pose: 25° roll about Z, a 180° flip about X and 5° about Y, then a
		 * translate that depends on aiming.
		 */
		public void doDefaultTransform(CommonPlayerData data){	

            GL11.glRotatef(25, 0, 0, 1f);
            GL11.glRotatef(180, 1f, 0, 0);
            GL11.glRotatef(5, 0, 1f, 0f);

        	if (data.getSighted() == 1){
        		
        	}
            
            // Aimed, the offset is (−0.05 + sPosX, 0.07 + sPosY, 1.01 + sPosZ), which with zero
            // model offsets is (−0.05, 0.07, 1.01). Unaimed it is a fixed (1.15, 0.4, 0).
            GL11.glTranslatef(0.35f + (data.getSighted() == 1 ? -0.4f + model.sPosX : 0.8f), data.getSighted() == 1 ? 0.07f + model.sPosY : 0.4f, data.getSighted() == 1 ? 1.01f + model.sPosZ : 0);


		}

		
		//TODO different type of fixes depending on render view
		public void fixPositionsFirstPerson(ItemGun gun){
			// An else-if chain keyed on the gun's identity, so at most one gun's offset applies
			// and unlisted guns get none. The ACR, AA12 and Makarov also get a roll of at most one
			// degree before their shift. It runs after the recoil and sighting offsets and before
			// the hand sway and doDefaultTransform.
			if (gun == ItemManager.itemACR){
				GL11.glRotated(-1, 0, 0, 1.0);
				
    	    	GL11.glTranslated(0, -0.135, -0.004);
    	    	
			}
  	    	else if (gun == ItemManager.itemHoneyBadger)
    	    	GL11.glTranslated(0, 0.145, -0.021);
  	    	else if (gun == ItemManager.itemUMP45)
    	    	GL11.glTranslated(0, -0.14, -0.005);
  	    	else if (gun == ItemManager.itemMK48)
    	    	GL11.glTranslated(0, 0.145, -0.021);
  	    	else if (gun == ItemManager.itemPKP)
		    	GL11.glTranslated(0, 0.145, -0.021);
  	    	else if (gun == ItemManager.itemAA12){
		    	GL11.glRotated(1, 0, 0, 1.0);

		    	GL11.glTranslated(0, -0.09, -0.004);
    		}
    	    else if (gun == ItemManager.itemAPS){
    	    	GL11.glTranslated(0, 0, 0.002);
    	    	
    	    }
    	    else if (gun == ItemManager.itemMakarov){
    	    	GL11.glRotated(-0.5, 0.0, 0.0, 1.0);
    	    	GL11.glTranslated(0, 0.01, 0.009);
    	    	
    	    }
    	    else if (gun == ItemManager.itemM1Garand){
    	    	GL11.glTranslated(0, 0.145, -0.021);
    	    	
    	    }
    	    else if (gun == ItemManager.itemSpas12){
    	    	GL11.glTranslated(0, 0.145, -0.021);
    	    	
    	    }
    	    else if (gun == ItemManager.itemUzi){
    	    	GL11.glTranslated(0, 0.145, -0.014);
    	    	
    	    }
    	    else if (gun == ItemManager.itemDeagle){
       	    	GL11.glTranslated(0, 0.14, -0.024);
        	    	
    	    }
    	    else if (gun == ItemManager.itemL115A3){
    	    	GL11.glTranslated(0, 0.145, -0.021);
    		
    	    }
    	    else if (gun == ItemManager.itemSV98){
    	    	GL11.glTranslated(0, 0.145, -0.015);
    	    	
    	    }
    	    else if (gun == ItemManager.itemCZ52){
    	    	GL11.glTranslated(0, 0.140, -0.024);
    		
    	    }
    	    else if (gun == ItemManager.itemVZ24){
    	    	GL11.glTranslated(0, 0.140, -0.024);
    	    	
    	    }
    	    else if (gun == ItemManager.itemVZ52){
    	    	GL11.glTranslated(0, 0.140, -0.024);
    		
    	    }
    	    else if (gun == ItemManager.itemDBarrel){
    	    	GL11.glTranslated(0, 0.130, -0.008);
    	    	
    	    }
    	    else if (gun == ItemManager.itemDBarrelS){
    	    	GL11.glTranslated(0, 0.130, -0.008);
    	    	
    	    }
    	    else if (gun == ItemManager.itemM14){
    	    	GL11.glTranslated(0, 0.140, -0.022);
    	    	
    	    }


		
		}

		/**
		 * An else-if chain like the first-person one, applied inside the third-person push after
		 * the −5° tilts. Most entries shift the gun, but the AA12 is scaled to 1.2 instead of
		 * moved.
		 */
		public void fixPositionsThirdPerson(ItemGun gun)
		{
			if (gun == ItemManager.itemHoneyBadger)
				GL11.glTranslated(0.1, -0.15, 0);

			else if (gun == ItemManager.itemUMP45)
				GL11.glTranslated(-0.15, 0.07, 0);

			else if (gun == ItemManager.itemM60)
				GL11.glTranslated(-0.15, -0.07, 0);

			
			else if (gun == ItemManager.itemM240)
				GL11.glTranslated(-0.15, -0.03, 0);

			else if (gun == ItemManager.itemMK48){
				
				GL11.glTranslated(0.15, -0.14, -0.1);
				
			}

			else if (gun == ItemManager.itemPKP){
				GL11.glTranslated(0.15, -0.11, -0.1);
			}

			else if (gun == ItemManager.itemR870)
				GL11.glTranslated(0.0, -0.06, -0.1);

			else if (gun == ItemManager.itemKS23)
				GL11.glTranslated(0.0, -0.0, -0.1);

			else if (gun == ItemManager.itemAA12)
				GL11.glScaled(1.2, 1.2, 1.2);

			else if (gun == ItemManager.itemColt)
				GL11.glTranslated(0.35, 0.02, -0.1);
			
			else if (gun == ItemManager.itemAPS)
				GL11.glTranslated(0.0, 0.0, -0.1);
		    else if (gun == ItemManager.itemMakarov)
    	    	GL11.glTranslated(0.2, 0.02, -0.1);
		    else if (gun == ItemManager.itemM1Garand)
    	    	GL11.glTranslated(0.1, -0.1, -0.03);
		    else if (gun == ItemManager.itemUzi)
    	    	GL11.glTranslated(-0.2, -0.04, -0.1);
	    	else if (gun == ItemManager.itemDeagle)
   	    	GL11.glTranslated(0.05, -0.1, -0.05);
	    	else if (gun == ItemManager.itemM4A4)
   	    	GL11.glTranslated(0.1, -0.05, -0.05);
		}
		
		/**
		 * Each gun has its own if block, and inside it an else-if chain on the scope's identity.
		 * Any gun and scope pair not listed gets no offset, and the block runs inside
		 * renderAttachments' push before the scope model is drawn.
		 */
		public void fixPositionsScope(ItemStack item, ItemAttachment scope){
			
			if (item.func_77973_b() == ItemManager.itemAK74){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0, 0.01, -0.006);

				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, -0.0, 0);
				}
			}
			
			if (item.func_77973_b() == ItemManager.itemKMS72){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0, -0.02, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, -0.01, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0, -0.01, 0);

			}

			
			if (item.func_77973_b() == ItemManager.itemAKS74U){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0, 0, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, -0.01, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.1, 0, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0.1, 0, 0);

			}
			if (item.func_77973_b() == ItemManager.itemAKMS){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0, 0, -0.006);
				}
			}
			if (item.func_77973_b() == ItemManager.itemINSAS){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(-0.05, 0, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.05, 0, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.008, 0.0, 0);
				}
			}
			
			if (item.func_77973_b() == ItemManager.itemACR){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(-0.0, -0.045, -0.006);
				}

				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, -0.045, 0);

				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.08, -0.03, 0);

				}

			}
			if (item.func_77973_b() == ItemManager.itemG3A3 || item.func_77973_b() == ItemManager.itemG3A4){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(-0.05, -0.025, -0.006);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0, 0.005, 0);

			}
			
			if (item.func_77973_b() == ItemManager.itemFAL || item.func_77973_b() == ItemManager.itemParaFAL){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(-0.07, 0, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0, -0.01, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(-0.05, -0.01, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0, -0.01, 0);

			}
			
			
			if (item.func_77973_b() == ItemManager.itemM4A4){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(-0.0, 0.010, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.06, 0.024, 0);

				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(-0.0, 0.027, 0);

				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.4, 0.060, 0);

			}
			
			if (item.func_77973_b() == ItemManager.itemM14){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.1, 0.06, -0.0195);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, 0.06, -0.013);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.1, 0.06, -0.013);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.2, 0.015, 0);

			}

			if (item.func_77973_b() == ItemManager.itemM16A1 || item.func_77973_b() == ItemManager.itemM16A2){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.2, 0.01, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.2, 0.02, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.2, -0.02, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.15, 0.013, 0);

			}

			if (item.func_77973_b() == ItemManager.itemM231){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.04, -0.065, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, 0.01, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.04, -0.04, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.15, 0.013, 0);

			}
			
			if (item.func_77973_b() == ItemManager.itemXM177){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.06, -0.058, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.15, 0.01, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.04, -0.02, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.15, 0.013, 0);

			}
			
			if (item.func_77973_b() == ItemManager.itemRPK){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0, -0.02, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.12, 0.0, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0.05, 0.013, 0);

			}
			if (item.func_77973_b() == ItemManager.itemVZ58){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.12, 0.0, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.08, 0, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(-0.09, 0, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0.15, 0.013, 0);

			}

			if (item.func_77973_b() == ItemManager.itemUMP45){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.05, -0.07, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, -0.05, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.1, -0.05, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0, -0.045, 0);

			}

			if (item.func_77973_b() == ItemManager.itemMP5A3){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.05, 0, -0.006);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, 0.01, 0);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0, -0.005, 0);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.3, 0.015, 0);

			}
			
			if (item.func_77973_b() == ItemManager.itemHoneyBadger){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.1, 0.07, -0.019);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.1, 0.085, -0.013);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.1, 0.085, -0.013);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(-0.2, 0.071, -0.0125);

			}
			
			if (item.func_77973_b() == ItemManager.itemL115A3){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.1, -0.0054, -0.0185);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.08, 0.0024, -0.012);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.08, 0.0124, -0.012);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0.08, 0.07, -0.012);

			}
			
			if (item.func_77973_b() == ItemManager.itemSV98){
				if (scope == ItemManager.x2Scope){
		    		GL11.glTranslated(0.02, 0.0724, -0.0164);
				}
				else if (scope == ItemManager.x4Scope){
		    		GL11.glTranslated(0.08, 0.0724, -0.01);
				}
				else if (scope == ItemManager.x8Scope){
		    		GL11.glTranslated(0.03, 0.0524, -0.01);
				}
				else if (scope == ItemManager.reddot)
		    		GL11.glTranslated(0.08, 0.07, -0.01);

			}
			
		}

		/**
		 * The gun and barrel checks are separate ifs, so a gun listed twice gets both shifts added
		 * together. For the Colt with a pistol suppressor, (1, 0, 0) plus (−1.33, 0.033, −0.013)
		 * gives (−0.33, 0.033, −0.013). For the Makarov the result is (−0.48, 0.04, −0.006). The
		 * shared (0.65, −0.1, 0.015) translate in renderAttachments follows either result.
		 */
		public void fixPositionsBarrel(ItemStack item, ItemAttachment barrel)
		{
			if (item.func_77973_b() == ItemManager.itemAK74) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.615, 0.062, -0.007);
			
			if (item.func_77973_b() == ItemManager.itemAKMS) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.66, 0.06, -0.007);
			
			if (item.func_77973_b() == ItemManager.itemAKS74U) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.85, 0.055, -0.007);
			
			if (item.func_77973_b() == ItemManager.itemM4A4) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.73, 0.080, -0.01);
			
			if (item.func_77973_b() == ItemManager.itemINSAS) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.75, 0.055, -0.007);
			
			if (item.func_77973_b() == ItemManager.itemM14) 
				if (barrel == ItemManager.arSuppressor )
					GL11.glTranslated(-0.55, 0.030, -0.007);
			
			if (item.func_77973_b() == ItemManager.itemParaFAL || item.func_77973_b() == ItemManager.itemFAL) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.52, 0.053, -0.007);

			if (item.func_77973_b() == ItemManager.itemG3A3 || item.func_77973_b() == ItemManager.itemG3A4) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.4, 0.060, -0.007);

			if (item.func_77973_b() == ItemManager.itemM16A1 || item.func_77973_b() == ItemManager.itemM16A2) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.4, 0.080, -0.007);

			if (item.func_77973_b() == ItemManager.itemM231) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.55, 0.075, -0.007);

			if (item.func_77973_b() == ItemManager.itemXM177) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.58, 0.080, -0.007);

			if (item.func_77973_b() == ItemManager.itemRPK) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.52, 0.060, -0.007);

			if (item.func_77973_b() == ItemManager.itemVZ58) 
				if (barrel == ItemManager.arSuppressor)
					GL11.glTranslated(-0.6, 0.050, -0.007);

			if (item.func_77973_b() == ItemManager.itemColt) 
				if (barrel == ItemManager.pistolSuppressor)
					GL11.glTranslated(1, 0.0, 0);

			
			if (item.func_77973_b() == ItemManager.itemMakarov) 
				if (barrel == ItemManager.pistolSuppressor)
					GL11.glTranslated(-0.300, -0.020, 0.004);
			
			if (item.func_77973_b() == ItemManager.itemL115A3) 
				if (barrel == ItemManager.arSuppressor) 
					GL11.glTranslated(-0.48, 0.038, -0.013);
			
			if (item.func_77973_b() == ItemManager.itemSV98) 
				if (barrel == ItemManager.arSuppressor) 
					GL11.glTranslated(-0.48, 0.058, -0.013);
			
			
			if (item.func_77973_b() == ItemManager.itemKMS72) 
				if (barrel == ItemManager.arSuppressor) 
					GL11.glTranslated(-0.6, 0.05, -0.013);
			
			if (item.func_77973_b() == ItemManager.itemACR) 
				if (barrel == ItemManager.arSuppressor) 
					GL11.glTranslated(-0.73, 0.05, -0.013);
			
			if (item.func_77973_b() == ItemManager.itemColt) 
				if (barrel == ItemManager.pistolSuppressor) 
					GL11.glTranslated(-1.33, 0.033, -0.013);
			
			if (item.func_77973_b() == ItemManager.itemMakarov) 
				if (barrel == ItemManager.pistolSuppressor) 
					GL11.glTranslated(-0.180, 0.060, -0.010);
			
			if (item.func_77973_b() == ItemManager.itemAPS) 
				if (barrel == ItemManager.pistolSuppressor) 
					GL11.glTranslated(-0.325, 0.040, -0.008);
			
			if (item.func_77973_b() == ItemManager.itemVZ24) 
				if (barrel == ItemManager.smgSuppressor) 
					GL11.glTranslated(-0.85, 0.070, -0.0125);
			
		}

		
}
