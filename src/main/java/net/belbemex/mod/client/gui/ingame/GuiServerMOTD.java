/*
 * Shows the server's message-of-the-day image in a shadowed box with one close button. The button
 * list is built in the init method and rebuilt on every draw while an image exists, so the button
 * follows the current scaled size. Button id 0 closes the screen, after an empty hook that
 * subclasses can override to handle extra buttons.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;

@SideOnly(Side.CLIENT)
public class GuiServerMOTD extends GuiScreen {

    public void func_73866_w_() {
        super.func_73866_w_();
        this.initOverheadMenu();
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // With no image, only the background and the button built at init are drawn.
        if (ClientProxy.serverMOTDImage != null) {
            int imageWidth = 350;
            int imageHeight = 170;
            this.initOverheadMenu();
            ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
            GuiUtils.renderCenteredTextWithShadow("Server MOTD:", this.field_146294_l/2, 4);
            // The dark backdrop extends 15 px past the image on each side and 15 px above it, and
            // reaches 5 px below the image's bottom edge.
            GuiUtils.drawRectWithShadow2(sR.func_78326_a()/2-imageWidth/2-15, sR.func_78328_b()/2-imageHeight/2-20, imageWidth+30, imageHeight+30, Color.black, 150);
            GuiUtils.drawImageTransparent(sR.func_78326_a()/2-imageWidth/2, sR.func_78328_b()/2-imageHeight/2-5, ClientProxy.serverMOTDImage, imageWidth, imageHeight);
        }
    }

    public void func_73876_c() {
        super.func_73876_c();
    }


    @Override
    public void func_146284_a(GuiButton button) {
        // The hook runs before the close check, so subclasses also see button 0 being pressed.
        addOverheadMenuActionPerformed(button);

        if (button.field_146127_k == 0)
            closeGUI();
    }

    public boolean func_73868_f() {
        return false;
    }

    // Hook for subclasses
    public void addOverheadMenuActionPerformed(GuiButton button) {
    }

    public void closeGUI() {
        this.field_146297_k.func_147108_a(null);
        this.field_146297_k.func_71381_h();
    }

    /*******************************
     * Override to retrieve and setup the top menu.
     ****************************************/
    public void initOverheadMenu() {
        int imageWidth = 350;
        int imageHeight = 170;
        ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
        // Clearing first stops duplicate buttons from piling up, because this runs on every frame
        // that has an image.
        this.field_146292_n.clear();
        // The button's y is the screen centre minus 85 plus 183, which is centre + 98, just below
        // the backdrop's bottom edge at centre + 95.
        this.field_146292_n.add(new GuiCustomButtonMenu(0, this.field_146294_l / 2 - 60, sR.func_78328_b() /2 - imageHeight / 2 + 183, 120, 15,
                I18n.func_135052_a("Close Server Message", new Object[0])));
    }

}
