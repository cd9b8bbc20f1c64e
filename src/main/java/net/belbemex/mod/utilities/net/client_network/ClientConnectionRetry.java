/*
 * Runnable that asks the shared ClientNetworkConnection client to reconnect once per run, printing
 * a notice instead of throwing when the reconnect fails with an IOException.
 */
package net.belbemex.mod.utilities.net.client_network;

import java.io.IOException;

import net.teldeto.discord.main.servermanager.ClientNetworkConnection;

public class ClientConnectionRetry implements Runnable{

    @Override
    public void run() {
        try {
            ClientNetworkConnection.client.reconnect();
        }     catch (IOException e) {
            System.out.println("Failed to Re-Connect to Management Server! Trying again soon!");
        }
    }
}
