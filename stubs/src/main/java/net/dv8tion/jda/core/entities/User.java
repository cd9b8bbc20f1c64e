// Stand-in for JDA 3's User (Discord cannot be reached): a Discord account, a person's or a bot's.
package net.dv8tion.jda.core.entities;

public class User {
    private final String id;
    private final String name;
    private final boolean bot;

    public User(String id, String name, boolean bot) {
        this.id = id;
        this.name = name;
        this.bot = bot;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isBot() {
        return bot;
    }

    public String getAsMention() {
        return "<@" + id + ">";
    }
}
