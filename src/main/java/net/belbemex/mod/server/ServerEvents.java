/*
 * Handles the server side of the mod's gameplay by reacting to Forge and FML events. The server
 * tick handler counts down shared fields in ServerVariables that drive trader refreshes, supply
 * drops, network reconnects and vehicle respawns, and it runs one-time start-up work on its first
 * pass. Interaction, damage, spawn and chat handlers enforce safe zones, clans, radio chat and the
 * loot system. The loot system gives the player a generated inventory through CommonPlayerData,
 * network messages and delayed Scheduler tasks. Login, death and server-list events send requests
 * over ClientNetworkConnection.client, and each request carries ServerVariables.serverAuthCode.
 */
package net.belbemex.mod.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.stream.Collectors;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommandHandlerDeci;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.block.multiblock.Multiblock;
import net.belbemex.mod.common.block.multiblock.MultiblockTile;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityFuelTrail;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.looting.LootAwareBlock;
import net.belbemex.mod.common.looting.LootCollection;
import net.belbemex.mod.common.looting.LootTimeTracker;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.belbemex.mod.server.traders.TraderManager;
import net.belbemex.mod.server.vehiclespawns.VehicleManager;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.UpdateChecker;
import net.belbemex.mod.utilities.net.Message_Cheating_Request;
import net.belbemex.mod.utilities.net.Message_Loot;
import net.belbemex.mod.utilities.net.Message_LootAnimation;
import net.belbemex.mod.utilities.net.Message_MOTDToClient;
import net.belbemex.mod.utilities.net.Message_NotificationToClient;
import net.belbemex.mod.utilities.net.client_network.ClientConnectionRetry;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddDeath;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_AddZombieKill;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_DiscordAuthCode;
import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockBrewingStand;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDropper;
import net.minecraft.block.BlockEnchantmentTable;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockJukebox;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.apache.commons.io.FileUtils;

/**
 * The class keeps no per-instance state apart from the static publicIP. Everything else it reads
 * or changes lives in static ServerVariables, manager and tracker fields, so the instance methods
 * matter only as event entry points.
 */
public class ServerEvents {

    // The public IP looked up on the first tick, registered when no server address is configured.
    private static String publicIP = "";

    public ServerEvents() {
    }

    /**
     * Returns the address the server reports when that address is non-empty, and otherwise the
     * publicIP looked up on the first tick. Before that lookup runs, or if it fails, publicIP is
     * still the empty string, so this method can return the empty string.
     */
    public static String getMyIP() throws IOException {
        String serverAddress = MinecraftServer.func_71276_C().func_71211_k();

        return "".equals(serverAddress) ? publicIP : serverAddress;
    }

