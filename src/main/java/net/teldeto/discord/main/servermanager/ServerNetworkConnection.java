/*
 * Holds the one static KryoNet server for the process and starts it in order: update thread, port
 * binding, class registration on its serializer, then the request listener.
 */
package net.teldeto.discord.main.servermanager;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Server;

import java.io.IOException;

import net.teldeto.discord.main.servermanager.server.ServerListenerManager;
import net.teldeto.discord.main.servermanager.serverobject.ObjectRegistry;

public class ServerNetworkConnection {
	public static Server server = new Server(16384, 4096);
	public static Kryo kryoInstance;

	public static void initializeServer(int tcpPort, int udpPort) throws IOException {
		server.start();
		server.bind(tcpPort, udpPort);
		kryoInstance = server.getKryo();
		System.out.println("Created new Management Server Instance on ports TCP/UDP: " + tcpPort + "/" + udpPort);
		ObjectRegistry.registerObjects(kryoInstance);
		ServerListenerManager.init();
	}
	
	/**
	 * Returns the shared static serializer, which stays null until initializeServer has run.
	 */
	public Kryo getKryoInstance() {
		return kryoInstance;
	}
}
