// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLInitializationEvent (a lifecycle event).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
