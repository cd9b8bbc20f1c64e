// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetHandlerPlayServer (a player's connection on the server: chat, commands, the mods' channels, kick).
package net.minecraft.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import java.io.DataInputStream;
import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class NetHandlerPlayServer implements NetworkManager.Handler {
    public final NetworkManager field_147371_a;
    private final MinecraftServer server;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        this.server = server;
        this.field_147371_a = manager;
        this.field_147369_b = player;
        player.field_71135_a = this;
        manager.func_150719_a(this);
    }

    /** From the player's client: chat lines (and /commands), the mods' channels. */
    public void received(int id, DataInputStream in) throws IOException {
        if (id == NetworkManager.CHAT) chat(in.readUTF());
        if (id == NetworkManager.CUSTOM) SimpleNetworkWrapper.received(in.readUTF(), NetworkManager.readBytes(in), Side.SERVER, field_147369_b);
    }

    /** The client's connection ended: the player leaves. */
    public void disconnected(String reason) {
        server.func_71203_ab().leave(field_147369_b);
    }

    /** What the player types into chat: a /command runs as the player, other text goes through ServerChatEvent to everyone. */
    public void chat(String text) {
        // Unlike Minecraft's handler, this stub does no whitespace trimming, illegal-character
        // kick or spam limit. The line is plain "<name> text", not a translated chat component
        // with clickable links.
        if (text.startsWith("/")) {
            server.func_71187_D().func_71556_a(field_147369_b, text);
            return;
        }
        IChatComponent line = new ChatComponentText("<" + field_147369_b.func_70005_c_() + "> " + text);
        ServerChatEvent event = new ServerChatEvent(field_147369_b, text, line);
        if (!MinecraftForge.EVENT_BUS.post(event)) server.func_71203_ab().func_148539_a(event.component);
    }

    /** A vanilla packet to this player; the in-process client's tile entity gets a tile update. */
    public void func_147359_a(Packet packet) {
        String name = field_147369_b.func_70005_c_();
        System.out.println("[-> " + name + "] " + packet.getClass().getSimpleName());
        // Minecraft sends every packet over the connection. This stub only prints its name, and
        // only delivers a tile-entity update to the in-process client, by calling onDataPacket
        // directly.
        if (!FMLCommonHandler.instance().getSide().isClient() || !name.equals(SimpleNetworkWrapper.localClient) || !(packet instanceof S35PacketUpdateTileEntity)) return;
        S35PacketUpdateTileEntity p = (S35PacketUpdateTileEntity) packet;
        World world = Minecraft.func_71410_x().field_71441_e;
        TileEntity te = world == null ? null : world.func_147438_o(p.x, p.y, p.z);
        if (te == null) return;
        Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try {
            te.onDataPacket(field_147371_a, p);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(prev);
        }
    }

    public void func_147360_c(String reason) {
        System.out.println("[-> " + field_147369_b.func_70005_c_() + "] Disconnect: " + EnumChatFormatting.func_110646_a(reason));
        field_147371_a.send(NetworkManager.DISCONNECT, reason);
        field_147371_a.func_150718_a(reason);
        server.func_71203_ab().leave(field_147369_b);
    }
}
