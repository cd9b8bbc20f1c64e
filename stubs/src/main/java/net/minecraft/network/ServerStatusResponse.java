// Stand-in for Minecraft 1.7.10's net.minecraft.network.ServerStatusResponse (what the server list shows: the description).
package net.minecraft.network;

import net.minecraft.util.IChatComponent;

public class ServerStatusResponse {
    private IChatComponent description;

    public IChatComponent func_151317_a() { return description; }
    public void func_151315_a(IChatComponent motd) { description = motd; }
}
