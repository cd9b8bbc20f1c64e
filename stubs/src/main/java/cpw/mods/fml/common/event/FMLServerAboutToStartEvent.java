// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLServerAboutToStartEvent (a server lifecycle event).
package cpw.mods.fml.common.event;

public class FMLServerAboutToStartEvent extends FMLStateEvent {
}
