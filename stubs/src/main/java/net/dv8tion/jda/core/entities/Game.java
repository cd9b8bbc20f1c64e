// Stand-in for JDA 3's Game (Discord cannot be reached): a game a user shows as playing.
package net.dv8tion.jda.core.entities;

public class Game {
    public static Game of(String name) {
        return new Game();
    }
}
