// Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldServer (the server's world: entity tracking, particles sent to players).
package net.minecraft.world;

import net.minecraft.entity.EntityTracker;
import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final EntityTracker tracker = new EntityTracker(this);

    public WorldServer(MinecraftServer server) {
        super(false);
    }

    public EntityTracker func_73039_n() { return tracker; }

    public void func_147487_a(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    public void func_72835_b() {
        super.func_72835_b();
        tracker.update();
    }
}
