// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLServerStartedEvent (a server lifecycle event).
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent extends FMLStateEvent {
}
