// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkSystem (the dedicated server's TCP endpoint: a client
// connects and gives its name, then plays as that player; no encryption, no login protocol beyond the name).
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class NetworkSystem {
    private final MinecraftServer server;
    private final List<NetworkManager> managers = new CopyOnWriteArrayList<NetworkManager>();

    public NetworkSystem(MinecraftServer server) {
        this.server = server;
    }

    /** Listens at the address (null: every address of this machine) and port; each client that connects waits for its login. */
    public void func_151265_a(InetAddress address, int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, address);
        Thread listener = new Thread(() -> {
            try {
                while (true) {
                    NetworkManager m = new NetworkManager(socket.accept());
                    m.func_150719_a(new NetworkManager.Handler() {
                        // The login: the player of that name joins, and its NetHandlerPlayServer takes over the connection.
                        public void received(int id, DataInputStream in) throws IOException {
                            if (id == NetworkManager.LOGIN) server.join(in.readUTF(), m);
                        }

                        public void disconnected(String reason) {}
                    });
                    managers.add(m);
                }
            } catch (IOException e) {
                // the server's socket is closed
            }
        }, "Server listener");
        listener.setDaemon(true);
        listener.start();
    }

    /** What the clients sent is handled on the server's thread; ended connections go. */
    public void func_151269_c() {
        for (NetworkManager m : managers) {
            m.func_74428_b();
            if (!m.func_150724_d()) managers.remove(m);
        }
    }
}
