// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper (a mod's packet channel: encodes, sends, decodes, handles).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    /** Host: the name of the player whose client runs in this process (set by the client launcher); null for none. */
    public static String localClient;

    private static final Map<Class<?>, IMessageHandler<?, ?>> handlerInstances = new HashMap<Class<?>, IMessageHandler<?, ?>>();
    private static final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
    private final String channel;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Class<?>, Integer> ids = new HashMap<Class<?>, Integer>();
    private final Map<Class<?>, IMessageHandler<?, ?>> serverHandlers = new HashMap<Class<?>, IMessageHandler<?, ?>>();
    private final Map<Class<?>, IMessageHandler<?, ?>> clientHandlers = new HashMap<Class<?>, IMessageHandler<?, ?>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channel = channelName;
        channels.put(channelName, this);
    }

    /**
     * Here one handler instance per class is shared by every channel and side, while FML makes a
     * new instance at each registration.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        IMessageHandler<?, ?> h = handlerInstances.get(messageHandler);
        if (h == null) {
            try {
                h = messageHandler.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            handlerInstances.put(messageHandler, h);
        }
        types.put(discriminator, requestMessageType);
        ids.put(requestMessageType, discriminator);
        (side.isServer() ? serverHandlers : clientHandlers).put(requestMessageType, h);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = encode(message);
        String name = player.func_70005_c_();
        // FML logs no packets, while this prints one line per message.
        System.out.println("[-> " + name + "] " + message.getClass().getSimpleName());
        // A packet for this process's own player is handled at once on the calling thread, while
        // FML passes every packet through the network and handles it on a network thread.
        if (FMLCommonHandler.instance().getSide().isClient() && name.equals(localClient)) receive(buf, Side.CLIENT, null);
        else player.field_71135_a.field_147371_a.send(NetworkManager.CUSTOM, channel, ByteBufUtil.getBytes(buf));
    }

    public void sendToAll(IMessage message) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;
        for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(server.func_71203_ab().field_72404_b)) sendTo(message, p);
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = encode(message);
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP p = server == null || localClient == null ? null : server.func_71203_ab().func_152612_a(localClient);
        if (p != null) receive(buf, Side.SERVER, p);
        else if (Minecraft.func_71410_x() != null && Minecraft.func_71410_x().connection != null) Minecraft.func_71410_x().connection.send(NetworkManager.CUSTOM, channel, ByteBufUtil.getBytes(buf));
    }

    /** Host: a channel's bytes from over the connection, handled on the receiving side (sender: the player who sent them to the server). */
    public static void received(String channel, byte[] bytes, Side side, EntityPlayerMP sender) {
        channels.get(channel).receive(Unpooled.wrappedBuffer(bytes), side, sender);
    }

    private ByteBuf encode(IMessage message) {
        Integer id = ids.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channel);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        return buf;
    }

    /** Decodes into a new instance and hands it to the receiving side's handler; a reply goes back to the sender. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void receive(ByteBuf buf, Side side, EntityPlayerMP sender) {
        Class<? extends IMessage> type = types.get((int) buf.readByte());
        IMessageHandler handler = (side.isServer() ? serverHandlers : clientHandlers).get(type);
        // An unknown discriminator, or a type with no handler on this side, is dropped silently
        // here, while FML's codec throws for an undefined discriminator.
        if (handler == null) return;
        IMessage message;
        try {
            message = type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        message.fromBytes(buf);
        FMLCommonHandler fml = FMLCommonHandler.instance();
        Side prev = fml.setEffectiveSide(side);
        IMessage reply;
        try {
            reply = handler.onMessage(message, new MessageContext(sender == null ? null : sender.field_71135_a, side));
        } finally {
            fml.setEffectiveSide(prev);
        }
        if (reply != null) sendTo(reply, sender); // only the mod's server-side handlers reply
    }
}
