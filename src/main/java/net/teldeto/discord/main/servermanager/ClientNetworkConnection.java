package net.teldeto.discord.main.servermanager;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;

import java.io.IOException;

import net.teldeto.discord.main.servermanager.serverobject.ObjectRegistry;

public class ClientNetworkConnection {
	public static Client client = new Client(16384, 4096);
	public static Kryo kryoInstance;
	// The management server's address: the system property managementServerAddress, by default this machine.
	public static String serverAddress = System.getProperty("managementServerAddress", "127.0.0.1");

	// A failed connect still leaves the address and ports set, so client.reconnect() can try again later.
	public static void initializeClient(int tcpPort, int udpPort) throws IOException {
		client.start();
		kryoInstance = client.getKryo();
		ObjectRegistry.registerObjects(kryoInstance);
		client.connect(5000, serverAddress, tcpPort, udpPort);
	}
}
