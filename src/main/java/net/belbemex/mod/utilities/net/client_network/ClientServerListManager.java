/*
 * Client-side helpers for the management server's server list and player count. The two request
 * methods only send a TCP request, and the replies arrive later through the listener in
 * ClientListenerManager, which stores them in ClientVariables. getServerListFormatted turns the
 * stored ServerObject list into Server entries and drops entries whose MOTD repeats.
 */
package net.belbemex.mod.utilities.net.client_network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.teldeto.discord.main.servermanager.ClientNetworkConnection;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_PlayerCount;
import net.teldeto.discord.main.servermanager.sendandreceive.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.serverobject.ServerObject;

public class ClientServerListManager {

    // Requests Server List
    public static void requestServerList() {
        Request_FromClient_ServerList request = new Request_FromClient_ServerList();
        // Returns at once, and the reply is handled asynchronously, so
        // ClientVariables.serverObjects changes only when the response arrives.
        ClientNetworkConnection.client.sendTCP(request);
    }

    // Converts the received server objects into a list of Servers without duplicates
    public static List<Server> getServerListFormatted() throws IOException {
        List<Server> serverList = new ArrayList<Server>();

        // Reads whatever list the last server-list reply stored, so a call made before any reply
        // sees ClientVariables' starting value.
        for (int i = 0; i < ClientVariables.serverObjects.size(); i++) {

            // Get Object and its Login Data
            ServerObject serverObject = ClientVariables.serverObjects.get(i);

            Server server = new Server(serverObject.getServerName(), serverObject.getServerMOTD(), serverObject.getServerIP(), serverObject.getServerPort());
            serverList.add(server);
        }
        return removeDuplicates(serverList);
    }

    // Request Current Player Count

    public static void updatePlayerCount(){
        Request_FromClient_PlayerCount request = new Request_FromClient_PlayerCount();
        ClientNetworkConnection.client.sendTCP(request);
    }

    // Remove Duplicates from Server List (same MOTD, ignoring case), keeping the first one
    public static List<Server> removeDuplicates(List<Server> list){
        // Example: the MOTDs "Lobby", "PvP" and "lobby" give "Lobby" and "PvP", in order of first
        // appearance. Each entry is compared with every kept one, so the cost grows with the
        // square of the list size.
        List<Server> newList = new ArrayList<Server>();

        for (Server server : list) {
            boolean duplicate = false;
            for (Server kept : newList) {
                if (kept.getMotd().equalsIgnoreCase(server.getMotd())) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                newList.add(server);
            }
        }

        return newList;
    }
}
