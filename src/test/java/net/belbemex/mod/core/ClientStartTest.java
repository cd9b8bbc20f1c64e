/*
 * Starts the client with updates turned off by its properties file, records the home menu dump,
 * then enters a single-player world that both tests share. The first test checks the state after
 * start-up and that a key press reaches both the client's player and the integrated server's copy.
 * The second sends server-to-client messages through send() and checks what the client prints or
 * shows. send() keeps only the log text printed after each message, so output from earlier steps
 * cannot satisfy a check.
 */
package net.belbemex.mod.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.utilities.net.Message_MOTDToClient;
import net.belbemex.mod.utilities.net.Message_NotificationToClient;
import net.belbemex.mod.utilities.net.Message_PlaySound;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod on the client launcher (issue 5: job 1's client half, job 2 on a client-side server, the client handlers of jobs 4 and 6). */
class ClientStartTest
{
    /**
     * Captured straight after start-up, before "play" replaces the home screen.
     */
    private static String menu;

    @BeforeAll
    static void start() throws Exception
    {
        ModRun.FILES.put("decimation_client.properties", "disableUpdates=true\n");
        ModRun.startClient();
        menu = ModRun.client("screen");
        ModRun.client("play");
    }

    @Test
    void clientStartsTheModAndItsKeysReachItsHandlers()
    {
        // Start-up logs the failed session check and leaves isSessionValid false, while
        // disableUpdates comes from the properties file written in start().
        assertTrue(ModRun.printed().contains("Session validation failed"));
        assertFalse(ClientVariables.isSessionValid);
        assertTrue(ClientVariables.disableUpdates);
        assertTrue(menu.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home\n"), menu);
        assertTrue(menu.contains("\"Play Offline\" enabled"), menu);
        assertTrue(menu.contains("\"Settings\" enabled"), menu);
        ModRun.client("key C");
        // Crouching: the client's own player and, through Message_KeyboardInput, the server's.
        assertEquals(1, CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g).getStance());
        assertEquals(1, CommonPlayerData.get(ModRun.player("Player")).getStance());
        ModRun.client("op Player");
        // The integrated server refuses /deci reload with its non-server message.
        assertTrue(ModRun.client("Player /deci reload").contains("[Player] Can't use that on a non-server!"));
    }

    /** What the integrated server's packet makes this client print. */
    private static String send(IMessage message)
    {
        // Output is taken from this offset onward, so only what the message caused is returned.
        int from = ModRun.printed().length();
        Decimation.mainNetworkChannel.sendTo(message, ModRun.player("Player"));
        return ModRun.printed().substring(from);
    }

    @Test
    void serverMessagesActOnTheClientOfTheirPlayer() throws Exception
    {
        int id = ModRun.player("Player").func_145782_y();
        // An id one above the player's own makes the client ignore the notification, so no sound
        // plays.
        assertFalse(send(new Message_NotificationToClient(id + 1, "Not mine", "x", "deci:a.png")).contains("[sound]"));
        assertTrue(send(new Message_NotificationToClient(id, "Scanning Client...", "x", "deci:a.png")).contains("[sound] deci:gui.notification.popup"));
        assertEquals("Scanning Client...", ClientVariables.notificationTitle);
        // A bare sound name is played under the minecraft namespace.
        assertTrue(send(new Message_PlaySound(0, "note.bass")).contains("[sound] minecraft:note.bass"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
        ModRun.WEB.put("/serverfiles/decimation/motd.png", png.toByteArray());
        Message_MOTDToClient motd = new Message_MOTDToClient(id);
        // The image URL points at the 4 × 4 PNG that was just served.
        motd.motdImage = CommonVariables.externalLocation + "motd.png";
        send(motd);
        assertTrue(ModRun.client("screen").startsWith("screen net.belbemex.mod.client.gui.ingame.GuiServerMOTD\n"));
        // Waits up to about 1 s (50 × 20 ms) for the image to download.
        for (int i = 0; i < 50 && ClientProxy.serverMOTDImage == null; i++)
        {
            Thread.sleep(20);
            ModRun.client("tick");
        }
        assertNotNull(ClientProxy.serverMOTDImage);
        ModRun.client("key ESCAPE");
        assertTrue(ModRun.client("screen").startsWith("screen none\n"));
    }
}
