/*
 * Draws one trade-list row for a single Trade: the item name and enlarged icon, buy and sell
 * prices each followed by a bottle-cap icon, and Buy and Sell buttons. init builds the buttons and
 * colours them from the player's caps and inventory, and doRender recolours them every frame. A
 * click reaches actionPerformed through Buttons.click. That method sends a
 * Message_Interactive_Trade to the server and arms reInit, so init runs again 20 doRender calls
 * later.
 */
package net.belbemex.mod.client.gui.ingame;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.api.Buttons;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.api.GuiScrollerSlot;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.living.Trade;
import net.belbemex.mod.utilities.net.Message_Interactive_Trade;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiTradeSlot extends GuiScrollerSlot
{

    private static final ResourceLocation UNREACHABLE_ICON = new ResourceLocation("deci", "textures/gui/menu/unreachable.png");

    /**
     * These ids are what actionPerformed switches on to tell the two buttons apart.
     */
    private static final int BUY_BTN = 123;
    private static final int SELL_BTN = 124;

    ItemStack cap = new ItemStack(ItemManager.itemBottleCap);

    int reInit = 0;

    /**
     * Set in init and null until then, which doRender checks before recolouring.
     */
    CommonPlayerData data;

    private GuiButton buyBtn;
    private GuiButton sellBtn;

    private ItemStack stack;
    private int buyCost;
    private int sellCost;
    private RenderItem itemRender;

    public GuiTradeSlot(Trade tr)
    {
        super();

        stack = tr.stack;
        buyCost = tr.buyPrice;
        sellCost = tr.sellPrice;
        itemRender = new RenderItem();
    }

    @Override
    public void clicked(int mouseX, int mouseY)
    {
        if (isHovered(mouseX, mouseY))
        {
            Buttons.click(buttons, mouseX, mouseY, this::actionPerformed);
        }
    }

    @Override
    protected void init()
    {
        super.init();

        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        data = CommonPlayerData.get(player);

        // The test is strict: with 10 caps and buyCost 12 the button gets 0x686868, and with
        // exactly 12 caps it gets 0x47d334.
        buyBtn = addButton(new GuiCustomButton(BUY_BTN, posX +135, posY + 8, 50, 16, "Buy", data.getBottleCaps() < buyCost ? "0x686868" : "0x47d334"));
        // Sell gets 0x686868 when func_146028_b on the player's field_71071_by is false for the
        // trade's item, and 0x38a6d8 otherwise.
        sellBtn = addButton(new GuiCustomButton(SELL_BTN, posX +135, posY + 28, 50, 16, "Sell", !player.field_71071_by.func_146028_b(stack.func_77973_b() )? "0x686868" : "0x38a6d8"));

    }

    /**
     * Draws the cap stack at the given point inside a push/pop, and resets the colour to white
     * afterwards so later drawing is not tinted by it.
     */
    public void renderBottleCap(int posX, int posY)
    {
        GL11.glPushMatrix();

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        RenderHelper.func_74520_c();



        itemRender.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, cap, posX, posY);

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        GL11.glPopMatrix();
    }

    @Override
    public void doRender(int mouseX, int mouseY)
    {
        super.doRender(mouseX, mouseY);

        GuiUtils.renderTextWithShadow(stack.func_82833_r(), posX + 45, posY + 8);
        GuiUtils.renderTextWithShadow("---------------", posX + 45, posY + 16);

        String buy = "Cost: " + EnumChatFormatting.YELLOW + buyCost;
        String sell = "Sell: " + EnumChatFormatting.YELLOW + sellCost;

        GuiUtils.renderTextWithShadow(buy, posX + 45, posY + 24);
        GuiUtils.renderTextWithShadow(sell, posX + 45, posY + 34);

        // Each cap icon goes 2 units past the end of its text line (text at posX + 45, icon at
        // posX + 47 + width) and 4 units higher, so it follows the number.
        renderBottleCap(posX + 47 + Minecraft.func_71410_x().field_71466_p.func_78256_a(buy), posY + 20);
        renderBottleCap(posX + 47 + Minecraft.func_71410_x().field_71466_p.func_78256_a(sell), posY + 32);

        GL11.glColor4d(1d, 1d, 1d, 1d);
        GuiUtils.drawRectWithShadow(posX + 6, posY + 6, 37, 37, "0x555c68", 1.0F);

        GL11.glPushMatrix();

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);
        RenderHelper.func_74520_c();

        GL11.glTranslatef(posX + 6, posY + 6, 0);
        // 37 / 16 = 2.3125, so an item drawn at the usual 16-unit size fills the 37 by 37 box
        // drawn just above.
        GL11.glScalef(37f / 16f, 37f / 16f, 37f / 16f);

        itemRender.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, stack, 0, 0);

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        GL11.glPopMatrix();

        // After a click this counts 20 frames down and reruns init on the frame it reaches 0, so
        // the buttons are built again 20 frames after the click.
        if (this.reInit > 0)
        {
            this.reInit--;

            if (this.reInit == 0)
            {
                this.init();
            }
        }

        // Colours are refreshed every frame from live data, so a change in caps or inventory shows
        // up without waiting for reInit.
        if (data != null)
        {
            ((GuiCustomButton) buyBtn).buttonColor = data.getBottleCaps() < buyCost ? "0x686868" : "0x47d334";
            ((GuiCustomButton) sellBtn).buttonColor = !data.getPlayer().field_71071_by.func_146028_b(stack.func_77973_b()) ? "0x686868" : "0x38a6d8";
        }
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        super.actionPerformed(button);
        switch (button.field_146127_k)
        {
            case GuiTradeSlot.BUY_BTN:
                // Buy sends 0 with the buy price, and sell sends 1 with the sell price.
                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(0, stack, buyCost));
                break;

            case GuiTradeSlot.SELL_BTN:
                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(1, stack, sellCost));
                break;
        }

        // This is armed for any button id, not only the two trade buttons.
        this.reInit = 20;

    }

    @Override
    protected int height()
    {
        // Fits the content: the Sell button starts at posY + 28 and is 16 tall, so it ends at 44.
        return 45;
    }

    @Override
    public boolean canSelect()
    {
        return false;
    }

}
