// Stand-in for JDA 3's TextChannel (Discord cannot be reached): keeps its messages in memory and prints each one added.
package net.dv8tion.jda.core.entities;

import java.util.ArrayList;
import java.util.List;

import net.dv8tion.jda.core.requests.RestAction;

public class TextChannel {
    private final String id;
    private final Guild guild;
    private final List<Message> messages = new ArrayList<Message>();

    TextChannel(String id, Guild guild) {
        this.id = id;
        this.guild = guild;
    }

    public String getId() {
        return id;
    }

    public Guild getGuild() {
        return guild;
    }

    /**
     * Sends nothing to Discord: completing the action only adds the message here and prints it,
     * with no check on empty or over-long text, which JDA rejects.
     */
    public RestAction<Message> sendMessage(final String text) {
        return new RestAction<Message>(() -> add(guild.getJDA().getSelfUser(), text, null));
    }

    public RestAction<Message> sendMessage(final MessageEmbed embed) {
        return new RestAction<Message>(() -> add(guild.getJDA().getSelfUser(), "", embed));
    }

    // The messages around the given id (which need not exist any more), oldest first.
    public RestAction<MessageHistory> getHistoryAround(final String messageId, final int limit) {
        return new RestAction<MessageHistory>(() -> {
            synchronized (this) {
                int i = 0;
                while (i < messages.size() && Long.parseLong(messages.get(i).getId()) < Long.parseLong(messageId)) {
                    i++;
                }
                int start = Math.max(0, i - limit / 2);
                return new MessageHistory(new ArrayList<Message>(messages.subList(start, Math.min(messages.size(), start + limit))));
            }
        });
    }

    public synchronized Message add(User author, String content, MessageEmbed embed) {
        Message message = new Message(this, author, content);
        messages.add(message);
        System.out.println("[#" + id + "] " + author.getName() + ": "
                + (embed == null ? content : "[" + embed.getTitle() + "] " + embed.getDescription()));
        return message;
    }

    synchronized void remove(Message message) {
        messages.remove(message);
    }
}
