// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLPostInitializationEvent (a lifecycle event).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
