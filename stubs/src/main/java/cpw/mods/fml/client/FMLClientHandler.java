// Stand-in for FML's cpw.mods.fml.client.FMLClientHandler (the client side of the loader).
package cpw.mods.fml.client;

import cpw.mods.fml.common.ModContainer;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	/** A mod's folder or jar as a resource pack: nothing here reads resource packs (sounds are printed, not played). */
	public void addModAsResource(ModContainer container) {}
}
