// Stand-in for JDA 3's JDA (Discord cannot be reached): the logged-in bot with one guild kept in memory.
package net.dv8tion.jda.core;

import java.util.List;

import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.entities.User;
import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.hooks.ListenerAdapter;

public class JDA {
    private final List<ListenerAdapter> listeners;
    private final Guild guild = new Guild(this);
    private final Presence presence = new Presence();
    private final User selfUser = new User("1", "Bot", true);

    JDA(List<ListenerAdapter> listeners) {
        this.listeners = listeners;
    }

    // Nothing here drops the connection, so there is nothing to reconnect.
    public void setAutoReconnect(boolean autoReconnect) {
    }

    public Presence getPresence() {
        return presence;
    }

    public User getSelfUser() {
        return selfUser;
    }

    public TextChannel getTextChannelById(String id) {
        return guild.getTextChannelById(id);
    }

    /** A user's message put into a channel (by a run or a test): it reaches the listeners as a MessageReceivedEvent. */
    public void post(String channelId, String authorId, String authorName, String text) {
        Message message = getTextChannelById(channelId).add(new User(authorId, authorName, false), text, null);
        MessageReceivedEvent event = new MessageReceivedEvent(message);
        for (ListenerAdapter listener : listeners) {
            listener.onMessageReceived(event);
        }
    }
}
