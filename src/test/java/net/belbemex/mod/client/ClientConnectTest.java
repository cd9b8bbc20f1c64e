/*
 * Runs the client in this JVM and a dedicated server in a child java process with the same
 * classpath. The child's working folder is "server", with its own server.properties (loopback and
 * a free port) and a radiation zone file. A daemon thread copies the child's output into SERVER,
 * and server() writes console lines to the child's stdin. The until methods tick both sides until
 * a condition holds: an empty server line, a 50 ms pause, then a client tick. Each test connects
 * the one shared client, and leave runs after each test to return it to the title screen so the
 * next test can connect.
 */
package net.belbemex.mod.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.common.CommonVariables;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client launcher joins a dedicated-server launcher that runs in a child process (issue 15). */
class ClientConnectTest
{
    /**
     * A StringBuffer, because the reader thread appends while test code reads it.
     */
    static final StringBuffer SERVER = new StringBuffer();
    static Process process;
    static int port;

    /** The dedicated server's launcher, its web host pointed at the test's. */
    public static class Server
    {
        public static void main(String[] args) throws IOException
        {
            // Both web URLs come from the first argument, the test JVM's local web host, so the
            // child serves files from ModRun.WEB too.
            CommonVariables.externalWebsite = args[0];
            CommonVariables.externalLocation = args[0] + "/serverfiles/decimation/";
            MinecraftServer.main(new String[0]);
        }
    }

