// Stand-in for JDA 3's MessageEmbed (Discord cannot be reached): an embed's title and description.
package net.dv8tion.jda.core.entities;

public class MessageEmbed {
    private final String title;
    private final String description;

    public MessageEmbed(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
