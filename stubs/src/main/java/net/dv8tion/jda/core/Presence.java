// Stand-in for JDA 3's presence (Discord cannot be reached): the game the bot shows as playing.
package net.dv8tion.jda.core;

import net.dv8tion.jda.core.entities.Game;

public class Presence {
    private Game game;

    public void setGame(Game game) {
        this.game = game;
    }
}
