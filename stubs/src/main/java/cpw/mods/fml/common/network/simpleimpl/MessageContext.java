// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.simpleimpl.MessageContext (where a received packet came from).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
        this.serverHandler = serverHandler;
        this.side = side;
    }

    /** On the server: the connection of the player who sent the packet (its field_147369_b is the player). */
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
