// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (a client connection; here only its address).
package net.minecraft.network;

import java.net.SocketAddress;

public class NetworkManager {
    private final SocketAddress address;

    public NetworkManager(SocketAddress address) { this.address = address; }

    public SocketAddress func_74430_c() { return address; }
}
