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
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        // FML also assigns a window id, closes the old container and sends an open-GUI packet;
        // here nothing is sent, and only a client in this process gets the screen.
        if (player instanceof EntityPlayerMP) {
            Object container = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
            if (container == null) return;
            player.field_71070_bA = (Container) container;
            // FML logs nothing here, while this prints a line for each opened GUI.
            System.out.println("[-> " + player.func_70005_c_() + "] OpenGui " + modGuiId);
            if (FMLCommonHandler.instance().getSide().isClient() && player.func_70005_c_().equals(SimpleNetworkWrapper.localClient)) {
                openClient(handler, modGuiId, x, y, z);
                sendContents((Container) container);
            }
        } else {
            openClient(handler, modGuiId, x, y, z);
        }
    }

    /** The server container's slots are sent to the container the client's screen opened (Minecraft's window items packet). */
    private static void sendContents(Container server) {
        EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
        if (p.field_71070_bA == p.field_71069_bz) return;
        for (int i = 0; i < server.field_75151_b.size() && i < p.field_71070_bA.field_75151_b.size(); i++) {
            ItemStack stack = server.func_75139_a(i).func_75211_c();
            p.field_71070_bA.func_75139_a(i).func_75215_d(stack == null ? null : stack.func_77946_l());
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
