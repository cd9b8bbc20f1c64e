/*
 * Extends the vanilla options screen with two extra buttons, a forced update and a client config
 * reload, added after the parent has laid out its own buttons. Clicks go to the parent handler
 * first. The added IDs, and ID 200, are then handled here only when the button's field_146124_l is
 * set.
 */
package net.belbemex.mod.client.gui.menu;

import java.io.IOException;

import net.belbemex.mod.client.ClientConfigLoader;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.UpdateChecker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class Gui_Menu_Options extends GuiOptions {
    public static final int BUTTON_UPDATE = 1000;
    public static final int BUTTON_CONFIG_RELOAD = 1001;

    public Gui_Menu_Options(GuiScreen parent, GameSettings settings) {
        super(parent, settings);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.initOverheadMenu();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);

        if (button.field_146124_l) {
            if (button.field_146127_k == Gui_Menu_Options.BUTTON_UPDATE) {
                try {
                    UpdateChecker.initializeUpdateClient();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (button.field_146127_k == Gui_Menu_Options.BUTTON_CONFIG_RELOAD) {
                // A config reload opens a fresh options screen with this one as its parent. That
                // runs initOverheadMenu again, so the buttons reflect new settings such as
                // disableUpdates. An IOException skips both the notification and the reopen.
                try {
                    ClientConfigLoader.init();
                    NotificationManager.triggerNotification(I18n.func_135052_a("notification.client.reloadconfig.title"), I18n.func_135052_a("notification.client.reloadconfig"), new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
                    Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Options(this, this.field_146297_k.field_71474_y));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // ID 200 does not return to the parent screen. It opens the in-game menu when
            // field_71441_e is non-null and the vanilla main menu otherwise.
            if (button.field_146127_k == 200) {
                if (this.field_146297_k.field_71441_e != null) {
                    Minecraft.func_71410_x().func_147108_a(new GuiIngameMenu());
                } else {
                    Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
                }
            }

        }
    }

    /**
     * Places the extra buttons at fixed offsets, both 150 wide at x = width/2 - 155. With a height
     * of 240, the reload button sits at y 58 and the update button 24 below it at y 82. The update
     * button appears only when updates are not disabled, and it shows UpdateChecker.latestUpdate
     * in brackets.
     */
    public void initOverheadMenu() {
        int x = field_146294_l / 2 - 173;
        int y = 20;
        int buttonWidth = 85;

        if (!ClientVariables.disableUpdates) {
            this.field_146292_n.add(new GuiButton(Gui_Menu_Options.BUTTON_UPDATE, field_146294_l / 2 - 155, field_146295_m / 6 + 72 - 30, 150, 20, EnumChatFormatting.GREEN + I18n.func_135052_a("menu.button.forceupdate") + " (" + UpdateChecker.latestUpdate + ")"));
        }

        this.field_146292_n.add(new GuiButton(Gui_Menu_Options.BUTTON_CONFIG_RELOAD, field_146294_l / 2 - 155, field_146295_m / 6 + 72 - 54, 150, 20, EnumChatFormatting.GREEN + I18n.func_135052_a("menu.button.reloadconfig")));
    }
}
