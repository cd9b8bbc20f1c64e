/*
 * Runs the mod's main menu through five ordered tests: the home page and welcome popup, the
 * official server list, community servers, news and updates, and options with a forced update.
 * Before the client starts, start() launches the management server, opens a loopback socket that
 * answers the Minecraft status ping, reserves a port with no listener, and publishes servers.json,
 * news, updates, a banner image and a profile file. until() ticks and redraws the client so that
 * background downloads and pings can land before the assertions run. Each test begins on the
 * screen the previous one left, the fourth stops the management server and the fifth shuts the
 * client down, so the order is required.
 */
package net.belbemex.mod.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esotericsoftware.kryonet.Client;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.utilities.UpdateChecker;
import net.minecraft.client.Minecraft;
import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.ServerNetworkConnection;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.serverobject.ObjectRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The main menu's pages, run in the client launcher with the bot's management server and the mod's web host. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientMenuTest
{
    /**
     * Loopback ports: pinged answers the status ping with 3 of 20 players, and down has no
     * listener, so its server shows as unreachable.
     */
    static int pinged, down;

    @BeforeAll
    static void start() throws Exception
    {
        // TCP 54555 and UDP 54777 match the ports the KryoNet client connects to in the community
        // test.
        ServerNetworkConnection.initializeServer(54555, 54777);
        // The list starts empty, so the community test can wait for it to reach its three reports.
        Main.serverList = new ArrayList<>();
        ServerSocket mc = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        pinged = mc.getLocalPort();
        // Answers each connection with one status reply in server-list-ping framing, where every
        // length is a VarInt; here each length is written as a single byte, which holds while it
        // stays under 128.
        Thread ping = new Thread(() -> {
            byte[] json = "{\"players\":{\"max\":20,\"online\":3}}".getBytes(StandardCharsets.UTF_8);
            while (true)
            {
                try (Socket s = mc.accept())
                {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    // The first byte is the handshake length, and reading that many bytes plus two
                    // more also consumes the two-byte status request (length 1, id 0) before the
                    // reply is written.
                    in.readFully(new byte[in.read() + 2]);
                    OutputStream out = s.getOutputStream();
                    // The frame length is the JSON's 33 bytes plus the packet id byte and the
                    // string-length byte, 35 in all.
                    out.write(new byte[] { (byte) (json.length + 2), 0, (byte) json.length });
                    out.write(json);
                }
                catch (Exception e)
                {
                    // Any exception, in accept or within one exchange, ends the loop, so later
                    // pings get no answer; the thread is a daemon and does not keep the JVM alive.
                    return;
                }
            }
        });
        ping.setDaemon(true);
        ping.start();
        // Binding and then closing straight away leaves a port with no listener, so pinging Beta
        // fails and it shows as Not reachable.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        down = closed.getLocalPort();
        closed.close();
        ModRun.webFile("servers.json", "[{\"name\":\"Alpha\",\"motd\":\"Survive\",\"ip\":\"127.0.0.1\",\"port\":" + pinged
                + "},{\"name\":\"Beta\",\"motd\":\"Gone\",\"ip\":\"127.0.0.1\",\"port\":" + down + "}]");
        // Twenty extra lines make the text taller than the news box, so the scrolling test has
        // something to scroll; the screen later shows plain "Patch notes" without the leading &c.
        StringBuilder news = new StringBuilder("&cPatch notes");
        for (int i = 1; i <= 20; i++)
        {
            news.append("\nNews line ").append(i);
        }
        ModRun.webFile("news.txt", news.toString());
        ModRun.webFile("updates.txt", "Guns reworked");
        ModRun.WEB.put("/serverfiles/decimation/menu_notification.png", png(4, 2));
        // The offline-mode UUID for the name Player is derived from "OfflinePlayer:" plus the
        // name, and the profile is stored under it. Its stats give a Player K/D of 7 / 2 = 3.5,
        // and rankID 1 shows as Supporter.
        UUID id = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
        ModRun.FILES.put("profiles/" + id + ".json", "{\"playerUUID\":\"" + id + "\",\"playerKills\":7,\"zombieKills\":12,\"playerDeaths\":2,\"rankID\":1}");
        ModRun.startClient();
    }

    /**
     * Encodes a blank ARGB image of w × h pixels; the tests check its dimensions, not its content.
     */
    static byte[] png(int w, int h) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /** Ticks and draws until the open screen shows the text (at most about 5 s); returns the screen. */
    static String until(String text) throws InterruptedException
    {
        String screen = ModRun.client("screen");
        // The text is checked before the first sleep, so a screen that already shows it returns at
        // once; on timeout the last dump is returned and the caller's assertion reports it.
        for (int i = 0; i < 100 && !screen.contains(text); i++)
        {
            Thread.sleep(50);
            ModRun.client("tick");
            ModRun.client("frame");
            screen = ModRun.client("screen");
        }
        return screen;
    }

    @Test
    @Order(1)
    void startUpShowsTheHomePageWithTheProfileAndTheWelcome() throws Exception
    {
        // The first frame shows the home page without the welcome popup, which only appears after
        // the 110 frames drawn next.
        ModRun.client("frame");
        String intro = ModRun.client("screen");
        assertTrue(intro.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home"), intro);
        assertFalse(intro.contains("Ohey! You there!"), intro);
        ModRun.client("frame 110");
        // Waits up to about 5 s for the banner from menu_notification.png to download before
        // looking for the popup's text.
        for (int i = 0; i < 100 && ClientProxy.bannerImage == null; i++)
        {
            Thread.sleep(50);
            ModRun.client("tick");
        }
        ModRun.client("frame");
        String home = until("Kills: 7");
        assertTrue(home.contains("text Ohey! You there!\ntext Welcome to Decimation v0.11b! Have fun!"), home);
        assertNotNull(ClientProxy.bannerImage);
        for (String line : new String[] { "Rank: Supporter", "Zombie Kills: 12", "Deaths: 2", "Player K/D: 3.5" })
        {
            assertTrue(home.contains("text " + line + "\n"), line);
        }
        ModRun.client("key ESCAPE");
        // Closing the welcome popup plays the notification close sound, which the next frame's
        // output records.
        assertTrue(ModRun.client("frame").contains("[sound] deci:gui.menu.notification.close"));
        assertFalse(ModRun.client("screen").contains("Ohey!"));
        // This machine has no desktop to browse with: the Discord link is only logged, the home page stays
        ModRun.client("click 12");
        assertTrue(ModRun.client("screen").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home\n"));
    }

    @Test
    @Order(2)
    void playListsThePingedOfficialServersAndJoinsOne() throws Exception
    {
        // Button 9 opens the official list before the pings finish, so the test first waits for
        // Beta's failure and then for Alpha's 3 / 20 from the ping thread.
        ModRun.client("click 9");
        String list = until("Not reachable");
        assertTrue(list.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_ServersList\n"), list);
        list = until("3 / 20");
        assertTrue(list.contains("text Alpha\ntext 3 / 20\ntext Survive\n") && list.contains("text Beta\ntext Not reachable\ntext Gone\n"), list);
        assertTrue(until("Players Online: 1").contains("text Players Online: 1\n"));
        // A click at 200 85 hits Alpha's row and connects to the loopback address and port from
        // servers.json; button 0 then cancels the connection.
        ModRun.client("mouse 200 85 0");
        ModRun.client("frame");
        String join = ModRun.client("screen");
        assertTrue(join.contains("GuiConnecting") && join.contains("text Alpha (127.0.0.1:" + pinged + ")"), join);
        ModRun.client("click 0");
    }

    @Test
    @Order(3)
    void communityServersComeFromTheManagementServerWithoutRepeats() throws Exception
    {
        // The management server's list is still empty at this point, so the first press ends in
        // the load error.
        ModRun.client("click 13");
        assertTrue(until("Error! Can't load servers!").contains("Gui_Menu_ServersList\n"));
        Client game = new Client();
        // The KryoNet client registers the shared message classes so that its AddServer requests
        // can be read by the management server; every report uses the unreachable port.
        ObjectRegistry.registerObjects(game.getKryo());
        game.start();
        game.connect(5000, "127.0.0.1", 54555, 54777);
        // "Alpha copy" differs from Alpha only in its name and the case of its MOTD; the community
        // screen leaves it out even though both lists hold all three entries.
        String[][] servers = { { "Alpha", "Survive" }, { "Alpha copy", "SURVIVE" }, { "Gamma", "Outpost" } };
        for (String[] s : servers)
        {
            Request_FromClient_AddServer report = new Request_FromClient_AddServer();
            report.setServerName(s[0]);
            report.setServerMOTD(s[1]);
            report.setServerIP("127.0.0.1");
            report.setServerPort(down);
            report.authCode = "12345";
            game.sendTCP(report);
        }
        // Waits until the management server has stored all three reports.
        for (int i = 0; i < 100 && Main.serverList.size() < 3; i++)
        {
            Thread.sleep(50);
        }
        // A press asks the management server and opens what its last answer held.
        ModRun.client("click 13");
        // Waits for the answer to fill ClientVariables.serverObjects, so the next press opens a
        // screen built from it.
        for (int i = 0; i < 100 && ClientVariables.serverObjects.size() < 3; i++)
        {
            Thread.sleep(50);
        }
        ModRun.client("click 13");
        game.close();
        String community = until("Disclaimer:");
        assertTrue(community.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_ServersList_Community\n"), community);
        assertTrue(community.contains("text Alpha\n") && community.contains("text Gamma\n") && !community.contains("Alpha copy"), community);
        // 700 frames are drawn before button 13 is pressed again, and after that no notification
        // may be enabled.
        ModRun.client("frame 700");
        ModRun.client("click 13");
        assertFalse(ClientVariables.notificationEnabled);
    }

    @Test
    @Order(4)
    void newsAndUpdatesShowTheWebHostsTextInAScrollingBox() throws Exception
    {
        // Button 10 returns home and button 11 opens news, which loads in the background; at first
        // only the top lines fit.
        ModRun.client("click 10");
        ModRun.client("click 11");
        String news = until("News line 1\n");
        assertTrue(news.contains("text Patch notes\n") && news.contains("text Want more Info?\n") && !news.contains("News line 20"), news);
        ModRun.client("mouse 300 120");
        for (int i = 0; i < 10; i++)
        {
            ModRun.client("mouse wheel -120");
            ModRun.client("frame");
        }
        news = ModRun.client("screen");
        assertTrue(news.contains("text News line 20\n") && !news.contains("Patch notes"), news);
        ModRun.client("click 4");
        assertTrue(until("Guns reworked").contains("text Guns reworked\n"));
        // Once news.txt is removed, button 3 reloads and shows the failure text instead.
        ModRun.WEB.remove("/serverfiles/decimation/news.txt");
        ModRun.client("click 3");
        assertTrue(until("Failed to grab news").contains("text Failed to grab news and updates!\n"));
        ModRun.client("click 10");
        // Stopping the management server makes the home page report that it failed to connect.
        ServerNetworkConnection.server.stop();
        assertTrue(until("*Failed to Connect*").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home\n"));
    }

    @Test
    @Order(5)
    void optionsReloadTheConfigAndForceTheUpdate() throws Exception
    {
        ModRun.client("click 5");
        String options = ModRun.client("screen");
        assertTrue(options.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Options\n") && options.contains("\"Reload Config\""), options);
        // Button 1001 is Reload Config, the same id the in-game test presses.
        ModRun.client("click 1001");
        assertTrue(until("Config Reloaded!").contains("Gui_Menu_Options"));
        // The forced update fetches the running version's jar (0.11b, as in the welcome text) and
        // the voice chat jar, both served with the same four bytes.
        byte[] jar = { 'P', 'K', 3, 4 };
        ModRun.WEB.put("/download/Decimation-0.11b.jar", jar);
        ModRun.WEB.put("/download/DecimationVoiceChat.jar", jar);
        ModRun.client("click 1000");
        assertTrue(ModRun.client("screen").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Updating\n"));
        // Waits up to about 5 s for the download thread; after that, both files in mods must equal
        // the served bytes.
        for (int i = 0; i < 100 && UpdateChecker.isUpdating; i++)
        {
            Thread.sleep(50);
        }
        assertArrayEquals(jar, Files.readAllBytes(new File("mods/Decimation.jar").toPath()));
        assertArrayEquals(jar, Files.readAllBytes(new File("mods/DecimationVoiceChat.jar").toPath()));
        // After one more tick the client has stopped running, so this test has to be the last.
        ModRun.client("tick");
        assertFalse(Minecraft.func_71410_x().isRunning());
    }
}
