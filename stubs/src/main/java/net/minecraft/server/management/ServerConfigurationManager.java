// Stand-in for Minecraft 1.7.10's net.minecraft.server.management.ServerConfigurationManager (the player list: login, logout, respawn, ops, chat to all).
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
    private final UserListOps ops;
    /** Player data of players who left, read back when they join again (the stand-in's playerdata folder). */
    private final Map<UUID, NBTTagCompound> saved = new HashMap<UUID, NBTTagCompound>();
    private int nextPort = 50000;
    /** Host hook (client launcher): told about its own player once the server has made and placed it, as the join-game packet does. */
    public static Consumer<EntityPlayerMP> clientJoin;

    public ServerConfigurationManager(MinecraftServer server, File gameDir) {
        this.server = server;
        this.ops = new UserListOps(new File(gameDir, "ops.json"));
    }

    /** Host: a client named NAME connects (offline-mode UUID) over manager (null: the launcher's own); the player enters the overworld at spawn. */
    public EntityPlayerMP join(String name, boolean local, NetworkManager manager) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        if (manager == null) manager = new NetworkManager(new InetSocketAddress(InetAddress.getLoopbackAddress(), nextPort++));
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile);
        new NetHandlerPlayServer(server, manager, player);
        NBTTagCompound tag = saved.get(profile.getId());
        if (tag != null) player.func_70020_e(tag);
        else player.func_70012_b(server.spawnX + 0.5, server.spawnY, server.spawnZ + 0.5, 0, 0);
        manager.send(NetworkManager.JOIN, player.func_145782_y(), player.field_70165_t, player.field_70163_u, player.field_70161_v);
        if (local && clientJoin != null && name.equals(SimpleNetworkWrapper.localClient)) clientJoin.accept(player);
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ServerConnectionFromClientEvent(manager));
        func_148539_a(yellow(name + " joined the game"));
        field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().firePlayerLoggedIn(player);
        return player;
    }

    /** Host: the player's connection ends. */
    public void leave(EntityPlayerMP player) {
        if (!field_72404_b.contains(player)) return;
        IChatComponent left = yellow(player.func_70005_c_() + " left the game");
        server.func_145747_a(left);
        for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(field_72404_b)) if (p != player) p.func_145747_a(left);
        FMLCommonHandler.instance().firePlayerLoggedOut(player);
        NBTTagCompound tag = new NBTTagCompound();
        player.func_70109_d(tag);
        saved.put(player.func_146103_bH().getId(), tag);
        player.field_70170_p.func_72900_e(player);
        field_72404_b.remove(player);
    }

    /** Respawn after death: a new player object takes over the connection; Forge's Clone, then FML's respawn event. */
    public EntityPlayerMP func_72368_a(EntityPlayerMP old) {
        WorldServer world = server.func_71218_a(0);
        old.field_70170_p.func_72900_e(old);
        field_72404_b.remove(old);
        EntityPlayerMP player = new EntityPlayerMP(server, world, old.func_146103_bH());
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.field_147369_b = player;
        player.func_71049_a(old);
        player.func_145769_d(old.func_145782_y());
        player.func_70012_b(server.spawnX + 0.5, server.spawnY, server.spawnZ + 0.5, 0, 0);
        field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().firePlayerRespawn(player);
        return player;
    }

    /** A chat line to every player (and the server log). */
    public void func_148539_a(IChatComponent message) {
        server.func_145747_a(message);
        for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(field_72404_b)) p.func_145747_a(message);
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }

    public UserListOps func_152603_m() { return ops; }

    public boolean func_152596_g(GameProfile profile) { return ops.isOp(profile); }

    public void func_152605_a(GameProfile profile) { ops.add(profile); }

    private static IChatComponent yellow(String text) { return new ChatComponentText(EnumChatFormatting.YELLOW + text); }
}
