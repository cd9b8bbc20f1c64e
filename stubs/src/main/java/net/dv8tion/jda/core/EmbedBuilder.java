// Stand-in for JDA 3's EmbedBuilder (Discord cannot be reached): keeps title and description; the rest only a Discord client shows.
package net.dv8tion.jda.core;

import java.awt.Color;

import net.dv8tion.jda.core.entities.MessageEmbed;

public class EmbedBuilder {
    private String title;
    private String description;

    public EmbedBuilder setTitle(String title, String url) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setDescription(CharSequence description) {
        this.description = description.toString();
        return this;
    }

    public EmbedBuilder setColor(Color color) {
        return this;
    }

    public EmbedBuilder setImage(String url) {
        return this;
    }

    public EmbedBuilder setAuthor(String name, String url, String iconUrl) {
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(title, description);
    }
}
