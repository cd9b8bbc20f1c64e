// Stand-in for JDA 3's Message (Discord cannot be reached): a message in a channel; ids grow with time like Discord's.
package net.dv8tion.jda.core.entities;

import java.util.concurrent.atomic.AtomicLong;

import net.dv8tion.jda.core.requests.RestAction;

public class Message {
    private static final AtomicLong nextId = new AtomicLong(1000);
    private final String id = String.valueOf(nextId.getAndIncrement());
    private final TextChannel channel;
    private final User author;
    private final String content;

    Message(TextChannel channel, User author, String content) {
        this.channel = channel;
        this.author = author;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public TextChannel getTextChannel() {
        return channel;
    }

    public User getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public RestAction<Void> delete() {
        return new RestAction<Void>(() -> {
            channel.remove(this);
            return null;
        });
    }
}
