// Stand-in for FML's cpw.mods.fml.client.FMLClientHandler (the client side of the loader: the client, resource mods).
package cpw.mods.fml.client;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.ModContainer;
import net.minecraft.client.Minecraft;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	private final List<ModContainer> resourceMods = new ArrayList<ModContainer>();

	public static FMLClientHandler instance() {
		return INSTANCE;
	}


	/** A mod whose folder or jar is added as a resource pack (its assets). */
	public void addModAsResource(ModContainer container) {
		resourceMods.add(container);
	}
}
