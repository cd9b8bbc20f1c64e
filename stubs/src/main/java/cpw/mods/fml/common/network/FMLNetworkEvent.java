// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.FMLNetworkEvent (connection events on the FML bus).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;

public class FMLNetworkEvent<T> extends Event {
    public final T handler;
    public final NetworkManager manager;

    private FMLNetworkEvent(T handler, NetworkManager manager) {
        this.handler = handler;
        this.manager = manager;
    }

    /** A client has connected to this server (fired before the player enters the world). */
    public static class ServerConnectionFromClientEvent extends FMLNetworkEvent<NetHandlerPlayServer> {
        public final boolean isLocal;

        public ServerConnectionFromClientEvent(NetHandlerPlayServer handler, NetworkManager manager, boolean isLocal) {
            super(handler, manager);
            this.isLocal = isLocal;
        }
    }
}
