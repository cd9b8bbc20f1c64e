package net.belbemex.mod.utilities.ping;

/**
 * The status JSON a Minecraft server answers a server-list ping with; only the parts read here.
 */
public class MinecraftPingReply {

    private Players players;

    public Players getPlayers() {
        return players;
    }

    public static class Players {
        private int max;
        private int online;

        public int getMax() {
            return max;
        }

        public int getOnline() {
            return online;
        }
    }
}
