// Stand-in for JDA 3's MessageChannel (Discord cannot be reached): a channel messages are sent to.
package net.dv8tion.jda.core.entities;

import net.dv8tion.jda.core.requests.RestAction;

public interface MessageChannel {
    RestAction<Message> sendMessage(String text);

    RestAction<Message> sendMessage(MessageEmbed embed);

    RestAction<MessageHistory> getHistoryAround(String messageId, int limit);
}
