/*
 * Holds a server's name, motd and address, and caches one asynchronous ping of that address.
 * ServersManager.getPing builds the future on the first request, later calls reuse it, and a
 * forced refresh replaces it.
 */
package net.belbemex.mod.client.gui.utilities.mainmenuutils;

import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.utilities.ping.MinecraftPingReply;

public class Server {

    private final String name;
    private final String motd;
    private final String ip;
    private final int port;
    /**
     * Volatile so the unlocked null check in getPingData sees a future that another thread has
     * set; transient keeps it out of Java serialization.
     */
    private transient volatile CompletableFuture<MinecraftPingReply> pingStatus;

    public Server(String name, String motd, String ip, int port) {
        this.name = name;
        this.motd = motd;
        this.ip = ip;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public String getIp() {
        return ip;
    }

    public String getMotd() {
        return motd;
    }

    public String getName() {
        return name;
    }

    public CompletableFuture<MinecraftPingReply> getPingData() {
        return getPingData(false);
    }

    public CompletableFuture<MinecraftPingReply> getPingData(boolean forceRefresh) {
        if (forceRefresh) {
            synchronized (this) {
                return pingStatus = ServersManager.getPing(getIp(),getPort());
            }
        } else {
            if (pingStatus == null) {
                synchronized (this) {
                    // Checked again under the lock so that two threads racing past the first check
                    // start only one ping.
                    if (pingStatus == null) {
                        pingStatus = ServersManager.getPing(getIp(),getPort());
                    }
                }
            }
            return pingStatus;
        }
    }
}
