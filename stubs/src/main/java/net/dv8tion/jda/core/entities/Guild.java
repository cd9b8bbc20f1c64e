// Stand-in for JDA 3's Guild (Discord cannot be reached): the bot's server; a text channel opens the first time its id is named.
package net.dv8tion.jda.core.entities;

import java.util.HashMap;
import java.util.Map;

import net.dv8tion.jda.core.JDA;

public class Guild {
    private final JDA jda;
    private final Map<String, TextChannel> channels = new HashMap<String, TextChannel>();

    public Guild(JDA jda) {
        this.jda = jda;
    }

    public JDA getJDA() {
        return jda;
    }

    public synchronized TextChannel getTextChannelById(String id) {
        TextChannel channel = channels.get(id);
        if (channel == null) {
            channel = new TextChannel(id, this);
            channels.put(id, channel);
        }
        return channel;
    }
}
