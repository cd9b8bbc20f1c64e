// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.IGuiHandler (gives a mod's server container and client screen by GUI id).
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
