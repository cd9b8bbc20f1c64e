// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLServerStoppingEvent (a server lifecycle event).
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppingEvent extends FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerStoppingEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
}
