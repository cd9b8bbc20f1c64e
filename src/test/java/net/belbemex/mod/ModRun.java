package net.belbemex.mod;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.belbemex.mod.common.CommonVariables;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.FileUtils;

/**
 * Runs the mod in this JVM through the launchers of the host stand-in, the way a player or an admin does: the
 * dedicated server's console lines, or the client's. The game directory is the working directory, a scratch
 * folder of the build (one JVM per test class), emptied first. The mod's web host is a server on 127.0.0.1
 * serving {@link #WEB}; by default it says the mod is up to date.
 */
public class ModRun
{
    /** Files of the web host by path, e.g. "/serverfiles/decimation/latestversion.txt". */
    public static final Map<String, byte[]> WEB = new ConcurrentHashMap<>();
    /** Files the admin put into the game directory before the start (name -> text), written once it is emptied. */
    public static final Map<String, String> FILES = new ConcurrentHashMap<>();
    public static MinecraftServer server;
    /** The game directory starts empty: no mods/ folder with the voice chat jar in it. */
    public static boolean emptyFolder;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    private static void prepare() throws IOException
    {
        for (File f : new File(".").getAbsoluteFile().listFiles())
        {
            FileUtils.deleteQuietly(f);
        }
        for (Map.Entry<String, String> f : FILES.entrySet())
        {
            FileUtils.writeStringToFile(new File(f.getKey()), f.getValue(), StandardCharsets.UTF_8);
        }
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            byte[] body = WEB.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
            {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        web.start();
        CommonVariables.externalWebsite = "http://127.0.0.1:" + web.getAddress().getPort();
        CommonVariables.externalLocation = CommonVariables.externalWebsite + "/serverfiles/decimation/";
        webFile("latestversion.txt", "0.11b");
        if (!emptyFolder)
        {
            FileUtils.touch(new File("mods/DecimationVoiceChat.jar"));
        }
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream()
        {
            @Override
            public void write(int b)
            {
                console.write(b);
                synchronized (OUT)
                {
                    OUT.write(b);
                }
            }
        }, true));
    }

    /** A file under the web host's serverfiles/decimation/ folder. */
    public static void webFile(String name, String text)
    {
        WEB.put("/serverfiles/decimation/" + name, text.getBytes(StandardCharsets.UTF_8));
    }

    public static MinecraftServer startServer() throws IOException
    {
        prepare();
        server = MinecraftServer.startDedicated();
        return server;
    }

    /** Starts the client launcher: the title screen is open; "play" starts the single-player world. */
    public static void startClient() throws IOException
    {
        prepare();
        Main.start();
    }

    /** Runs a line of the dedicated server's console; returns what was printed meanwhile. */
    public static String server(String line)
    {
        int from = printed().length();
        server.runConsoleLine(line);
        return printed().substring(from);
    }

    /** Runs a line of the client launcher; returns what was printed meanwhile. */
    public static String client(String line)
    {
        int from = printed().length();
        Main.runLine(line);
        server = MinecraftServer.func_71276_C();
        return printed().substring(from);
    }

    /** Everything printed since the start. */
    public static String printed()
    {
        synchronized (OUT)
        {
            return new String(OUT.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static EntityPlayerMP player(String name)
    {
        return server.func_71203_ab().func_152612_a(name);
    }
}
