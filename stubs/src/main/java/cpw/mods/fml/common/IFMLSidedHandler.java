// Stand-in for Forge Mod Loader's cpw.mods.fml.common.IFMLSidedHandler (the side's delegate; gives the running server).
package cpw.mods.fml.common;

import net.minecraft.server.MinecraftServer;

public interface IFMLSidedHandler {
    MinecraftServer getServer();
}
