/*
 * A full-screen client screen for buying bank days from a trader. It draws the hotbar strip, the
 * days left, the cost per day with a bottle-cap icon, a grid of bank slot frames and the static
 * trader mob swaying from side to side. The single button checks the player data's bottle caps
 * against a cost of 10. It then raises the local days bought, stamps the last-bought date and
 * sends a trade message to the server. The trader and tick are static and so shared by every
 * instance.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.time.ZonedDateTime;
import java.util.Calendar;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.container.ContainerBankerTrader;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.living.EntityTraderMob;
import net.belbemex.mod.utilities.net.Message_Interactive_Trade;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiBankerTrader extends InventoryEffectRenderer {
	protected static final ResourceLocation inventoryBackgroundDeci = new ResourceLocation("deci:textures/gui/container/inventory.png");
	private static final String __OBFID = "CL_00000761";

	/**
	 * Set from outside this class. The mob is drawn only while it is non-null.
	 */
	public static EntityTraderMob trader = null;
	private static int tick = 0;
	public float mouseX;
	public float mouseY;
	EntityPlayer player;
	/**
	 * Used only as the icon drawn beside the cost line.
	 */
	ItemStack cap = new ItemStack(ItemManager.itemBottleCap);
	private int cid;
	private int type = 0;

	public GuiBankerTrader(EntityPlayer player, int id, int type) {
		// The first container gets -1 for width and height. Init replaces it with one sized to the
		// screen. The boolean is true only when the world is not remote.
		super(new ContainerBankerTrader(player.field_71071_by, !player.field_70170_p.field_72995_K, player, -1, -1, id, type));
		this.field_146291_p = true;
		this.player = player;
		this.cid = id;
		this.type = type;
	}

	//Called every tick; keeps the gui covering the whole screen.
	@Override
	public void func_73876_c() {
		this.field_147003_i = 0;
		this.field_147009_r = 0;
		this.field_146999_f = field_146294_l;
		this.field_147000_g = field_146295_m;
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public void func_73866_w_() {
		// Each init builds a fresh container for the current screen size and resets the origin and
		// size to cover the whole screen.
		this.field_147002_h = new ContainerBankerTrader(this.player.field_71071_by, !this.player.field_70170_p.field_72995_K, player, field_146294_l, field_146295_m, cid, type);
		this.field_147003_i = 0;
		this.field_147009_r = 0;
		this.field_146999_f = field_146294_l;
		this.field_147000_g = field_146295_m;
		// Clearing first keeps buttons from piling up if init runs again.
		this.field_146292_n.clear();

		// Id 0 is the id the click handler acts on. The button sits 119 left of and 45 above the
		// centre, for example at (121, 90) on a 480 by 270 screen.
		GuiButton buyDay = new GuiCustomButton(0, field_146294_l / 2 - 119, field_146295_m / 2 - 45, 60, 20, "Add Day", "0x47d334");

		this.field_146292_n.add(buyDay);

		super.func_73866_w_();
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.crafting", new Object[0]), 86, 16, 4210752);
	}

	/**
	 * Args : mouseX, mouseY, renderPartialTicks
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The depth is set to -200 every frame before the base drawing, and drawTexturedFullRect
		// draws its frames at this depth.
		this.field_73735_i = -200.0F;
		super.func_73863_a(mouseX, mouseY, partialTicks);
		float oldMouseX = mouseX;
		float oldMouseY = mouseY;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		tick++;
	}

	public void bindSlotTex() {
		this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("deci:textures/gui/container/slot/slot_bank.png"));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(inventoryBackgroundDeci);

		int guiLeft = this.field_147003_i;
		int guiTop = this.field_147009_r;
		// Draws a 176 by 32 strip from v 134 of the background, centred and 47 above the bottom.
		// For example, it starts at x 152 on a 480-wide screen.
		this.func_73729_b(field_146294_l / 2 - 88, field_146295_m - 47, 0, 134, 176, 32);
		CommonPlayerData data = CommonPlayerData.get(player);
		// The 10 here is written separately from the cost in the click handler, so the two must be
		// changed together.
		String cpd = "Cost Per Day: " + EnumChatFormatting.RED + "" + 10;
		field_146289_q.func_78276_b("Days Left: " + EnumChatFormatting.RED + "" + data.getBDays(), field_146294_l / 2 - 119, field_146295_m / 2 - 20, 0xE0E0E0);
		field_146289_q.func_78276_b(cpd, field_146294_l / 2 - 119, field_146295_m / 2 - 5, 0xE0E0E0);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The icon starts one pixel left of where the label ends, because the label begins at
		// centre minus 119 and the icon adds the label width to centre minus 120. It is also 5
		// pixels higher than the label.
		renderBottleCap(field_146294_l / 2 - 120 + Minecraft.func_71410_x().field_71466_p.func_78256_a(cpd), field_146295_m / 2 - 10);
		//Render all slots
		bindSlotTex();
		int size = 24;
		// (24 + 2) / 4 - 1 = 5, which sets the x offset of the first column.
		int rows = (size + 2) / 4 -1;
		int row = 0;
		int y = 0;
		for (int i = 0; i < size; i++){
			int xp = field_146294_l/2 - 100;
			int yp = field_146295_m / 2 - 45;
			// The frame x is xp - 20 * (5 - row) - 1. With 6 frames per column, the 24 frames fill
			// rows 0 to 3, at xp-101, xp-81, xp-61 and xp-41. Each 18-pixel frame is stepped 20
			// pixels down.
			drawTexturedFullRect(xp - (20 * (rows - row)) -1, yp + (y * 20) -1);
			// After a column's sixth frame (y 5), the next column starts at the top.
			if (y == 5){
				row++;
				y = 0;
			}else{
				y++;
			}
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		if (trader != null){
			// The mob goes three quarters across plus 20, 20 above the bottom, scaled by (w + h) /
			// 8. On a 480 by 270 screen that is x 380, y 250 and scale 93.
			renderMob(trader, field_146294_l / 2 + (field_146294_l / 4) + 20, (field_146295_m / 2) + (field_146295_m / 2) - 20, (field_146294_l + field_146295_m) / 8);
		}
	}

	public void drawTexturedFullRect(int x, int y){

		GL11.glEnable(GL11.GL_NORMALIZE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		final float uScale = 1f / 256;
		final float vScale = 1f / 256;

		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// The UVs span 0 to 1, so the whole bound slot texture is stretched over the 18 by 18
		// square.
		tessellator.func_78374_a(x, y + 18, this.field_73735_i, 0, 1);
		tessellator.func_78374_a(x + 18, y + 18, this.field_73735_i, 1, 1);
		tessellator.func_78374_a(x + 18, y, this.field_73735_i, 1, 0);
		tessellator.func_78374_a(x, y, this.field_73735_i, 0, 0);
		tessellator.func_78381_a();

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1, 1, 1, 1f);
		RenderHelper.func_74519_b();
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * ActionListener.actionPerformed(ActionEvent e).
	 */
	@Override
	protected void func_146284_a(GuiButton button) {
		int cost = 10;
		if (button.field_146127_k == 0) {
			CommonPlayerData data = CommonPlayerData.get(player);
			// The check uses the player data's cap count, and no caps are deducted here. The days
			// count rises locally at once, and the cost travels to the server in the message.
			if (data.getBottleCaps() >= cost){
				data.setDaysBought(data.getDaysBought() + 1);
				ZonedDateTime zdt = ZonedDateTime.now();
				data.setLastBoughtDate(Calendar.getInstance());
				data.getLastBoughtDate().set(Calendar.YEAR, zdt.getYear());
				// Calendar months are zero-based, so 1 is taken from the 1-to-12 month value.
				data.getLastBoughtDate().set(Calendar.MONTH, zdt.getMonthValue() - 1);
				data.getLastBoughtDate().set(Calendar.DAY_OF_MONTH, zdt.getDayOfMonth());
				// The ISO weekday (Monday 1 to Sunday 7) maps to Calendar's Sunday 1 to Saturday 7
				// through value % 7 + 1. For example, Sunday 7 becomes 1 and Monday 1 becomes 2.
				data.getLastBoughtDate().set(Calendar.DAY_OF_WEEK, zdt.getDayOfWeek().getValue() % 7 + 1);
				// Sends action 2 with no item and the cost.
				Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(2, null, cost));
			}else{
				// Without enough caps, only a local chat line is shown and no data changes.
				player.func_146105_b(new ChatComponentText("You don't have enough bottle caps for that!"));
			}
		}
	}

	/**
	 * Draws the entity in a fixed pose at the given position and scale. Six rotation fields are
	 * saved, overridden for the pose, rendered with and then restored, so the entity's own state
	 * is unchanged afterwards. Pitch is saved and restored but not overridden.
	 */
	public void renderMob(EntityTraderMob entity, int posX, int posY, int scale) {
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef(posX, posY, 50.0F);
		// The negative x scale combined with the 180-degree turn about z makes the model stand
		// upright in screen space, where y grows downward.
		GL11.glScalef(-scale, scale, scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		final float savedRenderYawOffset = entity.field_70761_aq;
		final float savedRotationYaw = entity.field_70177_z;
		final float savedRotationPitch = entity.field_70125_A;
		final float savedPrevRotationYawHead = entity.field_70758_at;
		final float savedRotationYawHead = entity.field_70759_as;
		final float savedPrevRotationYaw = entity.field_70126_B;
		// Lighting is set while the matrix is turned 135 degrees, and the turn is then undone. As
		// a result the light comes from an angle to the model's facing.
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
		RenderManager.field_78727_a.field_78735_i = 180.0F;

		entity.field_70761_aq = 0;
		entity.field_70177_z = 25;
		entity.field_70758_at = 25;
		entity.field_70759_as = 25;
		entity.field_70126_B = 25;
		entity.func_94058_c("");

		float realTick = ClientVariables.swing *4;
		// The sway angle is sin(swing * 4 / 120) * 30 degrees, staying within -30 to 30. For
		// example, swing 0 gives 0 and swing near 47.1 gives about 30.
		float val = (float) (Math.sin(realTick / (120f)) * 30f);
		GL11.glRotated(val, 0, 1, 0);
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		entity.field_70761_aq = savedRenderYawOffset;
		entity.field_70177_z = savedRotationYaw;
		entity.field_70125_A = savedRotationPitch;
		entity.field_70758_at = savedPrevRotationYawHead;
		entity.field_70759_as = savedRotationYawHead;
		entity.field_70126_B = savedPrevRotationYaw;
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glPopMatrix();
	}

	/**
	 * Draws the cap stack as an item icon at the given point with item lighting, then resets the
	 * colour to white.
	 */
	public void renderBottleCap(int posX, int posY) {
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glEnable(GL11.GL_LIGHTING);
		RenderHelper.func_74520_c();
		this.field_146296_j.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, cap, posX, posY);
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}
}
