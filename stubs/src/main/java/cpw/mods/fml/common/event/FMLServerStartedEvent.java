// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLServerStartedEvent (a server lifecycle event).
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerStartedEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
}