    /**
     * Runs once per server tick, in the START phase, and steps several countdowns counted in
     * ticks. At the usual 20 ticks per second, 6000 ticks is 5 minutes.
     */
    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onServerTick(TickEvent.ServerTickEvent event) throws IOException {
        // Only the START phase counts, so every timer below steps once per server tick.
        if (event.phase != TickEvent.Phase.START) return;
        MinecraftServer server = MinecraftServer.func_71276_C();

        //Server side.
        if (!server.func_130014_f_().field_72995_K) {
            // The countdowns below advance only on a dedicated server. An integrated server still
            // runs the first-tick block and the MOTD step further down.
            if (FMLCommonHandler.instance().getSide().isServer()) {
                //Respawn Rate for Traders.
                if (ServerVariables.respawnRate > 0) {
                    // The counter counts down to zero, then resets to 6000 and refreshes traders.
                    // That gives one refresh every 6001 ticks, about five minutes.
                    ServerVariables.respawnRate--;
                } else {
                    ServerVariables.respawnRate = 6000;

                    TraderManager.refreshTraders(server);
                }

                //pre-tick.
                if (event.phase == TickEvent.Phase.START) {
                    // This advances the Scheduler tasks once per tick, before the timers below.
                    // These include the delayed loot GUI openings and close-watchers queued by
                    // onPlayerInteract.
                    Scheduler.server().tick();
                }

                //Supply Drops.
                if (ServerVariables.allowSupplyDrops) {
                    // Each warning fires only on the exact tick the counter equals 12000 or 6000,
                    // which is 10 and 5 minutes before the drop at 20 ticks per second. If
                    // maxSupplyDropTimer is below 12000, the first warning never shows.
                    if (ServerVariables.supplyDropTimer == 12000) {
                        server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply crate will drop in " + EnumChatFormatting.GREEN + "10" + EnumChatFormatting.GRAY + " minutes!"));
                    }
                    if (ServerVariables.supplyDropTimer == 6000) {
                        server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply crate will drop in " + EnumChatFormatting.GREEN + "5" + EnumChatFormatting.GRAY + " minutes!"));
                    }

                    // At zero or below, a drop spawns and the counter restarts from
                    // maxSupplyDropTimer. Otherwise it drops by one, so the gap between drops is
                    // maxSupplyDropTimer + 1 ticks.
                    if (ServerVariables.supplyDropTimer <= 0) {
                        SupplyDropManager.spawnDrop();
                        ServerVariables.supplyDropTimer = ServerVariables.maxSupplyDropTimer;
                    } else {
                        ServerVariables.supplyDropTimer--;
                    }
                }

                //Only announces when the connection state changes.
                if (ClientNetworkConnection.client.isConnected() != ServerVariables.lastConnected) {

                    // This branch runs on the tick the connection state differs from the last one
                    // seen, so a connect and a disconnect are each announced once.
                    if (ClientNetworkConnection.client.isConnected()) {
                        System.out.println("WARNING: Connection to the Decimation Network was Successfully Made!");

                        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText("Server has " + EnumChatFormatting.GREEN + "Connected " + EnumChatFormatting.WHITE + "to the Decimation Network!"));
                        // The server is listed only when showOnCommunityServers is set and an
                        // address other than "localhost" is known. The first-tick block sends the
                        // same request, and this branch sends it again on every reconnect.
                        if (ServerVariables.showOnCommunityServers && !getMyIP().equals("") && !getMyIP().equals("localhost") && getMyIP() != null) {
                            System.out.println("Adding server to Official List! (" + getMyIP() + ")");
                            Request_FromClient_AddServer request = new Request_FromClient_AddServer();
                            // The name set here is replaced a few lines below by the server's
                            // MOTD, so the listing's name and MOTD carry the same text.
                            request.setServerName("localhost");
                            // Any slash characters are removed from the address before it is sent.
                            request.setServerIP(getMyIP().replace("/", ""));
                            request.setServerPort(server.func_71215_F());
                            request.setServerMOTD(server.func_71273_Y());
                            request.setServerName(server.func_71273_Y());
                            request.authCode = ServerVariables.serverAuthCode;
                            ClientNetworkConnection.client.sendTCP(request);
                            System.out.println("Sent server " + server.func_71273_Y() + "!");
                        } else {
                            System.out.println("Not adding Server to Server List!");
                        }
                    } else {
                        System.out.println("WARNING: Connection to the Decimation Network was Interrupted!");

                        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText("Server has " + EnumChatFormatting.DARK_RED + "Disconnected " + EnumChatFormatting.WHITE + "from the Decimation Network! Attempting to Re-connect..."));
                    }
                    // Storing the current state means the next announcement happens only at the
                    // next change. The starting value of lastConnected decides whether the very
                    // first tick announces anything.
                    ServerVariables.lastConnected = ClientNetworkConnection.client.isConnected();
                }

                // Every 501 ticks, about 25 seconds, a retry starts on a new thread if the client
                // is disconnected, so the connection attempt runs off the server tick thread.
                if (ServerVariables.connectionRetryTimer > 0) {
                    ServerVariables.connectionRetryTimer--;
                } else {
                    ServerVariables.connectionRetryTimer = 500;
                    if (!ClientNetworkConnection.client.isConnected()) {
                        new Thread(new ClientConnectionRetry()).start();
                    }
                }

                if (ServerVariables.vehicleSpawnTimer > 0) {
                    ServerVariables.vehicleSpawnTimer--;
                } else {
                    // Vehicles respawn every 18001 ticks, roughly 15 minutes, and the counter
                    // resets before the respawn call.
                    ServerVariables.vehicleSpawnTimer = 18000;
                    //Spawn the vehicles!!!
                    VehicleManager.respawnVehicles(server);

                    System.out.println("Spawning Vehicles!");
                }
            }

