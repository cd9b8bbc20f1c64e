// Stand-in for JDA 3's MessageReceivedEvent (Discord cannot be reached): a message arrived in a channel.
package net.dv8tion.jda.core.events.message;

import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.entities.User;

public class MessageReceivedEvent {
    private final Message message;

    public MessageReceivedEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getMessageId() {
        return message.getId();
    }

    public User getAuthor() {
        return message.getAuthor();
    }

    public TextChannel getTextChannel() {
        return message.getTextChannel();
    }

    /**
     * This returns a TextChannel, while JDA's getChannel returns a MessageChannel.
     */
    public TextChannel getChannel() {
        return message.getTextChannel();
    }

    public Guild getGuild() {
        return message.getTextChannel().getGuild();
    }
}
