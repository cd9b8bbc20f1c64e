/*
 * Client-side inventory screen that lays out a full-screen panel: clothing slots on the left, the
 * player's backpack grid on the right, and a corpse grid or a loot grid below when the screen was
 * opened with the matching type. The constructor builds a ContainerDeciInventory with -1 for two
 * arguments, and init rebuilds it passing field_146294_l and field_146295_m instead, so the slot
 * checks in the background drawing read the rebuilt container. Each frame, the draw method stores
 * the mouse position after the parent draw, and the background drawing uses the stored position to
 * turn the rendered player model. The static corpse and the per-screen type together decide
 * whether the corpse panel appears.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.achievement.GuiAchievements;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiCustomInventory extends InventoryEffectRenderer {

	/**
	 * Background sheet: the hotbar, inventory and divider-line pieces are cut from different
	 * regions of it in the background drawing.
	 */
	protected static final ResourceLocation inventoryBackgroundDeci = new ResourceLocation("deci:textures/gui/container/inventory.png");

	private static final String __OBFID = "CL_00000761";

	// Ragdoll Entity
	public static RagdollCorpse corpse;

	/**
	 * Static, so every instance shares it. It goes up by one on each draw call, which makes it a
	 * count of frames drawn.
	 */
	private static int tick = 0; // Used for test rotation

	// Last mouse position
	public float mouseX;
	public float mouseY;
	// Player who is accessing the inventory
	EntityPlayer player;

	// Previous mouse position for fixed view pitch/yaw
	private float oldMouseX;
	/**
	 * Holds the same values as mouseX and mouseY. The background drawing reads it to aim the
	 * player model.
	 */
	private float oldMouseY;
	// Corpse ID
	private int cid;
	// Type of inventory to open (player, corpse, loot)
	private int type = 0;

	// Inventory Constructor
	public GuiCustomInventory(EntityPlayer player, int id, int type) {
		// Constructor
		super(new ContainerDeciInventory(player.field_71071_by, !player.field_70170_p.field_72995_K, player, -1, -1, id, type));
		// Allow keyboard input
		this.field_146291_p = true;
		// Set player
		this.player = player;
		// Corpse ID
		this.cid = id;
		if (id > -1 && id < RagdollCorpse.pcorpseList.size()) {
		}

		// Type of inventory to open
		this.type = type;
	}

	/**
	 * Renders the player as a large model. The model's yaw follows mouseX. The method saves the
	 * player's five rotation fields and its stance, then forces stance 0 and the inventory flag
	 * for the render, so the model is drawn standing whatever the player is doing. Afterwards it
	 * restores the rotations and stance and clears the flag.
	 */
	public static void drawEntityOnScreen(int x, int y, float mouseX, float mouseY, EntityPlayer player) {
		CommonPlayerData data = CommonPlayerData.get(player);

		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 50.0F);
		GL11.glScalef(-80F, 80F, 80F);
		GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);

		float savedRenderYawOffset = player.field_70761_aq;
		float savedRotationYaw = player.field_70177_z;
		float savedRotationPitch = player.field_70125_A;
		float savedPrevRotationYawHead = player.field_70758_at;
		float savedRotationYawHead = player.field_70759_as;
		int savedStance = data.getStance();

		data.setStance(0);
		data.setInventory(true);

		float realTick = tick;
		float val = (float) (Math.sin(realTick / 600f) * 150f);

		GL11.glRotatef(135F, 0.0F, 1.0F, 0.0F);

		// This call runs while the frame is turned 135 degrees, and the turn is undone right
		// after, so only this call sees the extra rotation.
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135F, 0.0F, 1.0F, 0.0F);
		// Combined with the next 180 degree turn, the net yaw is mouseX / 1.5. The caller passes
		// the horizontal distance from screen centre, so a mouse 30 px left of centre gives 30 /
		// 1.5 = 20 degrees, and the centre gives none.
		GL11.glRotatef(mouseX / 1.5f + 180, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(180F, 0f, 1f, 0f);
		GL11.glTranslatef(0.0F, player.field_70129_M, 0.0F);

		RenderManager.field_78727_a.field_78735_i = 180.0F;

		RenderManager.field_78727_a.func_147940_a(player, 0, 0, 0, 0.0f, 1.0f);

		// Put back right after rendering, so the entity's real rotation is unchanged once this
		// screen has drawn it.
		player.field_70761_aq = savedRenderYawOffset;
		player.field_70177_z = savedRotationYaw;
		player.field_70125_A = savedRotationPitch;
		player.field_70758_at = savedPrevRotationYawHead;
		player.field_70759_as = savedRotationYawHead;

		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);

		data.setInventory(false);
		// The stance is restored last, after the flag is cleared, so the rest of the game sees the
		// original stance again.
		data.setStance(savedStance);
	}

	// Update Screen Every Tick
	@Override
	public void func_73876_c() {
		// Player Inventory
		field_147003_i = 0;
		// These are the same four assignments as in init. Repeating them every tick keeps them
		// equal to the two screen fields even if those change after init.
		field_147009_r = 0;
		field_146999_f = field_146294_l;
		field_147000_g = field_146295_m;
	}

	// Init GUI
	@Override
	public void func_73866_w_() {
		// Container with backpack inventory
		field_147002_h = new ContainerDeciInventory(player.field_71071_by, !player.field_70170_p.field_72995_K, player, field_146294_l, field_146295_m, cid, type);
		// Player Inventory
		field_147003_i = 0;
		field_147009_r = 0;
		field_146999_f = field_146294_l;
		field_147000_g = field_146295_m;
		// Clear buttons
		field_146292_n.clear();
		// Runs after the container swap and after the buttons are cleared, so any buttons the
		// parent adds here are kept.
		super.func_73866_w_();
	}

	// Name Tag
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b(I18n.func_135052_a("", new Object[0]), 86, 16, 4210752);
	}

	// Render Screen Call
	@Override
	public void func_73863_a(int x, int y, float z) {
		// Z level
		this.field_73735_i = -200.0F;
		// Draw Screen
		super.func_73863_a(x, y, z);
		// Stored after the parent draw, so anything drawn during that call still sees the previous
		// frame's position.
		oldMouseX = x;
		oldMouseY = y;
		this.mouseX = x;
		this.mouseY = y;
		tick++;
	}

	// Bind slot background depending on item type
	public void bindSlotTex(String img) {
		// Builds the path from the argument: for example, "helmet" binds
		// deci:textures/gui/container/slot/slot_helmet.png.
		field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("deci:textures/gui/container/slot/slot_" + img + ".png"));
	}

	// Draw Inventory Background
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Set Color
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Bind Background
		this.field_146297_k.func_110434_K().func_110577_a(inventoryBackgroundDeci);
		// Current X/Y
		int guiLeft = field_147003_i;
		int guiTop = field_147009_r;
		// Hotbar
		this.func_73729_b(field_146294_l / 2 - 88, field_146295_m - 47, 0, 134, 176, 32);
		// Inventory
		this.func_73729_b(field_146294_l / 2 - 88, field_146295_m - 47 - 68, 0, 62, 176, 68);
		// Line
		this.func_73729_b(100, field_146295_m / 2 - 75, 0, 132, field_146294_l / 2 - 100, 1);
		// Line
		this.func_73729_b((field_146294_l / 2), field_146295_m / 2 - 55, 0, 132, 200, 1);
		// Corpse
		if (corpse != null && type == 1) {
			// Uses the same condition as the corpse grid below, so the divider and the grid always
			// appear together.
			this.func_73729_b((field_146294_l / 2), field_146295_m / 2 + 45, 0, 131, 200, 1);
		}
		// Open Loot
		CommonPlayerData playerData = CommonPlayerData.get(player);
		if (playerData.getOpenLoot() != null && type == 2) {
			this.func_73729_b(field_146294_l / 2 - 200, field_146295_m / 2 + 45, 0, 131, 200, 1);
		}

		// Helmet
		bindSlotTex(field_147002_h.func_75139_a(0).func_75216_d() ? "empty" : "helmet");
		// When func_75216_d is true for the slot, the plain "empty" texture is bound; otherwise
		// the slot shows its type placeholder. Slots 0–3, 41 and 42 are read.
		drawTexturedFullRect(120, field_146295_m / 2 - 65);
		// Mask
		bindSlotTex(field_147002_h.func_75139_a(41).func_75216_d() ? "empty" : "mask");
		drawTexturedFullRect(100, field_146295_m / 2 - 65);
		// Chestplate
		bindSlotTex(field_147002_h.func_75139_a(1).func_75216_d() ? "empty" : "chestplate");
		drawTexturedFullRect(120, field_146295_m / 2 - 65 + 20);
		// Vest
		bindSlotTex(field_147002_h.func_75139_a(42).func_75216_d() ? "empty" : "vest");
		drawTexturedFullRect(140, field_146295_m / 2 - 65 + 20);
		// Leggings
		bindSlotTex(field_147002_h.func_75139_a(2).func_75216_d() ? "empty" : "leggings");
		drawTexturedFullRect(120, field_146295_m / 2 - 65 + 40);
		// Boots
		bindSlotTex(field_147002_h.func_75139_a(3).func_75216_d() ? "empty" : "boots");
		drawTexturedFullRect(120, field_146295_m / 2 - 65 + 60);

		// Clothing Tag
		field_146289_q.func_78276_b("Clothing", 100, field_146295_m / 2 - 85, 14737632);
		// Backpack Tag
		field_146289_q.func_78276_b("Backpack", (field_146294_l / 2 + 200) - field_146289_q.func_78256_a("Backpack"), field_146295_m / 2 - 65, 14737632);

		// Loot Tag
		if (playerData.getOpenLoot() != null && type == 2) {
			field_146289_q.func_78276_b(EnumChatFormatting.GREEN + "Loot", (field_146294_l / 2 - 200), field_146295_m / 2 + 35, 14737632);
		}

		// Empty slots
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		bindSlotTex("empty");

		// Starts at the column nearest the right edge. The backpack block below shifts it left,
		// past the grid, to place the backpack's own slot.
		int backPosX = (field_146294_l / 2 + 200) - 20;
		int backPosY = (field_146295_m / 2 - 45);

		// Render Out Empty Backpack Slots
		if (playerData.getBackpack() != null) {

			int size = ((ItemBackpack) playerData.getBackpack().func_77973_b()).capacity; // Backpack Inventory Size
			// Equals ceil(size / 3) - 1, the index of the last three-slot column. Capacity 7 gives
			// (9 / 3) - 1 = 2, so there are three columns.
			int rows = ((size + 2) / 3) - 1; // How many full rows

			int row = 0;
			int y = 0;

			// Capacity 7 moves it 60 px left, one column beyond the grid's leftmost column.
			// Capacity 0 gives rows -1, which moves it by 0.
			backPosX -= (rows * 20) + 20;

			for (int i = 0; i < size; i++) {

				int xp = (field_146294_l / 2 + 200) - 20;
				int yp = (field_146295_m / 2 - 45);

				// Draw Slot
				drawTexturedFullRect(xp - (20 * (rows - row)) - 1, (yp + y * 20) - 1);

				// New Row
				if (y == 2) {
					row += 1;
					y = 0;
				}
				else {
					y += 1;
				}

			}

		}

		// Render Out Empty Corpse Slots
		if (corpse != null && type == 1) {

			field_146289_q.func_78276_b(EnumChatFormatting.GREEN + corpse.func_145825_b(), (field_146294_l / 2 + 200) - field_146289_q.func_78256_a(corpse.func_145825_b()), field_146295_m / 2 + 35, 14737632);

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			bindSlotTex("emptyg");
			int size = corpse.func_70302_i_(); // Corpse Inventory Size
			// The corpse grid fills four-slot columns downward. The first column sits 20 * rows px
			// left of xp, and each later column sits 20 px further right.
			int rows = (size / 2) - 1; // How many full rows

			int row = 0;
			int y = 0;

			for (int i = 0; i < size; i++) {

				int xp = (field_146294_l / 2 + 280) - 20;
				int yp = (field_146295_m / 2 + 55);

				// Draw Slot
				drawTexturedFullRect(xp - (20 * (rows - row)) - 1, (yp + y * 20) - 1);

				// New Row
				if (y == 3) {
					row += 1;
					y = 0;
				}
				else {
					y += 1;
				}

			}

		}

		// Open Loot
		if (playerData.getOpenLoot() != null && type == 2) {

			bindSlotTex("emptyg");
			int size = playerData.getOpenLoot().func_70302_i_(); // Loot Inventory Size
			// The loot grid fills two-slot columns, running right to left from xp + 20 * rows.
			// Size 6 gives rows 2, with columns at xp+40, xp+20 and xp. Size 5 gives rows 1, so
			// its third column falls at xp-20.
			int rows = (size / 2) - 1; // How many full rows

			int row = 0;
			int y = 0;

			for (int i = 0; i < size; i++) {

				int xp = (field_146294_l / 2 - 200);
				int yp = (field_146295_m / 2 + 55);

				// Draw Slot
				drawTexturedFullRect(xp + (20 * (rows - row)) - 1, (yp + y * 20) - 1);

				// New Row
				if (y == 1) {
					row += 1;
					y = 0;
				}
				else {
					y += 1;
				}

			}

		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Backpack Render
		bindSlotTex(((ContainerDeciInventory) this.field_147002_h).invDeci.func_70301_a(0) != null ? "empty" : "backpack");
		drawTexturedFullRect(backPosX - 1, backPosY - 1);

		// Render Player Model
		drawEntityOnScreen(field_146294_l / 2, field_146295_m / 2 + 60, ((field_146294_l / 2) - oldMouseX), field_146295_m / 2 - 50 - oldMouseY, field_146297_k.field_71439_g);

	}

	// Draws the bound texture stretched over an 18x18 slot
	public void drawTexturedFullRect(int x, int y) {
		// Blending is switched on for the quad and off again afterwards, and the colour is reset,
		// so later GUI drawing is unaffected.
		GL11.glEnable(GL11.GL_NORMALIZE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		float vScale = 0.00390625F;
		float uScale = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// UVs span 0 to 1, so the whole bound texture is stretched over the 18 px square at the
		// current z level, which is -200 while the screen draws.
		tessellator.func_78374_a(x, (y + 18), this.field_73735_i, 0.0, 1.0);
		tessellator.func_78374_a((x + 18), (y + 18), this.field_73735_i, 1.0, 1.0);
		tessellator.func_78374_a((x + 18), y, this.field_73735_i, 1.0, 0.0);
		tessellator.func_78374_a(x, y, this.field_73735_i, 0.0, 0.0);
		tessellator.func_78381_a();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderHelper.func_74519_b();
	}

	// Button call
	protected void func_146284_a(GuiButton button) {

		// Button 0 opens the achievements screen with this screen as its parent.
		if (button.field_146127_k == 0) {
			this.field_146297_k.func_147108_a(new GuiAchievements(this, this.field_146297_k.field_71439_g.func_146107_m()));
		}

		// Button 1 opens the stats screen, built the same way as the achievements screen.
		if (button.field_146127_k == 1) {
			this.field_146297_k.func_147108_a(new GuiStats(this, this.field_146297_k.field_71439_g.func_146107_m()));
		}

	}

}
