/*
 * Poses and draws a player as a biped with two-piece legs, bending the legs and body by the stance
 * stored in CommonPlayerData (stance 1 uses the crouch rotation, stance 2 the prone rotation). It
 * also draws worn armor, mask, backpack and vest, plus guns and radios carried in the inventory.
 * func_78088_a calls render, which first calls func_78087_a to set angles from movement, gestures
 * and held items. render then adjusts those angles for equipment rotation, recoil, stance and
 * sighting before drawing. Part angles and pivots are fields kept between frames, so each step
 * either overwrites or adds to the step before it, and that order matters. Only instances made by
 * the no-arg constructor are main and get the whole-body GL tilt and the worn gear; worn-gear
 * models are read lazily and cached on their item objects.
 */
package net.belbemex.mod.client.model.entity;

import java.util.Map;
import java.util.Objects;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.model.ModelArmor;
import net.belbemex.mod.client.model.item.ModelSupplyDropRadio;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemChainsaw;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.belbemex.mod.common.item.itemTemplates.ItemRiotshield;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ModelDeciPlayer extends ModelBiped
{
	public static Map<Item, ModelBase> vestModels;
	public static Map<Item, ResourceLocation> vestTextures;
	/**
	 * Lower leg pieces added as children of field_78123_h and field_78124_i in the constructor, so
	 * each is drawn by its parent and turns with it; only render's stance 1 branch bends them, and
	 * it zeroes them each frame first.
	 */
	public ModelRenderer bipedRL2;
	public ModelRenderer bipedLL2;
	public ModelDeciPlayer face;
	public ModelDeciPlayer clothes;
	public float pt = 1;
	/**
	 * When true, render poses the parts, pops its matrix and returns before drawing any part, worn
	 * gear or carried item.
	 */
	public boolean detail = false;
	/**
	 * Degrees per radian, about 57.2958; a degree value divided by it gives radians, e.g. 90 /
	 * rotFix is about 1.5708.
	 */
	protected float rotFix = (float) (180F / Math.PI);
	/**
	 * True only for instances made by the no-arg constructor; render uses it to apply the
	 * whole-body prone and crouch GL transforms and to draw armor, mask, backpack and vest.
	 */
	protected boolean main = false;
	protected ModelSupplyDropRadio radioModel;

	ModelArmor hat = new ModelArmor();
	ModelArmor shirt = new ModelArmor();
	ModelArmor pants = new ModelArmor();
	ModelArmor boots = new ModelArmor();

	public ModelDeciPlayer()
	{
		this(0, 0, 64, 32);
		// Set after this(...) because a delegating constructor call must come first; 64 and 32 are
		// the texture width and height.
		main = true;
	}

	/**
	 * Makes a non-main model whose boxes are inflated by scale, with a 64 by 32 texture.
	 */
	public ModelDeciPlayer(float scale)
	{
		this(scale, 0, 64, 32);
	}

	/**
	 * Replaces the superclass's leg parts with two-piece legs: a 4x6x4 upper box pivoting at 12 +
	 * y, and a 4x6x4 lower child whose pivot sits 6 + y further down, so the pair spans the usual
	 * 12 units and the lower piece can bend at that joint.
	 */
	public ModelDeciPlayer(float scale, float y, int x1, int x2)
	{
		super(scale, y, x1, x2);
		this.field_78123_h = new ModelRenderer(this, 0, 16);
		this.field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		this.field_78123_h.func_78793_a(-1.9F, 12.0F + y, 0.0F);
		this.bipedRL2 = new ModelRenderer(this, 0, 22);
		this.bipedRL2.func_78790_a(0.0F, 0.0F, 0.0F, 4, 6, 4, scale);
		this.bipedRL2.func_78793_a(-2.0F, 6.0F + y, -2.0F);
		// As a child, the lower piece is drawn whenever the upper one is and inherits its rotation
		// and position; it is never rendered on its own.
		this.field_78123_h.func_78792_a(this.bipedRL2);
		this.field_78124_i = new ModelRenderer(this, 0, 16);
		// Both left pieces set field_78809_i, so the texture on each is mirrored.
		this.field_78124_i.field_78809_i = true;
		this.field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		this.field_78124_i.func_78793_a(1.9F, 12.0F + y, 0.0F);
		this.bipedLL2 = new ModelRenderer(this, 0, 22);
		this.bipedLL2.field_78809_i = true;
		this.bipedLL2.func_78790_a(0.0F, 0.0F, 0.0F, 4, 6, 4, scale);
		this.bipedLL2.func_78793_a(-2.0F, 6.0F + y, -2.0F);
		this.field_78124_i.func_78792_a(this.bipedLL2);
	}

	/**
	 * Draws the player once with whatever texture the caller bound. Then, with fancy graphics on
	 * and health rounding to 9 or less, it draws the player again under a blood texture picked by
	 * that rounded value, e.g. health 4.6 rounds to 5 and binds blood5.png.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.render((EntityPlayer) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

		// Low health: render a blood overlay over the whole body
		if (Math.round(((EntityPlayer) entity).func_110143_aJ()) <= 9 && Minecraft.func_71410_x().field_71474_y.field_74347_j)
		{
			GL11.glPushMatrix();
			Minecraft mc = Minecraft.func_71410_x();
			// Back faces are drawn and the overlay is alpha-blended, so only the texture's opaque
			// pixels cover the first pass.
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			CommonPlayerData data = CommonPlayerData.get((EntityPlayer) entity);
			// Stances 1 and 2 enlarge the second pass by 1.02 and add their own offsets, stance 2
			// also turning it 90 degrees about X and 180 about Z and Y; stance 0 redraws it at the
			// same size and place.
			if (data.getStance() == 1)
			{
				GL11.glScaled(1.02, 1.02, 1.02);
				GL11.glTranslated(0, -0.355, 0);
			} else if (data.getStance() == 2)
			{
				GL11.glScaled(1.02, 1.02, 1.02);
				GL11.glTranslated(0, 0.38, 1.4);
				GL11.glRotated(90, 1, 0, 0);
				GL11.glRotated(180, 0, 0, 1);
				GL11.glRotated(180, 0, 1, 0);
			}
			mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/entities/mob/human/blood" + (Math.round(((EntityPlayer) entity).func_110143_aJ())) + ".png"));
			// This second render call repeats func_78087_a and every GL step of render inside this
			// push, so the pop below undoes them all.
			this.render((EntityPlayer) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glPopMatrix();
		}

		return;
	}

	/**
	 * Poses and draws the player. func_78087_a sets the base angles first, and this method then
	 * adds to or overwrites them, so every += below builds on that call's result. GL transforms
	 * applied before this method's push are not undone here and remain on the caller's matrix.
	 */
	public void render(EntityPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, player);
		CommonPlayerData data = CommonPlayerData.get(player);
		Minecraft mc = Minecraft.func_71410_x();

		// In the inventory screen the head and headwear are made visible and the body's Z pivot is
		// set to 0, undoing what an earlier first-person frame left on these persistent fields.
		if (data.getInventory())
		{
			this.field_78116_c.field_78807_k = false;
			this.field_78114_d.field_78807_k = false;
			this.field_78115_e.field_78798_e = 0f;
		}

		// True only for the local player, outside the inventory screen, in view mode 0.
		boolean firstPerson = !data.getInventory() && (player == Minecraft.func_71410_x().field_71439_g) && (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0);

		if (firstPerson)
		{
			if (data.getStance() == 1)
			{
			}
			// Prone in first person shifts the whole model 0.55 along Z before the main push;
			// stance 1 gets no shift.
			if (data.getStance() == 2)
			{
				GL11.glTranslatef(0f, 0f, .55f);
			}
		}

		Item heldItem = null;
		// With an empty hand heldItem stays null, so every instanceof test below is false.
		if (player.func_71124_b(0) != null) heldItem = player.func_71124_b(0).func_77973_b();

		// Only main models tilt the whole body, about a pivot at (0, 0.9, 0.5): translate there,
		// rotate about X, then translate back. A negative prone rotation turns by its magnitude,
		// and a positive one, or zero while in stance 2, turns by 90 minus it, e.g. 30 gives 60
		// degrees and 0 in stance 2 gives a full 90.
		if (main)
		{
			GL11.glTranslatef(0.F, 0.9F, .5f);
			if (data.getProneRotation() < 0)
				GL11.glRotatef(-data.getProneRotation(), 1F, 0F, 0F);
			else if (data.getProneRotation() > 0 || data.getStance() == 2)
				GL11.glRotatef(90F - data.getProneRotation(), 1F, 0F, 0F);
			GL11.glTranslatef(0.F, -0.9F, -.5f);
		}

		// Outside prone, getEqRot (in degrees) poses the right arm about X, and the left arm too
		// for any gun but a pistol. A negative value is used as is, e.g. -30 gives about -0.524
		// rad. A positive value, or zero with a gun, gives -(90 - eqRot), so 0 gives -90 degrees
		// and 90 gives 0. The else binds to the inner if.
		if (data.getStance() != 2)
			if (data.getEqRot() < 0)
			{
				field_78112_f.field_78795_f = (data.getEqRot() / rotFix);

				if (heldItem instanceof ItemGun && ((ItemGun) heldItem).gType != ItemGun.GunType.pistol)
					this.field_78113_g.field_78795_f = (data.getEqRot() / rotFix);

			} else if (data.getEqRot() > 0 || heldItem instanceof ItemGun)
			{
				field_78112_f.field_78795_f = (-(90f - data.getEqRot()) / rotFix);
				if (heldItem instanceof ItemGun && ((ItemGun) heldItem).gType != ItemGun.GunType.pistol)
				{
					this.field_78113_g.field_78795_f = (-(90f - data.getEqRot()) / rotFix);
					this.field_78113_g.field_78796_g = (55f / rotFix);
				}
			}

		// Recoil in degrees stacks on the pose: sideways recoil turns the right arm about Y,
		// recoil subtracts from its X angle, and the pivot moves recoil / 4 along Z, e.g. recoil 8
		// gives about 0.14 rad and 2 units.
		field_78112_f.field_78796_g += data.getSRecoil() / rotFix;
		field_78112_f.field_78795_f -= data.getRecoil() / rotFix;
		field_78112_f.field_78798_e += data.getRecoil() / 4f;

		// With a gun the arms also take on the head's pitch; for pistols only the right arm does.
		if (heldItem instanceof ItemGun)
		{
			field_78112_f.field_78795_f += field_78116_c.field_78795_f;
			if (((ItemGun) heldItem).gType != ItemGun.GunType.pistol)
				field_78113_g.field_78795_f += field_78116_c.field_78795_f;
		}

		// In stance 2 the head and headwear turn -90 degrees and both arms +180 about X, on top of
		// the 90-degree body tilt that a main model gets above.
		if (data.getStance() == 2)
		{
			field_78116_c.field_78795_f -= 90f / rotFix;
			field_78114_d.field_78795_f -= 90f / rotFix;
			field_78112_f.field_78795_f += 180f / rotFix;
			field_78113_g.field_78795_f += 180f / rotFix;
		}

		// Stance 1 bends the legs by rot degrees: a negative crouch rotation gives its magnitude,
		// and anything else gives 70 minus it, e.g. 0 gives 70 and 50 gives 20. A main model is
		// also shifted rot / 200 along Y, e.g. 70 gives 0.35.
		if (data.getStance() == 1)
		{
			// The lower pieces are zeroed first because nothing else sets them, and the += below
			// would otherwise stack on last frame's bend.
			bipedRL2.field_78795_f = 0f / rotFix;
			bipedLL2.field_78795_f = 0f / rotFix;
			float rot = 0f;

			if (data.getCrouchRotation() < 0f)
			{
				rot = -data.getCrouchRotation();
				if (main)
					GL11.glTranslatef(0f, (-data.getCrouchRotation() / 200), 0f);
			} else if (data.getCrouchRotation() > 0 || data.getStance() == 1)
			{
				rot = 70f - data.getCrouchRotation();
				if (main)
					GL11.glTranslatef(0f, ((70f - data.getCrouchRotation()) / 200), 0f);
			}

			// Horizontal motion summing to within 0.0001 of zero counts as standing still, and
			// then only the right lower piece bends, by rot + 10, e.g. 80 degrees at rot 70.
			// Otherwise the right upper piece tilts back by rot and the lower bends by the same
			// amount, so the lower piece keeps the leg's swing angle.
			if (player.field_70159_w + player.field_70179_y < 0.0001f && player.field_70159_w + player.field_70179_y > -0.0001f)
				bipedRL2.field_78795_f += (rot + 10f) / rotFix;
			else
			{
				field_78123_h.field_78795_f += -rot / rotFix;
				bipedRL2.field_78795_f += rot / rotFix;
			}

			// The left leg always gets the moving-style bend. The body then turns 15 degrees about
			// X, and both leg pivots are set to Z 4.
			field_78124_i.field_78795_f += -rot / rotFix;
			bipedLL2.field_78795_f += rot / rotFix;
			field_78115_e.field_78795_f += 15f / rotFix;

			field_78123_h.field_78798_e = 4f;
			field_78124_i.field_78798_e = 4f;
		} else
		{
			// Other stances straighten the lower pieces and put both leg pivots at Z 0.1. This
			// also drops the +4 that func_78087_a gives sneaking legs; main models shift sneaking
			// legs with a GL translate instead.
			bipedRL2.field_78795_f = 0f / rotFix;
			bipedLL2.field_78795_f = 0f / rotFix;
			field_78123_h.field_78798_e = 0.1f;
			field_78124_i.field_78798_e = 0.1f;
		}

		// This push is popped once the parts are drawn, or on the detail early return. Every exit must pop
		// exactly once.
		GL11.glPushMatrix();

		// First person hides the head and headwear and moves body, arms and legs 6 units along Z;
		// the body ends at exactly 6 because it is zeroed first. It sets the arm pivot Y to -1.8
		// when prone and 2.0 otherwise, and hides both arms while a gun is held.
		if (firstPerson)
		{
			this.field_78116_c.field_78807_k = true;
			this.field_78114_d.field_78807_k = true;
			this.field_78115_e.field_78798_e = 0f;

			field_78115_e.field_78798_e += 6;
			field_78112_f.field_78798_e += 6;
			field_78113_g.field_78798_e += 6;
			field_78123_h.field_78798_e += 6;
			field_78124_i.field_78798_e += 6;
			if (data.getStance() == 2)
			{
				field_78112_f.field_78797_d = -1.8f;
				field_78113_g.field_78797_d = -1.8f;
			} else
			{
				field_78112_f.field_78797_d = 2.0f;
				field_78113_g.field_78797_d = 2.0f;
			}
			if (heldItem instanceof ItemGun)
			{
				this.field_78112_f.field_78807_k = true;
				this.field_78113_g.field_78807_k = true;
			} else
			{
				this.field_78112_f.field_78807_k = false;
				this.field_78113_g.field_78807_k = false;
			}
		} else
		{
			// Third person puts back every value the first-person branch changes, since part
			// fields keep their values from frame to frame.
			this.field_78115_e.field_78798_e = 0f;

			this.field_78116_c.field_78807_k = false;
			this.field_78114_d.field_78807_k = false;

			field_78112_f.field_78797_d = 2f;

			field_78113_g.field_78797_d = 2f;
			this.field_78112_f.field_78807_k = false;
			this.field_78113_g.field_78807_k = false;

			// Head roll is cleared here so that the sighted tilt below lasts only while sighting.
			field_78114_d.field_78808_h = 0;
			field_78116_c.field_78808_h = 0;

			// Sighted (getSighted 1) with a gun, stances 0 and 1 roll the head and headwear -0.4
			// rad and set the right arm to -1.6 about X with small Y and Z tweaks. For non-pistols
			// they also turn the left arm 1.2 rad about Y. Stance 2 sets its own head yaw and arm
			// angles. These overwrite the angles built above.
			if (heldItem != null && heldItem instanceof ItemGun && data.getSighted() == 1)
			{
				ItemGun theGun = (ItemGun) heldItem;
				if (data.getStance() == 0 || data.getStance() == 1)
				{
					field_78114_d.field_78808_h = -.4f;
					field_78116_c.field_78808_h = -.4f;
					if (theGun.gType != ItemGun.GunType.pistol)
					{
						field_78113_g.field_78796_g = 1.2f;
						field_78113_g.field_78808_h = .2f;
					}
					field_78112_f.field_78796_g = -.1f;
					field_78112_f.field_78808_h = .1f;
					field_78112_f.field_78795_f = -1.6f;
				} else if (data.getStance() == 2)
				{
					field_78116_c.field_78796_g = -.5f;
					field_78112_f.field_78795_f = 3.2f;
					field_78112_f.field_78796_g = .5f;
					field_78113_g.field_78808_h = -.8f;
				}
			}
		}
		// A detail model returns right after posing, so every part field holds this frame's pose
		// but nothing, carried guns and radios included, is drawn.
		if (this.detail)
		{
			GL11.glPopMatrix();
			return;
		} else if (this.field_78091_s)
		{
			// Head is drawn at 1.5 / 2 = 0.75 scale lifted 16 * scale; the rest at 0.5 scale lifted
			// 24 * scale.
			float f6 = 2.0F;
			// Child models take this branch before the main check, so even a main child gets no
			// armor, mask, backpack or vest.
			GL11.glPushMatrix();
			GL11.glScalef(1.5F / f6, 1.5F / f6, 1.5F / f6);
			GL11.glTranslatef(0.0F, 16.0F * scale, 0.0F);
			this.field_78116_c.func_78785_a(scale);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / f6, 1.0F / f6, 1.0F / f6);
			GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
			this.field_78115_e.func_78785_a(scale);
			this.field_78112_f.func_78785_a(scale);
			this.field_78113_g.func_78785_a(scale);
			this.field_78123_h.func_78785_a(scale);
			this.field_78124_i.func_78785_a(scale);
			this.field_78114_d.func_78785_a(scale);
			GL11.glPopMatrix();
		} else if (main)
		{
			// The main branch draws the body parts and then worn armor, mask, backpack and vest,
			// all inside render's push.
			this.field_78116_c.func_78785_a(scale);
			this.field_78115_e.func_78785_a(scale);
			
			GL11.glPushMatrix();

			// Save the right arm pose, render it, then restore it
			float rX = this.field_78112_f.field_78795_f;
			float rY = this.field_78112_f.field_78796_g;
			float rZ = this.field_78112_f.field_78808_h;
			float pX = this.field_78112_f.field_78800_c;
			float pY = this.field_78112_f.field_78797_d;
			float pZ = this.field_78112_f.field_78798_e;
			this.field_78112_f.func_78785_a(scale);
			this.field_78112_f.field_78795_f = rX;
			this.field_78112_f.field_78796_g = rY;
			this.field_78112_f.field_78808_h = rZ;
			this.field_78112_f.field_78800_c = pX;
			this.field_78112_f.field_78797_d = pY;
			this.field_78112_f.field_78798_e = pZ;
						
			GL11.glPopMatrix();
			
			this.field_78113_g.func_78785_a(scale);
			
			GL11.glPushMatrix();
			
			// A sneaking stance-0 player has both legs shifted 0.33 along Z inside their own push;
			// the slot 1 and 0 armor passes below repeat this shift so the armor stays on the
			// legs.
			if (data.getStance() == 0)
			{
				if (player.func_70093_af())
					GL11.glTranslated(0, 0, 0.33);
			}
			field_78123_h.func_78785_a(scale);
			field_78124_i.func_78785_a(scale);
			
			GL11.glPopMatrix();
			
			this.field_78114_d.func_78785_a(scale);

			String playerName = player.getDisplayName();
			boolean isClanMember = ClientVariables.givenClanMembers.contains(playerName);

			if (isClanMember && mc.field_71439_g != null && !Objects.equals(playerName, mc.field_71439_g.getDisplayName()))
			{
				GL11.glPushMatrix();
				GL11.glPopMatrix();
			}

			// For armor in slot 3, the model is cached on the item and rebuilt from
			// models/armor/full/<modelName>.bmodel when it is missing or its loaded path no longer
			// contains modelName. In first person this piece's texture is bound but the piece is
			// not drawn.
			if (player.func_82169_q(3) != null && player.func_82169_q(3).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) player.func_82169_q(3).func_77973_b();
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains((iad.modelName)))
				{
					iad.armor = new ModelArmor();
					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci:models/armor/full/" + iad.modelName + ".bmodel"));
				}
				// type is written before each draw because the cached ModelArmor lives on the item
				// object, shared by every stack of it; slots 2, 1 and 0 set 2, 1 and 0.
				iad.armor.type = 3;
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/armor/" + iad.modelName + ".png"));

				if (!firstPerson) iad.armor.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);
			}
			// Slot 2 is drawn in first person too, without any sneaking shift.
			if (player.func_82169_q(2) != null && player.func_82169_q(2).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) player.func_82169_q(2).func_77973_b();
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains((iad.modelName)))
				{
					iad.armor = new ModelArmor();
					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci:models/armor/full/" + iad.modelName + ".bmodel"));
				}
				iad.armor.type = 2;
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/armor/" + iad.modelName + ".png"));
				iad.armor.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);

			}
			// Slots 1 and 0 repeat the legs' sneaking shift of 0.33 along Z inside their own push.
			if (player.func_82169_q(1) != null && player.func_82169_q(1).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) player.func_82169_q(1).func_77973_b();
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains((iad.modelName)))
				{
					iad.armor = new ModelArmor();
					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci:models/armor/full/" + iad.modelName + ".bmodel"));
				}
				iad.armor.type = 1;
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/armor/" + iad.modelName + ".png"));
				GL11.glPushMatrix();
				
				if (data.getStance() == 0)
				{
					if (player.func_70093_af())
						GL11.glTranslated(0, 0, 0.33);
				}
				iad.armor.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);
				
				GL11.glPopMatrix();
			}
			if (player.func_82169_q(0) != null && player.func_82169_q(0).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) player.func_82169_q(0).func_77973_b();
				if (iad.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains((iad.modelName)))
				{
					iad.armor = new ModelArmor();
					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci:models/armor/full/" + iad.modelName + ".bmodel"));
				}
				iad.armor.type = 0;
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/armor/" + iad.modelName + ".png"));
				GL11.glPushMatrix();
				if (data.getStance() == 0)
				{
					if (player.func_70093_af())
						GL11.glTranslated(0, 0, 0.33);
				}
				iad.armor.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 0.0625F);
				GL11.glPopMatrix();
			}

			if (firstPerson)
			{
				// This shift and the tilts below sit inside render's push, so they affect only
				// the gear drawn after them and are undone at its pop.
				GL11.glTranslated(0, 0, 0.37);
			}

			// The mask is skipped in first person. A frame with no loaded model only loads it from
			// models/armor/mask and draws nothing, so drawing starts on the next frame. The
			// texture name is the unlocalized name minus its first five characters.
			if (!firstPerson && data.getMask() != null && data.getMask().func_77973_b() instanceof ItemMaskDeci && data.getMask().func_77973_b() != null)
			{
				ItemMaskDeci pack = (ItemMaskDeci) data.getMask().func_77973_b();
				if (pack.model != null)
				{
					mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/masks/" + pack.func_77658_a().substring(5) + ".png"));

					float modelScale = 0.0625f;
					GL11.glPushMatrix();
					if (player.func_70093_af() && data.getStance() == 0)
						GL11.glTranslatef(0f, 0.1F, 0f);
					// Turns the mask by the head's Z, Y and X angles, converted to degrees, in the
					// order ModelRenderer applies them, so the mask follows the head.
					GL11.glRotatef(field_78116_c.field_78808_h * 57.295776F, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef(field_78116_c.field_78796_g * 57.295776F, 0.0F, 1.0F, 0.0F);
					GL11.glRotatef(field_78116_c.field_78795_f * 57.295776F, 1.0F, 0.0F, 0.0F);
					// Offsets are in 1/16 units: -4, 45 and -4 times 0.0625 give -0.25, 2.8125 and
					// -0.25.
					GL11.glTranslatef(-4F * modelScale, 45F * modelScale, -4F * modelScale);
					pack.model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1F);
					GL11.glPopMatrix();
				} else
				{
					pack.model = ModelReader.readModel(new ResourceLocation("deci:models/armor/mask/" + pack.modelName + ".bmodel"));
				}
			}

			// These tilts about X (28 degrees for stance-0 sneaking, 15 for stance 1) come after
			// the mask, so they move only the backpack and vest.
			if (data.getStance() == 0 && player.func_70093_af())
			{
				GL11.glRotated(28, 1, 0, 0);
			}
			if (data.getStance() == 1)
			{
				GL11.glRotated(15, 1, 0, 0);
			}

			// The backpack follows the same load-then-draw pattern. The three huge military packs
			// are drawn at 0.4 scale with a small offset, and their own push keeps that scale off
			// the vest.
			if (data.getBackpack() != null && data.getBackpack().func_77973_b() instanceof ItemBackpack)
			{
				ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();
				if (pack.model != null)
				{

					mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/backpacks/" + pack.func_77658_a().substring(5) + ".png"));

					GL11.glPushMatrix();

					if (pack == ItemManager.itemHugeMilitaryPack_Green || pack == ItemManager.itemHugeMilitaryPack_Tan || pack == ItemManager.itemHugeMilitaryPack_Black)
					{
						GL11.glScalef(.4f, .4f, .4f);
						GL11.glTranslated(0, .2, -.05);
					}
					
					// Hide the backpack when prone in first person
					if (!(data.getStance() == 2 && mc.field_71474_y.field_74320_O == 0))
					pack.model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1F);
					GL11.glPopMatrix();
				} else
					pack.model = ModelReader.readModel(new ResourceLocation("deci:models/backpacks/" + pack.modelName + ".bmodel"));
			}
			// The vest also loads on the first frame it is seen. Once loaded it gets the same
			// low-health blood pass as func_78088_a, drawn over the vest model only.
			if (data.getVest() != null && data.getVest().func_77973_b() instanceof ItemVestDeci && data.getVest().func_77973_b() != null)
			{
				ItemVestDeci pack = (ItemVestDeci) data.getVest().func_77973_b();
				if (pack.model != null)
				{
					GL11.glPushMatrix();

					mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/vests/" + pack.func_77658_a().substring(5) + ".png"));

					pack.model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1F);
					GL11.glPopMatrix();

					if (Math.round(player.func_110143_aJ()) <= 9 && Minecraft.func_71410_x().field_71474_y.field_74347_j)
					{
						GL11.glPushMatrix();
						GL11.glDisable(GL11.GL_CULL_FACE);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

						mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/entities/mob/human/blood" + (Math.round(player.func_110143_aJ())) + ".png"));
						pack.model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1F);

						GL11.glDisable(GL11.GL_BLEND);
						GL11.glEnable(GL11.GL_CULL_FACE);
						GL11.glPopMatrix();
					}
				} else
				{
					pack.model = ModelReader.readModel(new ResourceLocation("deci:models/armor/vest/" + pack.modelName + ".bmodel"));
				}
			}
		} else
		{
			// Non-main, non-child models draw only the bare parts; the right arm gets the same
			// save, neutral-pose and restore handling as renderTorso.
			this.field_78116_c.func_78785_a(scale);
			this.field_78115_e.func_78785_a(scale);

			GL11.glPushMatrix();

			float rX = this.field_78112_f.field_78795_f;
			float rY = this.field_78112_f.field_78796_g;
			float rZ = this.field_78112_f.field_78808_h;
			float pX = this.field_78112_f.field_78800_c;
			float pY = this.field_78112_f.field_78797_d;
			float pZ = this.field_78112_f.field_78798_e;
			if (heldItem instanceof ItemGun && firstPerson && data.getSighted() == 1)
			{
				// Apply the arm pose through GL so the arm renders with a neutral pose
				GL11.glTranslatef(pX * scale, pY * scale, pZ * scale);
				GL11.glRotatef(rX * 57.295776F, 1F, 0, 0);
				GL11.glRotatef(rY * 57.295776F, 0F, 1, 0);

				// The roll becomes rZ in degrees minus 20 (from 20 / rotFix) minus another 20, so
				// the arm rolls 40 degrees less than its pose, e.g. rZ 0 gives -40.
				GL11.glRotatef((rZ - 20 / rotFix) * 57.295776F - 20, 0, 0, 1);
				this.field_78112_f.field_78795_f = 0;
				this.field_78112_f.field_78796_g = 0;
				this.field_78112_f.field_78808_h = 0;
				this.field_78112_f.field_78800_c = 0;
				this.field_78112_f.field_78797_d = 0;
				this.field_78112_f.field_78798_e = 0;
			}
			// Restoring the six saved values after the draw keeps the pose on the fields for any
			// code that reads them later.
			this.field_78112_f.func_78785_a(scale);
			this.field_78112_f.field_78795_f = rX;
			this.field_78112_f.field_78796_g = rY;
			this.field_78112_f.field_78808_h = rZ;
			this.field_78112_f.field_78800_c = pX;
			this.field_78112_f.field_78797_d = pY;
			this.field_78112_f.field_78798_e = pZ;

			GL11.glPopMatrix();

			this.field_78113_g.func_78785_a(scale);
			this.field_78123_h.func_78785_a(scale);
			this.field_78124_i.func_78785_a(scale);
			this.field_78114_d.func_78785_a(scale);

		}

		GL11.glPopMatrix();

		// Up to two rifles or shotguns and two pistols from the main inventory are drawn on the
		// body in slot order, for every model that got past the detail return. All of it is
		// skipped without fancy graphics. The held stack is left out by reference, so an equal
		// stack in another slot still shows.
		int rifleCount = 0;
		int pistolCount = 0;

		// Render guns and radios carried in the inventory on the player's body
		for (int slot = 0; slot < player.field_71071_by.field_70462_a.length; slot++)
		{
			if (player.field_71071_by.field_70462_a[slot] == null || !mc.field_71474_y.field_74347_j)
				continue;

			if (player.field_71071_by.field_70462_a[slot].func_77973_b() instanceof ItemGun && player.func_70694_bm() != player.field_71071_by.field_70462_a[slot])
			{
				ItemGun theGun = (ItemGun) player.field_71071_by.field_70462_a[slot].func_77973_b();

				// rifleCount picks the spot: the first long gun goes to -0.25 on X and the second
				// to +0.2, both 0.5 up and turned 90 about Y and -90 about Z. A backpack moves
				// each a further 0.1 outward on X. First person and stance-0 sneaking apply their
				// own shift and 30-degree tilt before these.
				if ((theGun.gType == ItemGun.GunType.rifle || theGun.gType == ItemGun.GunType.shotgun) && rifleCount < 2)
				{
					GL11.glPushMatrix();

					// The shotgun scale comes after the push, so the pop below takes it off again.
					if (theGun.gType == ItemGun.GunType.shotgun)
					{
						GL11.glScalef(.9f, .9f, .9f);
					}

					if (firstPerson)
					{
						GL11.glTranslated(0, 0, 0.25);
					}

					if (player.func_70093_af() && data.getStance() == 0)
					{
						GL11.glRotated(30, 1, 0, 0);
					}
					switch (rifleCount)
					{
					case 0:

						if (data.getBackpack() != null)
						{
							GL11.glTranslated(-.1, 0, .1);
						}

						GL11.glTranslated(-.25, 0.5, -.05);
						GL11.glRotated(90, 0, 1, 0);
						GL11.glRotated(-90, 0, 0, 1);

						break;
					case 1:

						if (data.getBackpack() != null)
						{
							GL11.glTranslated(.1, 0, 0);
						}

						GL11.glTranslated(.2, 0.5, 0);
						GL11.glRotated(90, 0, 1, 0);
						GL11.glRotated(-90, 0, 0, 1);

						break;
					default:
						break;
					}

					mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/guns/" + theGun.gType.toString() + "/" + theGun.resourceName + "/" + theGun.resourceName + ".png"));
					// Model and texture paths are built from gType and resourceName, and the model
					// is read on every draw.
					ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("deci:models/guns/" + theGun.gType.toString() + "/" + theGun.resourceName + ".bmodel"));
					model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1);

					// Mud and blood redraw the same model with textures numbered by amount, e.g.
					// mud amount 2 binds mud2.png. They draw at 0.0625 scale with zero motion
					// values and with culling off, so back faces show too.
					if (theGun.getMudAmount(player.field_71071_by.field_70462_a[slot]) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j)
					{
						GL11.glDisable(GL11.GL_CULL_FACE);
						mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/mud/mud" + theGun.getMudAmount(player.field_71071_by.field_70462_a[slot]) + ".png"));

						model.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625F);

						GL11.glEnable(GL11.GL_CULL_FACE);
					}

					if (theGun.getBloodAmount(player.field_71071_by.field_70462_a[slot]) > 0 && Minecraft.func_71410_x().field_71474_y.field_74347_j)
					{
						GL11.glDisable(GL11.GL_CULL_FACE);
						mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/particle/blood/blood" + theGun.getBloodAmount(player.field_71071_by.field_70462_a[slot]) + ".png"));

						model.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625F);

						GL11.glEnable(GL11.GL_CULL_FACE);
					}
					GL11.glPopMatrix();

					rifleCount++;
				}

				// For pistols, the Colt and APS are scaled to 0.5 before the case offsets, so
				// those offsets are halved for them too, e.g. 0.78 becomes 0.39. The second pistol
				// sits at +0.78 on X, and a Makarov there is moved 0.5 back toward the middle.
				if (theGun.gType == ItemGun.GunType.pistol && pistolCount < 2)
				{
					GL11.glPushMatrix();

					if (firstPerson)
					{
						GL11.glTranslated(0, 0, 0.25);
					}

					if (theGun == ItemManager.itemColt || theGun == ItemManager.itemAPS)
					{
						GL11.glScalef(.5f, .5f, .5f);
						GL11.glTranslated(-.25, .6, 0);
					}
					if (player.func_70093_af() && data.getStance() == 0)
					{
						GL11.glRotated(30, 1, 0, 0);
					}
					switch (pistolCount)
					{
					case 0:
						GL11.glTranslated(-.25, 0.6, .3);
						GL11.glRotated(90, 0, 1, 0);
						GL11.glRotated(80, 0, 0, 1);
						break;
					case 1:
						if (theGun == ItemManager.itemMakarov)
							GL11.glTranslated(-.5, 0, 0);
						GL11.glTranslated(.78, 0.6, .3);
						GL11.glRotated(90, 0, 1, 0);
						GL11.glRotated(80, 0, 0, 1);
						break;
					default:
						break;
					}

					mc.field_71446_o.func_110577_a(new ResourceLocation("deci:textures/model/guns/" + theGun.gType.toString() + "/" + theGun.resourceName + "/" + theGun.resourceName + ".png"));
					ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("deci:models/guns/" + theGun.gType.toString() + "/" + theGun.resourceName + ".bmodel"));
					model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, 1);
					GL11.glPopMatrix();

					pistolCount++;
				}
			}
			// Radios not in hand are drawn only in third person, at 0.015 scale, so the offsets
			// after it are in those units, e.g. -20 becomes -0.3. With a vest the radio moves by
			// (35, -40, -20) and turns -90 about Y. Sneaking then rotates it about Z with a vest,
			// or about X without one.
			if (player.field_71071_by.field_70462_a[slot].func_77973_b() instanceof ItemRadio && player.func_70694_bm() != player.field_71071_by.field_70462_a[slot] && !firstPerson)
			{
				GL11.glPushMatrix();

				GL11.glScalef(.015f, .015f, .015f);
				GL11.glTranslated(-20, 40, 5);

				if (data.getVest() != null)
				{
					GL11.glTranslated(35, -40, -20);
					GL11.glRotated(-90, 0, 1, 0);
				}

				if (player.func_70093_af() && data.getStance() == 0)
				{
					if (data.getVest() != null)
						GL11.glRotated(-30, 0, 0, 1);
					else
					{
						GL11.glRotated(30, 1, 0, 0);
						GL11.glTranslated(0, 0, 4);
					}
				}

				if (data.getStance() == 1)
				{
					GL11.glRotated(-15, 0, 0, 1);
				}

				mc.func_110434_K().func_110577_a(new ResourceLocation("deci", "textures/model/items/radio.png"));
				new ModelSupplyDropRadio().func_78088_a(mc.field_71439_g, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
				// Resets the GL color to opaque white, so any color set during the radio draw does
				// not tint later draws.
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

				GL11.glPopMatrix();
			}
		}
	}

	/**
	 * Draws the head of the given model rather than this one; the helpers below also act on the
	 * model passed in, and renderTorso uses this instance only for rotFix.
	 */
	public void renderHead(float scale, ModelDeciPlayer model)
	{
		model.field_78116_c.func_78785_a(scale);
	}

	public void renderHeadwear(float scale, ModelDeciPlayer model)
	{
		model.field_78114_d.func_78785_a(scale);
	}

	/**
	 * Draws the given model's body and both arms. Its firstPerson skips the inventory check that
	 * render makes. The right arm gets the sighted-gun handling, and its six values are restored
	 * after the draw.
	 */
	public void renderTorso(EntityPlayer player, float scale, ModelDeciPlayer model)
	{
		CommonPlayerData data = CommonPlayerData.get(player);
		model.field_78115_e.func_78785_a(scale);
		boolean firstPerson = player == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0;

		Item heldItem = null;
		if (player.func_71124_b(0) != null) heldItem = player.func_71124_b(0).func_77973_b();

		GL11.glPushMatrix();

		float rX = model.field_78112_f.field_78795_f;
		float rY = model.field_78112_f.field_78796_g;
		float rZ = model.field_78112_f.field_78808_h;
		float pX = model.field_78112_f.field_78800_c;
		float pY = model.field_78112_f.field_78797_d;
		float pZ = model.field_78112_f.field_78798_e;
		if (heldItem instanceof ItemGun && firstPerson && data.getSighted() == 1)
		{
			// Apply the arm pose through GL so the arm renders with a neutral pose
			GL11.glTranslatef(pX * scale, pY * scale, pZ * scale);
			GL11.glRotatef(rX * 57.295776F, 1F, 0, 0);
			GL11.glRotatef(rY * 57.295776F, 0F, 1, 0);

			GL11.glRotatef((rZ - 20 / rotFix) * 57.295776F - 20, 0, 0, 1);
			model.field_78112_f.field_78795_f = 0;
			model.field_78112_f.field_78796_g = 0;
			model.field_78112_f.field_78808_h = 0;
			model.field_78112_f.field_78800_c = 0;
			model.field_78112_f.field_78797_d = 0;
			model.field_78112_f.field_78798_e = 0;
		}
		model.field_78112_f.func_78785_a(scale);
		model.field_78112_f.field_78795_f = rX;
		model.field_78112_f.field_78796_g = rY;
		model.field_78112_f.field_78808_h = rZ;
		model.field_78112_f.field_78800_c = pX;
		model.field_78112_f.field_78797_d = pY;
		model.field_78112_f.field_78798_e = pZ;

		GL11.glPopMatrix();
		model.field_78113_g.func_78785_a(scale);
	}

	public void renderLegs(float scale, ModelDeciPlayer model)
	{
		// The lower leg pieces are drawn here as children of the two upper leg parts.
		model.field_78123_h.func_78785_a(scale);
		model.field_78124_i.func_78785_a(scale);
	}

	/**
	 * Sets the model's rotation angles from limb swing, age and head rotation,
	 * then applies stance, vehicle, gesture and held-item poses.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		EntityPlayer player = (EntityPlayer) entity;
		Item heldItem = null;
		if (player.func_71124_b(0) != null) heldItem = player.func_71124_b(0).func_77973_b();

		CommonPlayerData data = CommonPlayerData.get(player);

		// Stance 1 divides the swing amplitude by 5 and prone by 10, e.g. 1.0 becomes 0.2 or 0.1,
		// so limbs barely swing.
		if (data.getStance() == 1)
		{
			limbSwingAmount = limbSwingAmount / 5;
		} else if (data.getStance() == 2)
			limbSwingAmount = limbSwingAmount / 10;

		// Y offsets are reset every frame; only the running chainsaw below sets them.
		this.field_78112_f.field_82908_p = 0;
		this.field_78113_g.field_82908_p = 0;

		// Yaw and pitch arrive in degrees and are converted at 57.295776 per radian; the headwear
		// copies the head.
		this.field_78116_c.field_78796_g = netHeadYaw / 57.295776F;
		this.field_78116_c.field_78795_f = headPitch / 57.295776F;
		this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
		this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
		// Limbs swing as cosines of limbSwing * 0.6662, each arm opposite its own side's leg, with
		// the legs at 1.4 times the arms' amplitude. E.g. at limbSwing 0 and amount 1 the right
		// arm is -1, the left arm 1, the right leg 1.4 and the left leg -1.4.
		this.field_78112_f.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F);
		this.field_78113_g.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F);
		this.field_78112_f.field_78808_h = 0.0F;
		this.field_78113_g.field_78808_h = 0.0F;
		this.field_78123_h.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount);
		this.field_78124_i.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount);
		this.field_78123_h.field_78796_g = 0.0F;
		this.field_78124_i.field_78796_g = 0.0F;
		// Riding sits the model: arms -0.628 rad (36 degrees), legs -1.257 (72) and splayed by
		// ±0.314 (18).
		if (this.field_78093_q)
		{
			this.field_78112_f.field_78795_f += -0.62831855F;
			this.field_78113_g.field_78795_f += -0.62831855F;
			this.field_78123_h.field_78795_f = -1.2566371F;
			this.field_78124_i.field_78795_f = -1.2566371F;
			this.field_78123_h.field_78796_g = 0.31415927F;
			this.field_78124_i.field_78796_g = -0.31415927F;
		}
		// A nonzero held-item value halves the arm's swing and lowers it by 0.314 rad per unit;
		// the right arm skips this when holding a gun.
		if (this.field_78119_l != 0)
		{
			this.field_78113_g.field_78795_f = this.field_78113_g.field_78795_f * 0.5F - 0.31415927F * this.field_78119_l;
		}
		if (this.field_78120_m != 0 && !(heldItem instanceof ItemGun))
		{
			this.field_78112_f.field_78795_f = this.field_78112_f.field_78795_f * 0.5F - 0.31415927F * this.field_78120_m;
		}
		// The range finder sets the right arm to 5 rad about X outright.
		if (this.field_78120_m != 0 && heldItem instanceof ItemRangeFinder)
		{
			this.field_78112_f.field_78795_f = 5;
		}

		// Y rotations are cleared here so the swing code below starts from zero.
		this.field_78112_f.field_78796_g = 0.0F;
		this.field_78113_g.field_78796_g = 0.0F;

		// Swing progress above the -9990 sentinel runs the attack animation. The body yaws by
		// sin(sqrt(p) * 2π) * 0.2 (not with a gun), the arm pivots sit on a radius-5 circle around
		// that yaw, and the right arm chops. E.g. p = 0.25 gives sqrt 0.5 and sin(π) = 0, so no
		// body twist.
		if (this.field_78095_p > -9990.0F)
		{
			float f6 = this.field_78095_p;
			if (!(heldItem instanceof ItemGun)) this.field_78115_e.field_78796_g = (MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * 3.1415927F * 2.0F) * 0.2F);
			this.field_78112_f.field_78798_e = (MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F);
			this.field_78112_f.field_78800_c = (-MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F);
			this.field_78113_g.field_78798_e = (-MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F);
			this.field_78113_g.field_78800_c = (MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F);
			this.field_78112_f.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_78113_g.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_78113_g.field_78795_f += this.field_78115_e.field_78796_g;
			// Eases progress as 1 - (1 - p)^4, e.g. p = 0.5 gives 0.9375, and f7 = sin(0.9375π) is
			// about 0.195.
			f6 = 1.0F - this.field_78095_p;
			f6 *= f6;
			f6 *= f6;
			f6 = 1.0F - f6;
			float f7 = MathHelper.func_76126_a(f6 * 3.1415927F);
			float f8 = MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
			if (!(heldItem instanceof ItemGun))
			{
				this.field_78112_f.field_78795_f = (float) (this.field_78112_f.field_78795_f - (f7 * 1.2D + f8));
				this.field_78112_f.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
				this.field_78112_f.field_78808_h = (MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -0.4F);
			}
		}
		// Sneaking poses only in stance 0: body pitch 0.5, arms +0.4, leg pivots at Y 9 and Z +4,
		// and head and headwear lowered to Y 1. Otherwise all of these return to standing values.
		if (this.field_78117_n && data.getStance() == 0)
		{
			this.field_78115_e.field_78795_f = 0.5F;
			this.field_78112_f.field_78795_f += 0.4F;
			this.field_78113_g.field_78795_f += 0.4F;

			this.field_78123_h.field_78798_e += 4;
			this.field_78124_i.field_78798_e += 4;
			this.field_78123_h.field_78797_d = 9f;
			this.field_78124_i.field_78797_d = 9f;
			this.field_78116_c.field_78797_d = 1f;
			this.field_78114_d.field_78797_d = 1f;
		} else
		{
			this.field_78115_e.field_78795_f = 0.0F;
			this.field_78123_h.field_78798_e = 0.1f;
			this.field_78124_i.field_78798_e = 0.1f;
			this.field_78123_h.field_78797_d = 12.0F;
			this.field_78124_i.field_78797_d = 12.0F;
			this.field_78116_c.field_78797_d = 0.0F;
			this.field_78114_d.field_78797_d = 0.0F;
		}
		if (player.field_70154_o != null && player.field_70154_o instanceof EntityQuadBike)
		{
			// Riding a quad bike forces the standing stance
			if (data.getStance() != 0)
			{
				// setStance and sync run only when the stance actually changes, not on every
				// frame.
				data.setStance(0);
				data.sync(true);
			}
			// This translate and 40-degree tilt happen before render's push, so render's final pop
			// does not undo them.
			GL11.glTranslated(0, -0.5, -0.45);
			GL11.glRotated(40, 1, 0, 0);
			this.field_78112_f.field_78795_f = -1.8f;
			this.field_78113_g.field_78795_f = -1.8f;
			this.field_78112_f.field_78796_g = 0.2f;
			this.field_78113_g.field_78796_g = -0.2f;
			this.field_78116_c.field_78795_f = -0.5f;
			this.field_78114_d.field_78795_f = -0.5f;
		}
		// Idle sway for hands not holding a gun: Z sway of cos(age * 0.09) * 0.05 + 0.05 ranges
		// from 0 to 0.1, and X sway is ±0.05, mirrored on the left arm.
		if (!(heldItem instanceof ItemGun))
		{
			this.field_78112_f.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_78113_g.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_78112_f.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
			this.field_78113_g.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		}
		// Gestures 1 to 4 override the arm poses, with waves driven by ClientVariables.swing * 4.
		// Case 1 raises both arms to -3 rad, case 2 raises the left arm and rolls it by 0.5 ± 0.4,
		// case 3 claps by ±0.3 ± 0.2, and case 4 swings the arms oppositely around -1.5 and tilts
		// the model -20 degrees through GL, outside render's push. Other values change nothing.
		if (data.getGesture() != 0)
		{
			float realTick = ClientVariables.swing * 4F;
			float waveLength = (float) (Math.sin(realTick / 20F) / 5);
			float clapLength = (float) (Math.sin(realTick / 8F) / 5);

			switch (data.getGesture())
			{
			case 1:
				this.field_78112_f.field_78808_h = -.3f;
				this.field_78113_g.field_78808_h = .3f;
				this.field_78112_f.field_78795_f = -3f;
				this.field_78113_g.field_78795_f = -3f;
				break;
			case 2:
				this.field_78113_g.field_78808_h = (waveLength * 2f) + .5f;
				this.field_78113_g.field_78795_f = -3f;
				break;
			case 3:
				this.field_78113_g.field_78796_g = .3f + clapLength;
				this.field_78113_g.field_78808_h = .3f + clapLength;
				this.field_78113_g.field_78795_f = -1f;
				this.field_78112_f.field_78796_g = -.3f - clapLength;
				this.field_78112_f.field_78808_h = -.3f - clapLength;
				this.field_78112_f.field_78795_f = -1f;
				break;
			case 4:
				this.field_78113_g.field_78795_f = (waveLength * 2) - 1.5f;
				this.field_78112_f.field_78795_f = -(waveLength * 2) - 1.5f;
				GL11.glRotated(-20, 1, 0, 0);
				break;
			default:
				break;
			}
		}
		if (this.field_78118_o)
		{
			// With f9 and f10 fixed at 0, the bow pose reduces to right arm Y -0.1 plus head yaw
			// and left arm Y 0.5 plus head yaw, with both arms at -π/2 plus head pitch, and the
			// idle sway then added.
			float f9 = 0;
			float f10 = 0;
			this.field_78112_f.field_78808_h = 0.0F;
			this.field_78113_g.field_78808_h = 0.0F;

			this.field_78112_f.field_78796_g = -(0.1F - f9 * 0.6F) + this.field_78116_c.field_78796_g;
			this.field_78113_g.field_78796_g = 0.1F - f9 * 0.6F + this.field_78116_c.field_78796_g + 0.4F;
			this.field_78112_f.field_78795_f = (-(float) Math.PI / 2F) + this.field_78116_c.field_78795_f;
			this.field_78113_g.field_78795_f = (-(float) Math.PI / 2F) + this.field_78116_c.field_78795_f;
			this.field_78112_f.field_78795_f -= f9 * 1.2F - f10 * 0.4F;
			this.field_78113_g.field_78795_f -= f9 * 1.2F - f10 * 0.4F;
			this.field_78112_f.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_78113_g.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_78112_f.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
			this.field_78113_g.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		}

		// Holding the riot shield in defence turns the arms in by ±0.3 and raises both to -1.5; a
		// swing in progress then overrides X to -1.6 and rolls the left arm 0.4.
		if (heldItem instanceof ItemRiotshield)
		{
			ItemRiotshield theRiotshield = (ItemRiotshield) heldItem;
			if (theRiotshield.isHoldingInDefence(player.func_71124_b(0)))
			{
				this.field_78112_f.field_78796_g = -0.3f;
				this.field_78113_g.field_78796_g = 0.3f;
				this.field_78112_f.field_78795_f = -1.5f;
				this.field_78113_g.field_78795_f = -1.5f;
			}
			if (player.field_82175_bq)
			{
				this.field_78112_f.field_78795_f = -1.6f;
				this.field_78113_g.field_78808_h = .4f;
				this.field_78113_g.field_78795_f = -1.6f;
			}
		}
		if (heldItem instanceof ItemChainsaw)
		{
			// The arms shake only while the player has fuel and the saw is on; the Y offset is
			// sin(realTick / 2) / 80, so it never exceeds 0.0125. A swing overrides the pose as
			// with the riot shield.
			ItemChainsaw theChainsaw = (ItemChainsaw) heldItem;
			if (theChainsaw.playerHasFuel(player))
			{
				if (theChainsaw.isOn(player.func_70694_bm()))
				{
					// Shake the arms while the chainsaw runs
					float realTick = ClientVariables.swing * 4F;
					float val = (float) (Math.sin(realTick / 2F) / 80);
					this.field_78112_f.field_82908_p = val;
					this.field_78113_g.field_82908_p = val;

					this.field_78112_f.field_78808_h = 0;
					this.field_78113_g.field_78808_h = .7f;
					this.field_78112_f.field_78795_f = -.5f;
					this.field_78113_g.field_78795_f = -.5f;
				}
			}
			if (player.field_82175_bq)
			{
				this.field_78112_f.field_78795_f = -1.6f;
				this.field_78113_g.field_78808_h = .4f;
				this.field_78113_g.field_78795_f = -1.6f;
			}
		}
	}

	/**
	 * Adds partialTicks of the signed difference from prevAngle to angle, wrapped into [-180, 180).
	 * E.g. 170 to -170 at 0.5: -340 becomes 20, giving 180.
	 */
	private float interpolateRotation(float prevAngle, float angle, float partialTicks)
	{
		float delta;

		// The empty for body only adds 360 until delta is at least -180; the while then brings it
		// below 180.
		for (delta = angle - prevAngle; delta < -180.0F; delta += 360.0F)
		{
			;
		}
		while (delta >= 180.0F)
		{
			delta -= 360.0F;
		}
		return prevAngle + partialTicks * delta;
	}
}
