/*
 * Draws the in-game HUD from a single shared instance. When ClientVariables.ingameGUI is false,
 * draw shows a keybind hint, the bottle cap box, a column of status lines gathered from the player
 * data and held item, and details of a player under the crosshair. When it is true, draw shows
 * only a hint for restoring the UI. Both branches then draw the gesture model and the notification
 * UI. getPosition and calculatePercentage are standalone helpers.
 */
package net.belbemex.mod.client.gui.ingame;

import java.util.ArrayList;

import net.belbemex.mod.client.ClientKeys;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiIngameStats extends Gui{

	public static final int PAD = 3;
	private static final GuiIngameStats instance = new GuiIngameStats();
	
	public ResourceLocation iconBottlecap = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecap.png");
	
	public static GuiIngameStats instance(){
		return instance;
	}

	/**
	 * A smaller, fixed-angle version of the inventory model draw. It forces stance 0 and the
	 * inventory flag only for the render and restores the stance afterwards. It does not save or
	 * restore rotations.
	 */
	public static void drawEntityOnScreen(int x, int y, EntityPlayer player) {
		CommonPlayerData data = CommonPlayerData.get(player);

		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 50.0F);
		GL11.glScalef(-30F, 30F, 30F);
		GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);

		int savedStance = data.getStance();

		data.setStance(0);
		data.setInventory(true);
		
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(0.0F, player.field_70129_M, 0.0F);

		RenderManager.field_78727_a.func_147940_a(player, 0, 0, 0, 0.0f, 1.0f);

		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);

		data.setInventory(false);
		data.setStance(savedStance);
	}

	public void draw(){

		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer fr = mc.field_71466_p;
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);

		CommonPlayerData data = CommonPlayerData.get(player); 
		int width = res.func_78326_a();
		int height= res.func_78328_b();

		if (!ClientVariables.ingameGUI){

			String rightMessage = "(Press " + GameSettings.func_74298_c(ClientKeys.keyStats.func_151463_i()) + " for Stats)";

			ArrayList<String> messages = new ArrayList<String>();
			// These two lists are kept in parallel: each message added is paired with exactly one
			// colour added, and the loop reads both by the same index.
			ArrayList<Integer> colors = new ArrayList<Integer>();

			int lineY = 40;
			int debugY = 0;

			// Moves every top-of-screen item down 120 px while field_74330_P is set.
			if (Minecraft.func_71410_x().field_71474_y.field_74330_P)
				debugY = 120;
			else
				debugY = 0;

			//Draw top right & line stacking messages
			GuiUtils.renderCenteredTextScaledWithOutline(rightMessage, width - fr.func_78256_a(rightMessage) / 4 - 2, 2 + debugY, 0.5D, 16777215);	

			GuiIngameCurrencyBox.createNew(5 + debugY, iconBottlecap);

			if (player.field_70154_o != null && player.field_70154_o instanceof EntityQuadBike){
				EntityQuadBike quadBike = (EntityQuadBike)player.field_70154_o;
				messages.add("" + quadBike.getThrottleSpeed());
				colors.add(16711680); 
			}

			if (data.getSafeZoneTime() != 0){
				messages.add("Safezone PVP Time: " + data.getSafeZoneTime());
				colors.add(16711680); 
			}

			if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemRangeFinder){

				MovingObjectPosition movPos = mc.field_71439_g.func_70614_a(1000.0D, ClientVariables.swing);
				// Truncates to two decimals: 12.3456 becomes floor(1234.56) / 100 = 12.34.
				// Distances over 1000 are shown as "1000+".
				double value = Math.floor(mc.field_71439_g.func_70011_f(movPos.field_72311_b, movPos.field_72312_c, movPos.field_72309_d) * 100.0) / 100.0;

				String output = "" + value;
				if (value > 1000)
					output = "1000+";

				messages.add("Range: " + output);
				colors.add(65433);
			}

			if (data.isIrradiated()){

				// Shows "Protected" when either gas mask item is worn in the mask slot, and
				// "Irradiated" otherwise. Both use the same colour.
				if (data.getMask() != null && (data.getMask().func_77973_b() == ItemManager.itemGasMask || data.getMask().func_77973_b() == ItemManager.itemGasMaskMilitary)){
					messages.add("\u2623 Protected");
					colors.add(65433);
				}
				else{
					messages.add("\u2623 Irradiated");
					colors.add(65433);
				}
			}
			if (data.isBleeding()){
				messages.add("Bleeding");
				colors.add(16732240);
			}
			if (data.isInfected()){
				messages.add("Infected");
				colors.add(65280);
			}
			if (data.isLegBroken()){
				messages.add("Broken Leg");
				colors.add(16732240);
			}
			if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == ItemManager.itemRadio){
				// Reads the integer "frequency" from the held radio's tag and appends a fixed
				// ".00000".
				messages.add("[RADIO-" + player.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000]");
				colors.add(6814458);
			}

			if (messages != null && messages.size() > 0){
				for (int i = 0; i < messages.size(); i++){
					// Each line's x is 2 plus half its width, which puts the left edge of centred
					// text at x 2. Lines start at y 40 and step down 10 px each.
					GuiUtils.renderCenteredTextScaledWithOutline(messages.get(i), 2 + fr.func_78256_a(messages.get(i)) / 2, lineY, 1.0D, colors.get(i).intValue());
					lineY += 10;
				}
			}

			// Admin info if look at player
			if (mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null && mc.field_71476_x.field_72308_g instanceof EntityPlayer && mc.field_71439_g.field_71075_bZ.field_75099_e && mc.field_71439_g.field_71075_bZ.field_75098_d){
				EntityPlayer hitEntity = (EntityPlayer)mc.field_71476_x.field_72308_g;
				GuiUtils.drawTextWithOutline(hitEntity.getDisplayName(), width/2 - fr.func_78256_a(hitEntity.getDisplayName()) / 2, (height/2) + 15, 65535);
				GuiUtils.drawTextWithOutline(hitEntity.func_146103_bH().getId().toString(), width/2 - fr.func_78256_a(hitEntity.func_146103_bH().getId().toString()) / 2, (height/2) + 29, 16777215);
				GuiUtils.renderPlayerHead(hitEntity.getDisplayName(), (width/2) - 10, (height/2) + 43);
			}
		}
		else{

			int debugY = 0;

			if (Minecraft.func_71410_x().field_71474_y.field_74330_P)
				debugY = 120;
			else
				debugY = 0;

			GuiUtils.renderCenteredTextScaledWithOutline("Press " + GameSettings.func_74298_c(ClientKeys.keyGUI.func_151463_i()) + " to show UI", 26, 2 + debugY, 0.5D, 16777215);
			
		}

		GL11.glPushMatrix();
		// The corner model appears only while a gesture is active, that is, when its value is
		// non-zero.
		if (data.getGesture() != 0){
			drawEntityOnScreen(width - 30, height - 10, player);
		}
		GL11.glPopMatrix();
		
		NotificationManager.drawNotificationUI();
	}

	public Vec3 getPosition(float partialTicks, EntityPlayer player) {
		
		CommonPlayerData data = CommonPlayerData.get(player); 
		
		// Lowers the eye point by 0.42 in stance 1 and by 0.92 in stance 2; other stances keep the
		// default eye height.
		float diff = data.getStance() == 1 ? 0.42F : data.getStance() == 2 ? 0.92F : 0;

		return Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.getDefaultEyeHeight() - diff, player.field_70161_v);
	}

	public float calculatePercentage(float input, float max){
		// For example, 5 of 20 gives 25. With max 0, float division yields infinity, or NaN when
		// input is also 0.
		return input * 100.0f / max;
	}


}
