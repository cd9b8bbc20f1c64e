// Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer (the server: overworld, players, commands, tick loop) and the dedicated-server launcher, which clients join over TCP.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.relauncher.Side;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;
import net.minecraft.command.CommandGameMode;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.server.CommandOp;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.block.Block;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.NetworkSystem;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;
    private final File gameDir;
    private final boolean dedicated;
    private final ServerConfigurationManager configManager;
    private final CommandHandler commandManager = new CommandHandler();
    private final ServerStatusResponse statusResponse = new ServerStatusResponse();
    private final NetworkSystem networkSystem = new NetworkSystem(this);
    private WorldServer[] worlds;
    public int spawnX, spawnY = 64, spawnZ;
    private String serverIp = "", motd = "A Minecraft Server";
    private int serverPort = 25565;
    private boolean running, stopped;

    public MinecraftServer(File gameDir, boolean dedicated) {
        instance = this;
        this.gameDir = gameDir;
        this.dedicated = dedicated;
        this.configManager = new ServerConfigurationManager(this, gameDir);
        // Only these two commands exist here. The game's server command manager registers the full
        // set of vanilla commands.
        commandManager.func_71560_a(new CommandOp());
        commandManager.func_71560_a(new CommandGameMode());
    }

    public static MinecraftServer func_71276_C() { return instance; }

    // ---- the dedicated-server launcher ----

    /** Working directory = game directory. Starts the server, then reads console lines until stop or end of input, then exits. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = startDedicated();
        System.out.println("Starting Minecraft server on " + (server.serverIp.isEmpty() ? "*" : server.serverIp) + ":" + server.serverPort);
        try {
            server.networkSystem.func_151265_a(server.serverIp.isEmpty() ? null : InetAddress.getByName(server.serverIp), server.serverPort);
        } catch (IOException e) {
            System.out.println("**** FAILED TO BIND TO PORT! " + e);
            server.stop();
            System.exit(1);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Here the world advances only when a tick line is read. The game's server runs its own
        // loop at 20 ticks per second.
        for (String line; server.running && (line = in.readLine()) != null;) {
            try {
                server.runConsoleLine(line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        server.stop();
        System.exit(0); // as the dedicated server does: background threads (the mod's connections) end with it
    }

    /** A dedicated server in the working directory, the mods loaded on the server side, started. */
    public static MinecraftServer startDedicated() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        Loader.instance().loadMods(Side.SERVER, dir);
        MinecraftServer server = new MinecraftServer(dir, true);
        server.startServer();
        return server;
    }

    public void startServer() {
        // The world is made new on each start. The game loads it from the save folder.
        asServer(() -> {
            if (dedicated) readProperties();
            Loader.instance().fire(new FMLServerAboutToStartEvent());
            worlds = new WorldServer[] { new WorldServer(this) };
            running = true;
            Loader.instance().fire(new FMLServerStartedEvent());
            System.out.println("Done");
        });
    }

    /** server.properties, written with the defaults when missing: server-ip, server-port, motd. */
    private void readProperties() {
        // Only server-ip, server-port and motd are read or written here. The game's
        // server.properties holds many more settings.
        File f = new File(gameDir, "server.properties");
        Properties p = new Properties();
        try {
            if (f.exists()) {
                try (InputStream in = new FileInputStream(f)) { p.load(in); }
            } else {
                p.setProperty("server-ip", serverIp);
                p.setProperty("server-port", "" + serverPort);
                p.setProperty("motd", motd);
                try (OutputStream out = new FileOutputStream(f)) { p.store(out, "Minecraft server properties"); }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        serverIp = p.getProperty("server-ip", serverIp);
        serverPort = Integer.parseInt(p.getProperty("server-port", "" + serverPort));
        motd = p.getProperty("motd", motd);
    }

    /** One console line: a launcher verb, a player's line (NAME ...), or a command typed at the console. */
    public void runConsoleLine(String line) {
        String l = line.trim();
        String[] w = l.split("\\s+");
        asServer(networkSystem::func_151269_c);
        if (l.isEmpty()) return;
        asServer(() -> {
            try {
                switch (w[0]) {
                    case "join": need(w, 2, "join NAME"); join(w[1]); break;
                    case "leave": need(w, 2, "leave NAME"); leave(w[1]); break;
                    case "tick": {
                        int n = w.length > 1 ? num(w[1]) : 1;
                        for (int i = 0; i < n && running; i++) tick();
                        break;
                    }
                    case "stop": stop(); break;
                    case "setblock": {
                        need(w, 5, "setblock X Y Z BLOCK [meta]");
                        Block b = block(w[4]);
                        if (b == null) throw new BadLine("Unknown block " + w[4]);
                        func_71218_a(0).func_147465_d(num(w[1]), num(w[2]), num(w[3]), b, w.length > 5 ? num(w[5]) : 0, 3);
                        break;
                    }
                    case "spawn": {
                        need(w, 5, "spawn ENTITY X Y Z");
                        World world = func_71218_a(0);
                        // As /summon; the world prints "[spawn] Name #id x y z".
                        Entity e = EntityList.spawnNamed(w[1], world, dbl(w[2]), dbl(w[3]), dbl(w[4]));
                        if (e == null) e = EntityList.spawnNamed("deci." + w[1], world, dbl(w[2]), dbl(w[3]), dbl(w[4]));
                        if (e == null) throw new BadLine("Unknown entity " + w[1]);
                        break;
                    }
                    default:
                        if (w.length > 1 && configManager.func_152612_a(w[0]) != null) runPlayerLine(w[0], l.substring(w[0].length()).trim());
                        else commandManager.func_71556_a(this, l);
                }
            } catch (BadLine e) {
                System.out.println(e.getMessage());
            }
            if (!running && !stopped) stop();
        });
    }

    /** What the player NAME does: a hand action (give, use, useon, break, hit, interact, toss, tp, respawn), else chat or /command. */
    public void runPlayerLine(String name, String text) {
        asServer(() -> {
            EntityPlayerMP p = configManager.func_152612_a(name);
            String[] w = text.trim().split("\\s+");
            try {
                if (p == null) throw new BadLine("No player " + name);
                switch (w[0]) {
                    case "give": {
                        need(w, 2, "NAME give ITEM [count]");
                        Item item = item(w[1]);
                        if (item == null) throw new BadLine("Unknown item " + w[1]);
                        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(item, w.length > 2 ? num(w[2]) : 1, 0));
                        break;
                    }
                    case "use": p.hostUse(); break;
                    case "useon": need(w, 4, "NAME useon X Y Z"); p.hostUseOn(num(w[1]), num(w[2]), num(w[3])); break;
                    case "break": need(w, 4, "NAME break X Y Z"); p.hostBreak(num(w[1]), num(w[2]), num(w[3])); break;
                    case "hit": need(w, 2, "NAME hit ENTITYID"); p.hostHit(entity(w[1])); break;
                    case "interact": need(w, 2, "NAME interact ENTITYID"); p.hostInteract(entity(w[1])); break;
                    case "toss": p.hostToss(); break;
                    case "tp": need(w, 4, "NAME tp X Y Z"); p.func_70634_a(dbl(w[1]), dbl(w[2]), dbl(w[3])); break;
                    case "respawn": configManager.func_72368_a(p); break;
                    default: p.field_71135_a.chat(text.trim());
                }
            } catch (BadLine e) {
                System.out.println(e.getMessage());
            }
        });
    }

    public EntityPlayerMP join(String name) {
        return join(name, null);
    }

    /** The player NAME joins; manager: its client's connection, null for the launcher's own players. */
    public EntityPlayerMP join(String name, NetworkManager manager) {
        EntityPlayerMP[] p = new EntityPlayerMP[1];
        asServer(() -> p[0] = configManager.join(name, !dedicated, manager));
        return p[0];
    }

    public void leave(String name) {
        asServer(() -> {
            EntityPlayerMP p = configManager.func_152612_a(name);
            if (p != null) configManager.leave(p);
        });
    }

    /** One server tick: ServerTick START, per world WorldTick START, the world, each player's START, update, END, WorldTick END, ServerTick END. */
    public void tick() {
        asServer(() -> {
            networkSystem.func_151269_c();
            FMLCommonHandler fml = FMLCommonHandler.instance();
            fml.onPreServerTick();
            for (WorldServer world : worlds) {
                fml.onPreWorldTick(world);
                world.func_72835_b();
                for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(configManager.field_72404_b)) {
                    if (p.field_70170_p != world) continue;
                    fml.onPlayerPreTick(p);
                    if (p.field_70154_o != null) p.func_70098_U();
                    else p.func_70071_h_();
                    fml.onPlayerPostTick(p);
                }
                fml.onPostWorldTick(world);
            }
            fml.onPostServerTick();
        });
    }

    /** Every player is disconnected. */
    public void stop() {
        // Nothing is saved here. The game's server saves every world and all player data when it
        // stops.
        if (stopped) return;
        stopped = true;
        asServer(() -> {
            running = false;
            for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(configManager.field_72404_b)) p.field_71135_a.func_147360_c("Server closed");
            System.out.println("Stopping server");
        });
    }

    public boolean isRunning() { return running; }

    private void asServer(Runnable r) {
        Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try {
            r.run();
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(prev);
        }
    }

    private Entity entity(String id) {
        Entity e = func_71218_a(0).func_73045_a(num(id));
        if (e == null) throw new BadLine("No entity #" + id);
        return e;
    }

    private static Item item(String name) {
        for (String n : name.contains(":") ? new String[] { name } : new String[] { "deci:" + name, "minecraft:" + name }) {
            Item i = (Item) Item.field_150901_e.func_82594_a(n);
            if (i != null) return i;
        }
        return null;
    }

    private static Block block(String name) {
        for (String n : name.contains(":") ? new String[] { name } : new String[] { "deci:" + name, "minecraft:" + name }) {
            Block b = (Block) Block.field_149771_c.func_82594_a(n);
            if (b != null) return b;
        }
        return null;
    }

    private static void need(String[] w, int n, String usage) {
        if (w.length < n) throw new BadLine("Usage: " + usage);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new BadLine("Not a number: " + s);
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new BadLine("Not a number: " + s);
        }
    }

    private static class BadLine extends RuntimeException {
        BadLine(String message) { super(message); }
    }

    // ---- what the mod calls ----

    public ServerConfigurationManager func_71203_ab() { return configManager; }
    public World func_130014_f_() { return worlds[0]; }
    /**
     * Any dimension id gives the overworld, the only world here. In the game this returns the
     * Nether or the End for their ids.
     */
    public WorldServer func_71218_a(int dimension) { return worlds[0]; }
    public String func_71211_k() { return serverIp; }
    public int func_71215_F() { return serverPort; }
    public String func_71273_Y() { return motd; }
    /** Shutdown: the server stops once the current line or tick is done. */
    public void func_71263_m() { running = false; }
    public ServerStatusResponse func_147134_at() { return statusResponse; }
    public ICommandManager func_71187_D() { return commandManager; }

    // The console as a command sender: an operator that prints what it gets.
    public String func_70005_c_() { return "Server"; }
    /**
     * Prints to standard output with a "[Server]" prefix. The game's server writes the message to
     * its log instead.
     */
    public void func_145747_a(IChatComponent message) { System.out.println("[Server] " + EnumChatFormatting.func_110646_a(message.getText())); }
    public boolean func_70003_b(int permissionLevel, String commandName) { return true; }
}
