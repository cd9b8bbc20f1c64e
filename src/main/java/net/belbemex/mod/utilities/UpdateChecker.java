package net.belbemex.mod.utilities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.menu.Gui_Updating;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.utilities.net.Message_PlaySound;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 *
 * Simple update checker. Once called it will first check if the "disableUpdates"
 * flag is set to true on the client.
 *
 * It will then check the contents of the latestversion.txt file on the external site.
 *
 * If the current version does not match the latest version it will download
 * the jar and overwrite the old one. On the server it will then restart the server.
 */

public class UpdateChecker {
    public static String updatePercentage = "";
    public static String fileName = "";
    public static int updatePercentageInt;
    public static boolean isUpdating = false;
    public static double updateSize;
    public static double updateSizeDownloaded;
    public static String latestUpdate;

    /*
     * Grab the latest version file from the external site and read it.
     * If the file is unavailable, return "UNKNOWN" just to work on the
     * safe side.
     */
    public static String getLatestUpdate() {
        try {

            // Read the file.
            URL givenURL = new URL(CommonVariables.externalLocation + "latestversion.txt");
            URLConnection urlConnection = givenURL.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

            String inputLine = in.readLine();

            if(inputLine == null) {
                latestUpdate = "UNKNOWN";
                return "UNKNOWN";
            }

            latestUpdate = inputLine;

            return inputLine;
        } catch (Exception e) {
            latestUpdate = "UNKNOWN";
            return "UNKNOWN";
        }
    }

    /*
     * Compare the current version to the version stored inside the latestversion file
     * on the external host.
     *
     * If the current version is different, return true. If it is the same, return false.
     * A missing voice chat jar also counts as an update.
     *
     * Also check if updates are disabled through the ClientVariables.disableUpdates
     * flag.
     *
     * Returns false if there is any sort of error with the file read. This is for safety.
     */
    public static boolean hasUpdate() {

        if(FMLCommonHandler.instance().getSide().isServer() || !ClientVariables.disableUpdates  ) {
            // Read the file for updates.
            try {
                File voiceChatFile = new File("mods/DecimationVoiceChat.jar");

                if(!voiceChatFile.exists()) {
                    return true;
                }

                URL givenURL = new URL(CommonVariables.externalLocation + "latestversion.txt");
                URLConnection urlConnection = givenURL.openConnection();
                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                String inputLine = in.readLine();

                if(inputLine == null) {
                    return false;
                }

                String currentVersion = "0.11b";

                int intCurrentVersion = currentVersion.hashCode();

                int intNewVersion = inputLine.hashCode();

                if(intCurrentVersion == intNewVersion) {
                    return false;
                }
                else {
                    return true;
                }

            } catch (Exception e) {
                return false;
            }

        }
        return false;

    }

    /*
     *   Downloads the latest mod and voice chat jars over the old ones,
     *   then restarts the server.
     */
    public static void initializeUpdate() throws IOException {

        isUpdating = true;

        try {
            URL downloadURL = new URL(CommonVariables.externalWebsite + "/download/Decimation-" + UpdateChecker.getLatestUpdate() + ".jar");

            System.out.println("Downloading latest version from " + downloadURL.toString());
            System.out.println("This can take a while!");

            ReadableByteChannel rbc = Channels.newChannel(downloadURL.openStream());
            FileOutputStream fileOutputStream = new FileOutputStream("mods/Decimation.jar");
            fileOutputStream.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);

            System.out.println("Updating Decimation complete!");

        }
        catch(IOException e) {

            Decimation.mainNetworkChannel.sendToAll(new Message_PlaySound(0, "note.bass"));
            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update! Try again in 5 minutes!"));
            System.out.println("Failed to update server!");
            isUpdating = false;
            return;
        }

        try {

            URL downloadURL = new URL(CommonVariables.externalWebsite + "/download/DecimationVoiceChat.jar");

            System.out.println("Downloading latest voice chat version from " + downloadURL.toString());
            System.out.println("This can take a while!");

            ReadableByteChannel rbc = Channels.newChannel(downloadURL.openStream());
            FileOutputStream fileOutputStream = new FileOutputStream("mods/DecimationVoiceChat.jar");
            fileOutputStream.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);

            System.out.println("Updating voice chat complete! Restarting server!");
            MinecraftServer.func_71276_C().func_71263_m();

        }
        catch(IOException e) {

            Decimation.mainNetworkChannel.sendToAll(new Message_PlaySound(0, "note.bass"));
            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.RED + "Failed to update server voice chat! Try again in 5 minutes!"));
            System.out.println("Failed to update server voice chat!");
        }


        isUpdating = false;

    }

    @SideOnly(Side.CLIENT)
    public static void initializeUpdateClient() throws IOException {

        isUpdating = true;

        Minecraft.func_71410_x().func_147108_a(new Gui_Updating());

        NotificationManager.triggerNotification(EnumChatFormatting.GREEN + "Updating!", "Updating game to " + UpdateChecker.getLatestUpdate() + "!", new ResourceLocation("deci:textures/gui/menu/notification_downloading.png"));

        new Thread(new UpdateCheckerThread()).start();

    }

}
