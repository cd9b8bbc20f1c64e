// Stand-in for Forge Mod Loader's cpw.mods.fml.common.event.FMLStateEvent (base of the lifecycle events a mod's @Mod.EventHandler gets).
package cpw.mods.fml.common.event;

public abstract class FMLStateEvent {
}
