// Stand-in for Forge Mod Loader's cpw.mods.fml.common.FMLCommonHandler (side, FML event bus, server; fires the FML tick and player events).
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Unlike FML, which takes the side from its sided delegate and the effective side from the running
 * thread, this stub keeps a settable side that starts as SERVER and a per-thread mark.
 * getSidedDelegate builds a new delegate on each call, and that delegate only gives the server.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    private final ThreadLocal<Side> effective = new ThreadLocal<Side>();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getSide() { return side; }
    public void setSide(Side side) { this.side = side; }

    /** The side the current code runs for: the server's work runs as SERVER, client-side handlers as CLIENT. */
    public Side getEffectiveSide() { Side s = effective.get(); return s != null ? s : side; }

    /** Host: marks the side the current thread works for; returns the previous mark (null for none) to restore. */
    public Side setEffectiveSide(Side s) { Side prev = effective.get(); effective.set(s); return prev; }

    public EventBus bus() { return bus; }

    public MinecraftServer getMinecraftServerInstance() { return MinecraftServer.func_71276_C(); }

    public IFMLSidedHandler getSidedDelegate() {
        return new IFMLSidedHandler() {
            public MinecraftServer getServer() { return MinecraftServer.func_71276_C(); }
        };
    }

    public void firePlayerLoggedIn(EntityPlayer player) { bus.post(new PlayerEvent.PlayerLoggedInEvent(player)); }
    public void firePlayerLoggedOut(EntityPlayer player) { bus.post(new PlayerEvent.PlayerLoggedOutEvent(player)); }
    public void firePlayerRespawn(EntityPlayer player) { bus.post(new PlayerEvent.PlayerRespawnEvent(player)); }

    public void onPreServerTick() { bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START)); }
    public void onPostServerTick() { bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END)); }
    public void onPreWorldTick(World world) { bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world)); }
    public void onPostWorldTick(World world) { bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world)); }
    public void onPlayerPreTick(EntityPlayer player) { bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player)); }
    public void onPlayerPostTick(EntityPlayer player) { bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)); }
    public void onPreClientTick() { bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START)); }
    public void onPostClientTick() { bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }
}
