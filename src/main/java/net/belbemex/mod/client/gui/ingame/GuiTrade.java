/*
 * Shows a trade screen for the mob in the static trader field. func_73866_w_ fills a GuiScroller
 * with one GuiTradeSlot per Trade listed for that mob's class. Each frame, func_73863_a draws a
 * shaded backdrop, the swaying mob model and the currency box, then the scroller, then the
 * superclass. Clicks go to the scroller first, and func_73876_c tells it of a release whenever the
 * left button is up.
 */
package net.belbemex.mod.client.gui.ingame;

import java.util.ArrayList;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.entity.living.EntityTraderMob;
import net.belbemex.mod.common.entity.living.Trade;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiTrade extends GuiCustomScreen
{

    /**
     * Static, so every instance shares it. It must be set before func_73866_w_ runs, which calls
     * getClass() on it without a null check; drawBackground skips the model when it is null.
     */
    public static EntityTraderMob trader = null;

    public ResourceLocation iconBottlecap;

    private GuiScroller tradeScroller;

    public GuiTrade()
    {
        super();
        iconBottlecap = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecap.png");
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // Sizes follow field_146295_m with integer division: at 240 the call receives 30 and 240 -
        // 60 = 180.
        tradeScroller = new GuiScroller(1, 20, field_146295_m / 8, 200, field_146295_m - (field_146295_m / 8) *2, this);

        ArrayList<GuiTradeSlot> trades = new ArrayList<GuiTradeSlot>();

        // EntityTraderMob.trades is keyed by the mob's class, not the instance, so all mobs of one
        // class get the same list of rows.
        for (Trade trade : EntityTraderMob.trades.get(trader.getClass()))
        {
            GuiTradeSlot slot = new GuiTradeSlot(trade);
            slot.scroller = tradeScroller;
            slot.init();
            trades.add(slot);
        }

        tradeScroller.setSlotList(trades.iterator());

        tradeScroller.initGui();

    }

    @Override
    public void func_146284_a(GuiButton button)
    {
        super.func_146284_a(button);
    }

    @Override
    public void func_73876_c()
    {
        super.func_73876_c();
        // Releases are polled here rather than received as an event, so the scroller is told, with
        // dummy coordinates 0,0, on every tick that LWJGL button 0 (the left button) is up.
        if (!Mouse.isButtonDown(0))
        {
            this.tradeScroller.mouseReleased(0, 0);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.drawBackground(mouseX, mouseY, partialTicks);

        // Integer math: with field_146294_l 400 and mouseX 100 this is (300 / 8) - 80 = 37 - 80 =
        // -43, and with mouseX 400 it is -80.
        ClientVariables.menuRotation = ((field_146294_l - mouseX) / 8) - 80;

        this.tradeScroller.drawScreen(mouseX, mouseY, partialTicks);

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {

        this.tradeScroller.mouseClicked(mouseX, mouseY, mouseButton);

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    public void drawBackground(int mouseX, int mouseY, float partialTicks)
    {

        GuiUtils.drawRectWithShadow(0, 0, field_146294_l, field_146295_m, "0x232528", 0.7F);

        GL11.glPushMatrix();
        GL11.glPopMatrix();

        // With field_146294_l 400 and field_146295_m 240, the model sits at x 320 and y 220, with
        // scale (400 + 240) / 8 = 80.
        if (trader != null) renderMob(trader,field_146294_l / 2 + field_146294_l / 4 + 20,field_146295_m / 2 + field_146295_m / 2 - 20, (field_146294_l + field_146295_m) / 8);

        GuiIngameCurrencyBox.createNew(20, iconBottlecap);
    }

    /**
     * Draws the entity by overwriting its rotation fields, rendering it, then writing the six
     * saved values back, so the live entity keeps its pose after the screen draws it.
     */
    public void renderMob(EntityTraderMob entity, int x, int y, int scale)
    {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 50.0F);
        // The negative X scale and the 180-degree Z turn together negate only Y, which turns the
        // model upright on the y-down screen.
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        float savedRenderYawOffset = entity.field_70761_aq;
        float savedRotationYaw = entity.field_70177_z;
        float savedRotationPitch = entity.field_70125_A;
        float savedPrevRotationYawHead = entity.field_70758_at;
        float savedRotationYawHead = entity.field_70759_as;
        float savedPrevRotationYaw = entity.field_70126_B;

        // func_74519_b runs while the matrix is turned 135 degrees about Y; the turn is undone
        // before the model is drawn, so only that call sees it.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;

        entity.field_70761_aq = 0.0F;
        entity.field_70177_z = 25F;
        entity.field_70758_at = 25F;
        entity.field_70759_as = 25F;
        entity.field_70126_B = 25F;
        entity.func_94058_c("");

        // The sway angle is sin(swing * 4 / 120) * 30, so it stays between -30 and 30 degrees; a
        // swing near 47.1 gives the peak of 30.
        float realTick = ClientVariables.swing * 4;
        float val = (float)(Math.sin(realTick/120f) * 30);
        GL11.glRotated(val, 0.0, 1.0, 0.0);

        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);


        entity.field_70761_aq = savedRenderYawOffset;
        entity.field_70177_z = savedRotationYaw;
        entity.field_70125_A = savedRotationPitch;
        entity.field_70758_at = savedPrevRotationYawHead;
        entity.field_70759_as = savedRotationYawHead;
        entity.field_70126_B = savedPrevRotationYaw;

        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }

}
