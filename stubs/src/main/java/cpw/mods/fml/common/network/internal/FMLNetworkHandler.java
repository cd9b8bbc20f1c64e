// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.internal.FMLNetworkHandler (opens a mod GUI: server container, client screen).
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (player instanceof EntityPlayerMP) {
            Object container = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
            if (container == null) return;
            player.field_71070_bA = (Container) container;
            System.out.println("[-> " + player.func_70005_c_() + "] OpenGui " + modGuiId);
            if (FMLCommonHandler.instance().getSide().isClient() && player.func_70005_c_().equals(SimpleNetworkWrapper.localClient))
                openClient(handler, modGuiId, x, y, z);
        } else {
            openClient(handler, modGuiId, x, y, z);
        }
    }

    private static void openClient(IGuiHandler handler, int id, int x, int y, int z) {
        Minecraft mc = Minecraft.func_71410_x();
        Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try {
            Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
            if (gui != null) mc.func_147108_a((GuiScreen) gui);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(prev);
        }
    }
}
