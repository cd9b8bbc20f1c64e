/*
 * run fetches the mod jar and then the voice chat jar, each through download, which streams the
 * body to disk and rewrites UpdateChecker's progress fields as bytes arrive. An IOException from
 * the first file skips the second. Both closing actions, quitting the game or reopening the menu,
 * are handed to Scheduler.client(), so they run at the client's next tick on its own thread rather
 * than on the thread running this.
 */
package net.belbemex.mod.utilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.CommonVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * The client's update: downloads the mod and voice chat jars into mods/ like the server's
 * UpdateChecker.initializeUpdate, filling UpdateChecker's progress fields for Gui_Updating,
 * then closes the game so the next start loads them. On a failure it goes back to the menu.
 */
public class UpdateCheckerThread implements Runnable {

    @Override
    public void run() {
        try {
            download(CommonVariables.externalWebsite + "/download/Decimation-" + UpdateChecker.getLatestUpdate() + ".jar", "mods/Decimation.jar");
            download(CommonVariables.externalWebsite + "/download/DecimationVoiceChat.jar", "mods/DecimationVoiceChat.jar");
            UpdateChecker.isUpdating = false;
            Scheduler.client().execute(() -> Minecraft.func_71410_x().func_71400_g());
        } catch (IOException e) {
            e.printStackTrace();
            UpdateChecker.isUpdating = false;
            Scheduler.client().execute(() -> {
                Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Home());
                NotificationManager.triggerNotification(EnumChatFormatting.RED + "Failed to update!", "Try again in 5 minutes!", new ResourceLocation(NotificationManager.NOTIFICATION_WARNING));
            });
        }
    }

    private static void download(String url, String file) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        long size = connection.getContentLengthLong();
        UpdateChecker.fileName = file;
        // Set before the transfer, so the screen shows the new file's total and a zeroed bar; for
        // the second jar this also drops the first jar's finished numbers. With an unknown length
        // of -1, toMegabytes gives 0.0.
        UpdateChecker.updateSize = toMegabytes(size);
        UpdateChecker.updateSizeDownloaded = 0;
        UpdateChecker.updatePercentageInt = 0;
        UpdateChecker.updatePercentage = "0%";

        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Progress is recomputed after every chunk of up to 8192 bytes. For example, 4096
                // of 8192 bytes gives done * 100 / size = 50. The product is worked in long, so
                // files over about 21 MB do not overflow it.
                UpdateChecker.updateSizeDownloaded = toMegabytes(done);
                // An unknown size (-1) leaves the bar at 0.
                UpdateChecker.updatePercentageInt = size > 0 ? (int) (done * 100 / size) : 0;
                UpdateChecker.updatePercentage = UpdateChecker.updatePercentageInt + "%";
            }
        }
    }

    // Two decimals, e.g. 1572864 bytes give 1.5.
    private static double toMegabytes(long bytes) {
        // 10485.76 is 1048576 / 100, so the division counts hundredths of 1048576 bytes; rounding
        // that and dividing by 100.0 keeps two decimals.
        return Math.round(bytes / 10485.76) / 100.0;
    }
}