    static int freePort() throws IOException
    {
        // Binding port 0 on loopback lets the system pick a free port, which is released when the
        // socket closes.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            return s.getLocalPort();
        }
    }

    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        // The title screen's intro, then its welcome popup, which closes by itself without a banner on the web host.
        ModRun.client("frame 110");
        ModRun.client("tick 5");
        // The port is chosen after the client is up and then written into the child's
        // server.properties.
        port = freePort();
        File dir = new File("server");
        FileUtils.writeStringToFile(new File(dir, "server.properties"), "server-ip=127.0.0.1\nserver-port=" + port + "\n", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(dir, "decimation_zones.properties"), "RADIATION 200/60/200 210/80/210\n", StandardCharsets.UTF_8);
        // Uses the same java binary and classpath as the test run, with "server" as the working
        // directory and stderr merged into stdout so the reader thread sees both.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=9", Server.class.getName(), CommonVariables.externalWebsite)
                .directory(dir).redirectErrorStream(true).start();
        Thread out = new Thread(() -> {
            try (InputStream in = process.getInputStream())
            {
                byte[] b = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(b)) > 0;)
                {
                    SERVER.append(new String(b, 0, n, StandardCharsets.UTF_8));
                }
            }
            catch (IOException e)
            {
                // the server is gone
            }
        });
        // A daemon thread, so it does not keep the JVM running after the tests.
        out.setDaemon(true);
        out.start();
        // Waits at most 600 × 50 ms = 30 s for the server's start line and goes on even if the
        // line never appears.
        for (int i = 0; i < 600 && !SERVER.toString().contains("Starting Minecraft server on"); i++)
        {
            Thread.sleep(50);
        }
    }

    @AfterAll
    static void stop()
    {
        process.destroy();
    }

    /** A console line of the dedicated server; it handles what its clients sent first. */
    static void server(String line) throws IOException
    {
        // The child's stdin; each line gets a newline and is flushed so the console reads it at
        // once.
        OutputStream in = process.getOutputStream();
        in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
    }

    /** Ticks both sides until the condition holds (at most about 10 s). */
    static boolean until(BooleanSupplier done) throws Exception
    {
        // At most 200 rounds of 50 ms, hence about 10 s; the last check reports the state after
        // the final round.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
        {
            server("");
            Thread.sleep(50);
            ModRun.client("tick");
        }
        return done.getAsBoolean();
    }

    /** Ticks both sides until the client's screen shows the text; returns the screen. */
    static String until(String text) throws Exception
    {
        // A one-element array lets the lambda keep the last screen text it read.
        String[] screen = { "" };
        until(() -> {
            // Renders a frame before each screen dump.
            ModRun.client("frame");
            return (screen[0] = ModRun.client("screen")).contains(text);
        });
        return screen[0];
    }

    static boolean serverPrinted(String text) throws Exception
    {
        return until(() -> SERVER.toString().contains(text));
    }

    static boolean clientPrinted(String text) throws Exception
    {
        return until(() -> ModRun.printed().contains(text));
    }

    /** Back to the title screen: out of the world through the pause menu, or from the disconnected screen. */
    @AfterEach
    void leave() throws Exception
    {
        // At most 5 steps: "click 0" on the disconnected screen, "click 1" in the pause menu,
        // otherwise ESCAPE from the world.
        for (int i = 0; i < 5 && !ModRun.client("screen").startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home"); i++)
        {
            ModRun.client(ModRun.client("screen").contains("GuiDisconnected") ? "click 0" : ModRun.client("screen").contains("GuiIngameMenu") ? "click 1" : "key ESCAPE");
        }
        // A last empty line lets the server handle the departure before the next test.
        server("");
    }

    @Test
    void connectRunsTheLoginFlowOnTheClient() throws Exception
    {
        // Only server output written after this point is checked for a Disconnect.
        int from = SERVER.length();
        ModRun.client("connect 127.0.0.1:" + port);
        String motd = until("GuiServerMOTD");
        assertTrue(motd.startsWith("screen net.belbemex.mod.client.gui.ingame.GuiServerMOTD\n"), motd);
        assertTrue(motd.contains("text Scanning Client...\n"), motd);
        assertTrue(serverPrinted("[Server] Player joined the game") && SERVER.toString().contains("[-> Player] Message_Cheating_Request"));
        // The client printed that it answered the server's request.
        assertTrue(ModRun.printed().contains("Received from Server! Sending to Server!"));
        // The answer went first: a chat line after it still reaches the server.
        ModRun.client("Player still here");
        assertTrue(serverPrinted("<Player> still here"));
        assertFalse(SERVER.substring(from).contains("Disconnect"), SERVER.substring(from));
    }

    @Test
    void joinFromTheOfficialServerList() throws Exception
    {
        // The web host lists one server, Alpha, at this server's port; "click 9" opens the server
        // list from the home screen.
        ModRun.webFile("servers.json", "[{\"name\":\"Alpha\",\"motd\":\"Survive\",\"ip\":\"127.0.0.1\",\"port\":" + port + "}]");
        ModRun.client("click 9");
        assertTrue(until("Alpha").contains("Gui_Menu_ServersList"));
        // Button 0 pressed at (200, 85) joins the listed entry.
        ModRun.client("mouse 200 85 0");
        assertTrue(until("GuiServerMOTD").contains("text Scanning Client...\n"));
    }

    @Test
    void aGloballyBannedPlayerSeesWhy() throws Exception
    {
        // The ban list is emptied right after the kick so later tests can still join.
        ModRun.webFile("banlist.txt", "Player");
        ModRun.client("connect 127.0.0.1:" + port);
        String kicked = until("GuiDisconnected");
        ModRun.webFile("banlist.txt", "");
        assertTrue(kicked.contains("text Connection Lost\ntext Decimation Anticheat\ntext You're globally banned from Decimation servers!\n"), kicked);
    }

    @Test
    void theServersZonesReachTheClient() throws Exception
    {
        // Cleared first, so index 0 is the zone from this server's zone file: 200/60/200 to
        // 210/80/210.
        ClientVariables.givenRadiationZoneCoordinates.clear();
        ModRun.client("connect 127.0.0.1:" + port);
        until("GuiServerMOTD");
        assertArrayEquals(new int[] { 200, 60, 200, 210, 80, 210 }, ClientVariables.givenRadiationZoneCoordinates.get(0));
    }

    @Test
    void clanMembersReachTheClient() throws Exception
    {
        server("join Ann");
        server("/deci addcaps Ann");
        server("/deci addcaps Ann");
        server("/deci addcaps Ann");
        server("/deci addcaps Ann");
        // Ann, joined on the server alone, creates the clan before the client connects.
        server("Ann /clan create Wolves");
        ModRun.client("connect 127.0.0.1:" + port);
        until("GuiServerMOTD");
        server("Ann /clan invite Player");
        assertTrue(clientPrinted("[Player] Ann invited you to the clan Wolves"));
        ModRun.client("Player /clan join Wolves");
        assertTrue(clientPrinted("[Player] You have joined the clan Wolves!"));
        // Both names must reach the client; on failure the message shows the list.
        assertTrue(until(() -> ClientVariables.givenClanMembers.containsAll(Arrays.asList("Ann", "Player"))), ClientVariables.givenClanMembers.toString());
        // Back on the home page, out of the world, the list still holds our player's name: its model is drawn all the same.
        leave();
        // Leaving the world does not remove our own player's name from the list.
        assertTrue(ClientVariables.givenClanMembers.contains("Player"));
        ModRun.client("frame");
        String home = ModRun.client("screen");
        assertTrue(home.startsWith("screen net.belbemex.mod.client.gui.menu.Gui_Menu_Home"), home);
    }

    @Test
    void chatGoesBothWays() throws Exception
    {
        server("join Bea");
        ModRun.client("connect 127.0.0.1:" + port);
        until("GuiServerMOTD");
        ModRun.client("Player hello there");
        // The server prints chat as Bea sees it, prefixed with her name.
        assertTrue(serverPrinted("[Bea] <Player> hello there"));
        server("Bea hi Player");
        assertTrue(clientPrinted("[Player] <Bea> hi Player\n"));
    }

    @Test
    void connectWhereNothingListensShowsTheFailure() throws Exception
    {
        // A fresh free port where nothing is bound, so the connect is refused.
        ModRun.client("connect 127.0.0.1:" + freePort());
        String failed = until("GuiDisconnected");
        assertTrue(failed.contains("text Failed to connect to the server\ntext java.net.ConnectException: Connection refused\n"), failed);
    }
}
