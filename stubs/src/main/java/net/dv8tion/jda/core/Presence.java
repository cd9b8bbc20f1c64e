// Stand-in for JDA 3's Presence (Discord cannot be reached): what the bot shows as playing, seen only by Discord clients.
package net.dv8tion.jda.core;

import net.dv8tion.jda.core.entities.Game;

public class Presence {
    public void setGame(Game game) {
    }
}
