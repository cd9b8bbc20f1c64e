package net.belbemex.mod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.belbemex.mod.client.ClientConfigLoader;
import net.belbemex.mod.client.client_events.ClientEvents;
import net.belbemex.mod.client.sound.DeciSoundManager;
import net.belbemex.mod.common.AchievementManager;
import net.belbemex.mod.common.ArmorManager;
import net.belbemex.mod.common.BlockManager;
import net.belbemex.mod.common.CommonProxy;
import net.belbemex.mod.common.EntityRegistryDeci;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.LivingEntityRegistryDeci;
import net.belbemex.mod.common.RecipeManager;
import net.belbemex.mod.common.common_events.CommonEvents;
import net.belbemex.mod.common.looting.LootManager;
import net.belbemex.mod.common.physics.RagdollEvents;
import net.belbemex.mod.server.ServerConfigLoader;
import net.belbemex.mod.server.ServerEvents;
import net.belbemex.mod.server.clans.ClanCommands;
import net.belbemex.mod.server.vehiclespawns.VehicleSpawnCommands;
import net.belbemex.mod.utilities.net.MessageRegistry;
import net.belbemex.mod.utilities.net.client_network.ClientListenerManager;
import net.belbemex.mod.utilities.net.handlers.Handler_GUI;
import net.minecraft.command.CommandHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "deci", name = "Decimation", version = "0.11b")
public class Decimation
{
    @Mod.Instance("deci")
    public static Decimation instance;

    @SidedProxy(clientSide = "net.belbemex.mod.client.ClientProxy", serverSide = "net.belbemex.mod.server.ServerProxy")
    public static CommonProxy proxy;

    public static SimpleNetworkWrapper mainNetworkChannel;

    public static Logger log = LogManager.getLogger("deci");

    /**
     * The game directory: the parent of the config directory.
     */
    public static File mcDir;

    /**
     * Background work such as downloads. Its threads are daemons, so they never keep the game
     * running.
     */
    public static Executor executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "Decimation worker");
        thread.setDaemon(true);
        return thread;
    });

    public static LootManager lootManager = new LootManager();

    /**
     * The management connection and its listeners are set up once per process.
     */
    private static boolean networkStarted = false;

    private final CommonEvents commonEvents = new CommonEvents();
    private final ServerEvents serverEvents = new ServerEvents();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException
    {
        mcDir = event.getModConfigurationDirectory().getAbsoluteFile().getParentFile();

        if (FMLCommonHandler.instance().getSide().isServer())
            ServerConfigLoader.init();
        else
            ClientConfigLoader.init();

        mainNetworkChannel = NetworkRegistry.INSTANCE.newSimpleChannel("deci");
        MessageRegistry.init(mainNetworkChannel);

        // The armour materials exist before the items that use them, and the items before
        // BlockManager, which reads ItemManager.itemDoorEmergency_1.
        ArmorManager.init();
        ItemManager.init();
        BlockManager.init();

        // The client's renderers are registered for the items made above.
        proxy.preInit(event);

        if (FMLCommonHandler.instance().getSide().isClient())
            DeciSoundManager.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) throws IOException
    {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new Handler_GUI());

        MinecraftForge.EVENT_BUS.register(commonEvents);
        FMLCommonHandler.instance().bus().register(commonEvents);
        MinecraftForge.EVENT_BUS.register(serverEvents);
        FMLCommonHandler.instance().bus().register(serverEvents);
        MinecraftForge.EVENT_BUS.register(new RagdollEvents());

        if (FMLCommonHandler.instance().getSide().isClient())
        {
            ClientEvents clientEvents = new ClientEvents();
            MinecraftForge.EVENT_BUS.register(clientEvents);
            FMLCommonHandler.instance().bus().register(clientEvents);
        }

        // AchievementManager reads the ItemManager icons when it loads, so it runs after the items.
        AchievementManager.init();
        RecipeManager.init();
        EntityRegistryDeci.init();
        LivingEntityRegistryDeci.init();

        proxy.init(event);

        // The loot table is written with its defaults when missing, then read.
        File lootFile = new File("decimation_loot.properties");
        if (!lootFile.exists())
            Files.copy(Decimation.class.getResourceAsStream("/decimation_loot.properties"), lootFile.toPath());
        lootManager.read(lootFile.toPath());

        if (!networkStarted)
        {
            networkStarted = true;
            ClientListenerManager.init();
            try
            {
                ClientNetworkConnection.initializeClient(54555, 54777);
            }
            catch (IOException e)
            {
                // While disconnected, the server's tick keeps retrying.
                e.printStackTrace();
            }
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverAboutToStart(FMLServerAboutToStartEvent event)
    {
        commonEvents.onServerStart(event);
    }

    @Mod.EventHandler
    public void serverStarted(FMLServerStartedEvent event)
    {
        // Registers /deci.
        serverEvents.onServerStart(event);

        CommandHandler handler = (CommandHandler) MinecraftServer.func_71276_C().func_71187_D();
        handler.func_71560_a(new ClanCommands());
        handler.func_71560_a(new VehicleSpawnCommands());
    }
}