            //first tick
            if (!ServerVariables.firstTick) {
                // firstTick stays false until this block finishes. Because it is static, the block
                // runs once per server process. The icon is downloaded only when server-icon.png
                // is missing from the working directory, and a failed download only logs.
                File serverIcon = new File("server-icon.png");
                if (!serverIcon.exists()) {
                    try {
                        System.out.println("No server icon! Downloading official Decimation one!");
                        FileUtils.copyURLToFile(new URL(CommonVariables.externalLocation + "server-icon.png"), serverIcon);
                    } catch (IOException io) {
                        System.out.println("Failed to grab server icon! You'll have to create your own!");
                        io.printStackTrace();
                    }
                }


                //Load the vehicles!
                try {
                    // If loading vehicle spawns fails, the error is logged and start-up continues
                    // with the remaining steps.
                    VehicleManager.loadVehicleSpawns();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //Update.
                if (ServerVariables.enableAutoUpdating && UpdateChecker.hasUpdate()) {
                    System.out.println("A new update is Available for Decimation!");

                    UpdateChecker.initializeUpdate();
                } else {
                    System.out.println("Decimation is up to date, or you have disabled auto updating!");
                }


                //Look up the public IP.
                // The "\A" delimiter makes one next() call return the whole response body. The
                // try-with-resources closes the stream.
                try (Scanner s = new Scanner(new URL("https://api.ipify.org").openStream(), "UTF-8").useDelimiter("\\A")) {
                    // If the lookup fails, publicIP stays empty. getMyIP then returns the empty
                    // string when no server address is set, which keeps the listing request below
                    // from being sent.
                    publicIP = s.next();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This is the same listing request as the one sent on reconnect. Here it is sent
                // without checking isConnected first.
                if (ServerVariables.showOnCommunityServers && !getMyIP().equals("") && !getMyIP().equals("localhost") && getMyIP() != null) {
                    System.out.println("Adding server to Official List! (" + getMyIP() + ")");
                    Request_FromClient_AddServer request = new Request_FromClient_AddServer();
                    request.setServerName("localhost");
                    request.setServerIP(getMyIP().replace("/", ""));
                    request.setServerPort(server.func_71215_F());
                    request.setServerMOTD(server.func_71273_Y());
                    request.setServerName(server.func_71273_Y());
                    request.authCode = ServerVariables.serverAuthCode;
                    ClientNetworkConnection.client.sendTCP(request);
                    System.out.println("Sent server " + server.func_71273_Y() + "!");
                } else {
                    System.out.println("Not adding Server to Server List!");
                }

                // Setting the flag last means every step above runs before the block is skipped
                // for good.
                ServerVariables.firstTick = true;
            }

            //Message of the day.
            if (!ServerVariables.changedMOTD) {
                // changedMOTD makes this step run once. The server MOTD and the text from
                // ServerVariables.getMOTD() are joined with a newline into one chat component.
                String motd = server.func_71273_Y();
                ServerVariables.changedMOTD = true;
                FMLCommonHandler.instance().getMinecraftServerInstance().func_147134_at().func_151315_a(new ChatComponentText(motd + "\n" + ServerVariables.getMOTD()));
            }
        }
    }

    /**
     * Runs after the server has started and adds CommandHandlerDeci to the server's command
     * manager. The cast assumes that manager is a CommandHandler.
     */
    @Mod.EventHandler
    public void onServerStart(FMLServerStartedEvent event) {
        //Register the commands
        CommandHandler handler = (CommandHandler) FMLCommonHandler.instance().getSidedDelegate().getServer().func_71187_D();
        handler.func_71560_a(new CommandHandlerDeci());
    }

