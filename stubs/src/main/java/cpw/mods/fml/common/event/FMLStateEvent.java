// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLStateEvent (base of the lifecycle events a mod's @Mod.EventHandler gets).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public abstract class FMLStateEvent {
    public Side getSide() { return FMLCommonHandler.instance().getSide(); }
}
