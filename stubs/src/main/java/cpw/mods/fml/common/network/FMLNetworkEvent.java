// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.FMLNetworkEvent (connection events on the FML bus).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.network.NetworkManager;

public class FMLNetworkEvent extends Event {
    public final NetworkManager manager;

    private FMLNetworkEvent(NetworkManager manager) {
        this.manager = manager;
    }

    /** A client has connected to this server (fired before the player enters the world). */
    public static class ServerConnectionFromClientEvent extends FMLNetworkEvent {
        public ServerConnectionFromClientEvent(NetworkManager manager) {
            super(manager);
        }
    }
}
