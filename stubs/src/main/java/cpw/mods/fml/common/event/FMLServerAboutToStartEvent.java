// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLServerAboutToStartEvent (a server lifecycle event).
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerAboutToStartEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
}