    @SubscribeEvent
    public void onPlayerConnect(FMLNetworkEvent.ServerConnectionFromClientEvent event) {
        // Logs each incoming client connection with its network manager's description.
        System.out.println("New connection!" + event.manager.func_74430_c());
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        // Cancelling the drops event removes everything a dying quad bike would drop.
        if (event.entity instanceof EntityQuadBike) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Only survival-side right clicks on blocks, handled on the server world, reach the loot
        // logic. Creative players skip it entirely.
        if (event.world.field_72995_K || event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK || event.entityPlayer.field_71075_bZ.field_75098_d)
            return;

        // The disableLootSystem switch applies only on a dedicated server. On an integrated server
        // the loot logic always runs.
        if (FMLCommonHandler.instance().getSide().isServer() && ServerVariables.disableLootSystem) return;

        LootTimeTracker timeTracker = LootTimeTracker.get(event.world);

        int x = event.x, y = event.y, z = event.z;

        Block block = event.world.func_147439_a(x, y, z);

        // These vanilla container and crafting blocks never open for these players, whether or not
        // any loot is found below.
        if (block instanceof BlockChest ||
                block instanceof BlockEnderChest ||
                block instanceof BlockFurnace ||
                block instanceof BlockHopper ||
                block instanceof BlockDispenser ||
                block instanceof BlockDropper ||
                block instanceof BlockWorkbench ||
                block instanceof BlockAnvil ||
                block instanceof BlockEnchantmentTable ||
                block instanceof BlockJukebox ||
                block instanceof BlockBrewingStand) {
            event.setCanceled(true);
        }

        // A click on any part of a multiblock is redirected to its origin tile, so all parts share
        // one loot timer. The click is ignored if there is no tile entity or if the origin block
        // differs from the clicked block. The cast assumes every Multiblock tile is a
        // MultiblockTile.
        if (block instanceof Multiblock) {
            TileEntity te = event.world.func_147438_o(x, y, z);
            if (te == null)
                return;

            MultiblockTile tile = (MultiblockTile) te;

            x = tile.getOriginX();
            y = tile.getOriginY();
            z = tile.getOriginZ();

            Block newBlock = event.world.func_147439_a(x, y, z);
            if (newBlock != block)
                return;
        }

        if (timeTracker.isLootable(x, y, z)) {
            // The metadata is read at the redirected origin coordinates, and the collection lookup
            // uses that block and metadata pair.
            int meta = event.world.func_72805_g(x, y, z);
            LootCollection collection = Decimation.lootManager.getCollection(block, meta);

            if (collection != null) {
                // The loot is recorded before the contents are generated, so the same position
                // stays unlootable until LootTimeTracker allows it again. A lootable position with
                // no collection does nothing at all.
                timeTracker.onLoot(x, y, z);

                event.setCanceled(true);
                //this will stop the opening for the itemstack we take out right here

                //Loot animation on the client.
                Decimation.mainNetworkChannel.sendTo(new Message_LootAnimation(event.x, event.y, event.z), (EntityPlayerMP) event.entityPlayer);

                CommonPlayerData data = CommonPlayerData.get(event.entityPlayer);

                // Eighteen slots are filled by the collection using a fresh Random. The inventory
                // is stored on the player data and sent to the client before the GUI opens.
                InventoryBasic inv = new InventoryBasic("Loot", true, 18);

                collection.generate(new Random(), inv);

                data.setOpenLoot(inv);

                Decimation.mainNetworkChannel.sendTo(new Message_Loot(inv), (EntityPlayerMP) event.entityPlayer);
                // The GUI opens two scheduler steps later, after the Message_Loot above has been
                // sent. It uses GUI id 2 and the fixed values -1, 2, 0, not the block's position.
                Scheduler.server().schedule(() -> event.entityPlayer.openGui(Decimation.instance, 2, event.entityPlayer.field_70170_p, -1, 2, 0), 2);

                //Final copies for the lambda.
                int xf = x, yf = y, zf = z;

                if (block instanceof LootAwareBlock) {
                    //Waits until the loot container is closed, then notifies the block. The wait
                    // starts with the step that opens the GUI, so it never sees the screen unopened.
                    Scheduler.server().schedule(() -> Scheduler.server().execute(() -> {
                        // Returning true keeps waiting while the player is alive and has some
                        // container open other than their own inventory. Death or closing the
                        // screen lets the check go on.
                        if (!event.entityPlayer.field_70128_L && event.entityPlayer.field_71070_bA != event.entityPlayer.field_71069_bz) return true;

                        // onLoot runs only if the origin still holds the same block, so a block
                        // broken or replaced during the wait is skipped.
                        if (event.world.func_147439_a(xf, yf, zf) == block) {
                            ((LootAwareBlock) block).onLoot(event.entityPlayer, event.world, xf, yf, zf);
                        }
                        return false;
                    }), 2);
                }
            }
        } else {
            // Any click the tracker reports as not lootable gets this message, using the clicked
            // block's localized name.
            event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "This " + block.func_149732_F() + " is empty..."));
        }
    }

    /**
     * Player ticks fire in both START and END. Apart from the screenshot tracker, which steps only
     * at END, everything below runs twice per tick for each server player.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        //Now this is server side.
        if (event.side.isServer()) {
            long now = System.currentTimeMillis();
            if (event.phase == TickEvent.Phase.END) {
                ScreenshotUploadTracker.get(event.player).tick(now);
            }
            CommonPlayerData data = CommonPlayerData.get(event.player);
            // A player is healed once on switching to creative. The flag clears on leaving
            // creative, so the next switch heals again. Data is synced only when the flag changes.
            if (event.player.field_71075_bZ.field_75098_d) {
                if (!data.hasHealedAsCreative()) {
                    data.setHasHealedAsCreative(true);
                    data.heal();
                    data.sync();
                }
            } else {
                if (data.hasHealedAsCreative()) {
                    data.setHasHealedAsCreative(false);
                    data.sync();
                }
            }
            //Track whether the player is in a scary zone.
            try {
                // The scary-zone flag is synced with sync(true) only when it changes, not on every
                // tick. A zone lookup failure is logged and leaves the flag as it was.
                if (ZoneManager.isPlayerInZone(event.player, EnumZoneType.SCARY)) {
                    if (!data.isInScaryZone()) {
                        data.setInScaryZone(true);
                        data.sync(true);
                    }
                } else {
                    if (data.isInScaryZone()) {
                        data.setInScaryZone(false);
                        data.sync(true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (ServerVariables.enableIrradiation) {
                //Inside a radiation zone, add irradiation.
                try {
                    // Irradiation turns on inside a radiation zone for non-creative players and
                    // turns off anywhere else or in creative. The condition is touched only when
                    // it changes.
                    if (ZoneManager.isPlayerInZone(event.player, EnumZoneType.RADIATION) && !event.player.field_71075_bZ.field_75098_d) {
                        if (!data.isIrradiated()) {
                            data.setConditionIrradiated(true);
                        }
                    } else {
                        if (data.isIrradiated()) {
                            data.setConditionIrradiated(false);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //Noise.
                try {
                    // Each call makes a 5% roll. With two calls per tick, the chance of the sound
                    // in a given tick is 1 - 0.95 × 0.95, about 9.75%.
                    if (ZoneManager.isPlayerNearZone(event.player, EnumZoneType.RADIATION) && !event.player.field_71075_bZ.field_75098_d) {
                        double random = Math.random();
                        if (random < 0.05) {
                            MinecraftServer.func_71276_C().func_130014_f_().func_72956_a(event.player, "deci:misc.effect.irradiated", 1, 1);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // In this branch, data belongs to the attacker, not the victim.
        if (event.entity instanceof EntityPlayer && event.source.func_76346_g() instanceof EntityPlayer) {
            CommonPlayerData data = CommonPlayerData.get((EntityPlayer) event.source.func_76346_g());

            //We have to prevent damage from a player.
            //If the attacker OR the victim is in the safezone, the damage is canceled.
            try {
                // The attack is cancelled when the victim stands in a safe zone and the attacker's
                // safe zone time is zero or less, or when the attacker is in a safe zone. An
                // attacker with time left can still hit a victim inside one.
                if ((ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE) && data.getSafeZoneTime() <= 0)
                        || (event.source.func_76346_g() instanceof EntityPlayer && ZoneManager.isPlayerInZone((EntityPlayer) event.source.func_76346_g(), EnumZoneType.SAFEZONE))) {
                    event.setCanceled(true);
                } else {
                    //An attack outside the safe zone sets the attacker's safe zone timer.
                    CommonPlayerData shotData = CommonPlayerData.get((EntityPlayer) event.source.func_76346_g());

                    int shotGood = shotData.getHumanityLevel();

                    int good = data.getHumanityLevel();

                    // shotData and data both come from the attacker, so both terms use the same
                    // humanity h. For h from 0 to 100 the sum is 2h + 2(100 - h) = 200; for
                    // example, 30 gives 60 + 140. Above 100 it is 4h - 200, so 120 gives 280.
                    data.setSafeZoneTime((shotGood * 2) + (Math.abs(good - 100) * 2));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (event.entity instanceof EntityPlayer && event.source.func_76346_g() instanceof EntityInfected) {
            //Infected can never hurt, under Safezone.
            try {
                // Attacks by infected go through unless the victim is in a safe zone. If the zone
                // lookup throws, the attack also goes through.
                if (!ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE)) {
                    return;
                }
                event.setCanceled(true);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.entity instanceof EntityPlayer) {
            CommonPlayerData data = CommonPlayerData.get((EntityPlayer) event.entity);

            //No damage to a player in the safezone while the safe zone timer has run out.
            try {
                // This reads the victim's own safe zone time, unlike onLivingAttack. A victim in a
                // safe zone with no time left takes no damage from any source, and the clan checks
                // are skipped.
                if ((ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE) && data.getSafeZoneTime() <= 0)) {
                    event.setCanceled(true);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Both players are cast to EntityPlayerMP. The first clan check needs enableClans. The
            // second runs regardless and cancels whenever both clan names are non-null and equal.
            if (event.source.func_76346_g() instanceof EntityPlayerMP) {

                //For clans.
                EntityPlayerMP theTarget = (EntityPlayerMP) event.entity;
                EntityPlayerMP theAttacker = (EntityPlayerMP) event.source.func_76346_g();

                try {
                    if (ServerVariables.enableClans && (ClanManager.isPlayerInClan(theTarget) && ClanManager.isPlayerInClan(theAttacker))) {
                        //We know that they're both in clans.
                        if (ClanManager.getClanNameFromPlayer(theTarget).equals(ClanManager.getClanNameFromPlayer(theAttacker))) {
                            event.setCanceled(true);
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    String targetClan = ClanManager.getClanNameFromPlayer(theTarget);
                    String attackerClan = ClanManager.getClanNameFromPlayer(theAttacker);
                    if (targetClan != null && attackerClan != null && targetClan.equals(attackerClan)) {
                        event.setCanceled(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (event.entity instanceof EntityDoggo) {
            //Owned dogs can't be hurt in the safezone.
            try {
                // Only dogs that have an owner are protected; unowned dogs inside a safe zone
                // still take damage.
                if (ZoneManager.isEntityInZone(event.entity, EnumZoneType.SAFEZONE) && ((EntityDoggo) event.entity).func_70902_q() != null) {
                    event.setCanceled(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.entity instanceof EntityInfected) {
            //25% chance inside a military zone.
            try {
                // The military roll happens before the safe zone check, so an infected can be
                // given the military type and then still have its spawn cancelled.
                if (ZoneManager.isInfectedInZone((EntityInfected) event.entity, EnumZoneType.MILITARY)) {
                    if (Math.random() < 0.25) {
                        ((EntityInfected) event.entity).setInfectedType(EnumInfectedType.MILITARY);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Don't spawn in the safe zone.
            try {
                if (ZoneManager.isInfectedInZone((EntityInfected) event.entity, EnumZoneType.SAFEZONE)) {
                    // Cancelling the join event keeps the entity out of the world.
                    event.setCanceled(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //No traps or fires in the safe zone.
        if (event.entity instanceof EntityLandmine ||
                event.entity instanceof EntityCampfire ||
                event.entity instanceof EntityPunjiSticks ||
                event.entity instanceof EntityBarbedWire ||
                event.entity instanceof EntityFuelTrail) {
            try {
                // Traps and fire entities placed in a safe zone are cancelled as they join,
                // whoever placed them.
                if (ZoneManager.isEntityInZone(event.entity, EnumZoneType.SAFEZONE)) {
                    event.setCanceled(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SubscribeEvent
    public void onEntityConstruct(EntityEvent.EntityConstructing event) {
        if (event.entity instanceof EntityPlayerMP) {
            // Each server player is registered while being constructed, which is before
            // onPlayerTick calls ScreenshotUploadTracker.get for that player.
            ScreenshotUploadTracker.register((EntityPlayerMP) event.entity);
        }
    }

    @SubscribeEvent
    public void onServerChatSend(ServerChatEvent event) {

        EntityPlayerMP sender = event.player;
        // hasReceivedOnce makes the sender's echo and sound happen once, even though the radio
        // check sits inside the loop over receivers.
        boolean hasReceivedOnce = false;
        final List<EntityPlayerMP> players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;

        // For every player currently online
        receivers:
        for (EntityPlayerMP receiver : players) {

            // Radio chat applies only when the sender's held item is ItemManager.itemRadio.
            // Receivers qualify with any ItemRadio in any inventory slot. The chat event is never
            // cancelled, so the normal chat line is still sent.
            if (sender.func_70694_bm() != null && sender.func_70694_bm().func_77973_b() == ItemManager.itemRadio) {

                if (!hasReceivedOnce) {
                    // Echoes the radio message back to the sender
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[RADIO-" + sender.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000] " + event.username + EnumChatFormatting.WHITE + ": " + event.message));
                    event.player.field_70170_p.func_72956_a(sender, "deci:item.supplydropradio.radio.open", 0.3F, 1.0F);

                    hasReceivedOnce = true;
                }

                // sets up frequency of whoever is sending a message over the radio
                int senderFrequency = sender.func_70694_bm().field_77990_d.func_74762_e("frequency");

                // Every item in the inventory
                for (int i = 0; i < receiver.field_71071_by.func_70302_i_(); i++) {

                    // Slots are scanned in index order, and the first radio tuned to
                    // senderFrequency decides delivery for this receiver.
                    ItemStack itemStack = receiver.field_71071_by.func_70301_a(i);
                    // Is the slot filled
                    if (itemStack != null) {

                        // Is the item a radio
                        if (itemStack.func_77973_b() instanceof ItemRadio) {

                            // Is it on the right frequency
                            if (itemStack.field_77990_d.func_74762_e("frequency") == senderFrequency) {

                                // Is not himself
                                if (sender.func_145782_y() != receiver.func_145782_y()) {
                                    // A frequency of 7 shows as "[RADIO-7.00000]". The sender is
                                    // excluded by entity id. The labelled continue moves to the
                                    // next receiver after one match, so a player with several
                                    // tuned radios gets the message once.
                                    receiver.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[RADIO-" + sender.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000] " + event.username + EnumChatFormatting.WHITE + ": " + event.message));

                                    event.player.field_70170_p.func_72956_a(receiver, "deci:item.supplydropradio.radio.open", 0.3F, 1.0F);

                                    continue receivers;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Prevents Horse interaction
    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onEntityInteraction(EntityInteractEvent event) {
        // Any player interaction with a horse is cancelled, as long as the event allows
        // cancelling.
        if (event.entity instanceof EntityPlayer && event.target instanceof EntityHorse && event.isCancelable()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Each player death sends one death for that player. A death at a player's hand also sends
        // a kill for the killer, so a PvP death produces two requests.
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer thePlayer = (EntityPlayer) event.entityLiving;
            Request_FromClient_AddDeath request = new Request_FromClient_AddDeath();

            request.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());

            request.setAmount(1);

            request.setAuthCode(ServerVariables.serverAuthCode);

            ClientNetworkConnection.client.sendTCP(request);
        }

        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayerMP && (event.entityLiving instanceof EntityPlayer)) {
            //PvP Kill.
            EntityPlayerMP thePlayer = (EntityPlayerMP) event.source.func_76346_g();
            Request_FromClient_AddKill request = new Request_FromClient_AddKill();

            request.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());

            request.setAmount(1);

            request.setAuthCode(ServerVariables.serverAuthCode);

            ClientNetworkConnection.client.sendTCP(request);
        }

        // Any EntityPlayer killer is cast to EntityPlayerMP before its profile id is read, and one
        // zombie kill is credited to that player.
        if ((event.entityLiving instanceof EntityInfected) && event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer) {
            //PvE Kill (Zombie Kill).
            EntityPlayerMP thePlayer = (EntityPlayerMP) event.source.func_76346_g();
            Request_FromClient_AddZombieKill request = new Request_FromClient_AddZombieKill();

            request.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());

            request.setAmount(1);

            request.setAuthCode(ServerVariables.serverAuthCode);

            ClientNetworkConnection.client.sendTCP(request);
        }
    }

    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onPlayerLogIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Clans refresh for the joining player only when clans are enabled. Zones are reloaded
        // from ZoneManager on every login, and failures only log.
        if (ServerVariables.enableClans) {
            try {
                ClanManager.refreshClans(event.player);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            ZoneManager.refreshZones();
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.out.println("Checking player " + event.player.getDisplayName() + " for Cheats/Hacks");

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        //Ask the clients to scan the joining player's mods folder, and notify everyone.
        Decimation.mainNetworkChannel.sendToAll(new Message_Cheating_Request(player.func_145782_y()));
        // Both messages go to every connected client, tagged with the joining player's entity id.
        Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(player.func_145782_y(), EnumChatFormatting.AQUA + "Scanning Client...", "Scanning mods folder...", "deci:textures/gui/menu/notification_generic.png"));

        //Ask the management server for the player's Discord auth code.
        Request_FromClient_DiscordAuthCode request = new Request_FromClient_DiscordAuthCode();

        // The request carries the player's profile id as a string together with the server's auth
        // code.
        request.playerUUID = player.func_146103_bH().getId().toString();

        request.authCode = ServerVariables.serverAuthCode;

        ClientNetworkConnection.client.sendTCP(request);

        //if they are allowed to edit the world
        if (UpdateChecker.hasUpdate() && player.field_71075_bZ.field_75099_e) {
            // The notice is shown only when an update exists and the player may edit the world.
            // The version text is fixed in the message.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "This server is running an old version of Decimation! (" + "0.11b" + ")"));

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "If you are the Owner, Type " + EnumChatFormatting.GRAY + "/deci update" + EnumChatFormatting.RED + " to update!"));
        }

        URL banlistURL;
        try {
            // The banlist is downloaded on every login. Any URL or download failure is logged, and
            // the player stays connected.
            banlistURL = new URL(CommonVariables.externalLocation + "banlist.txt");

            URLConnection connection = banlistURL.openConnection();

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                            connection.getInputStream()));

            String banlistText;

            // The whole downloaded list is joined into one string with newlines, then split back
            // into its entries, one a line.
            banlistText = String.join("\n", in.lines().collect(Collectors.toList()));
            // For example, a body of "Alice\nBOB" becomes ["alice", "bob"], so display names match
            // whatever their case.
            List<String> banned = Arrays.asList(banlistText.toLowerCase().split("\n"));

            // Each comparison is against the lower-cased entries. The third value is not
            // lower-cased.
            if (banned.contains(EntityPlayer.func_146094_a(player.func_146103_bH()).toString().toLowerCase()) || banned.contains(player.getDisplayName().toLowerCase()) || (banned.contains(((EntityPlayerMP) event.player).func_71114_r()))) {
                // A match is always logged. The kick happens only on a dedicated server with
                // enableGlobalBanlist set, after the player is looked up again by entity id in the
                // server's world.
                System.out.println("The UUID " + EntityPlayer.func_146094_a(player.func_146103_bH()).toString().toLowerCase() + " is globally banned!");
                if (FMLCommonHandler.instance().getSide().isServer()) {
                    MinecraftServer server = MinecraftServer.func_71276_C();
                    if (ServerVariables.enableGlobalBanlist) {
                        ((EntityPlayerMP) server.func_130014_f_().func_73045_a(event.player.func_145782_y())).field_71135_a.func_147360_c(EnumChatFormatting.RED + "Decimation Anticheat\n" + EnumChatFormatting.WHITE + "You're globally banned from Decimation servers!");
                    }
                }
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        //MOTD
        if (event.player != null) {
            // Sent to every client with the joining player's entity id, after the ban check, even
            // if a kick was issued above.
            Decimation.mainNetworkChannel.sendToAll(new Message_MOTDToClient(event.player.func_145782_y()));
        }
    }

    /**
     * Checks the nine hotbar slots, 0 to 8, and returns true at the first stack holding exactly
     * givenItem. Empty slots and stacks with no item are skipped, and false means no slot matched.
     */
    public boolean isItemInHotbar(Item givenItem, EntityPlayer player) {
        for (int i = 0; i < 9; i++) {
            if (player.field_71071_by.func_70301_a(i) != null) {
                if (player.field_71071_by.func_70301_a(i).func_77973_b() != null) {
                    if (player.field_71071_by.func_70301_a(i).func_77973_b() == givenItem) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
