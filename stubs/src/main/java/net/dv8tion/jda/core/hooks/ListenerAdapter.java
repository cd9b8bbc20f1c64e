// Stand-in for JDA 3's ListenerAdapter (Discord cannot be reached): a listener the bot overrides.
package net.dv8tion.jda.core.hooks;

import net.dv8tion.jda.core.events.message.MessageReceivedEvent;

public abstract class ListenerAdapter {
    public void onMessageReceived(MessageReceivedEvent event) {
    }
}
