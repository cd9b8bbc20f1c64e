// Stand-in for JDA 3's Game (Discord cannot be reached): the name of the game a user shows as playing.
package net.dv8tion.jda.core.entities;

public class Game {
    private final String name;

    private Game(String name) {
        this.name = name;
    }

    public static Game of(String name) {
        return new Game(name);
    }
}
