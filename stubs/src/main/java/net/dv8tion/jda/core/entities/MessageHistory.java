// Stand-in for JDA 3's MessageHistory (Discord cannot be reached): a fetched run of a channel's messages.
package net.dv8tion.jda.core.entities;

import java.util.List;

public class MessageHistory {
    private final List<Message> retrieved;

    MessageHistory(List<Message> retrieved) {
        this.retrieved = retrieved;
    }

    public List<Message> getRetrievedHistory() {
        return retrieved;
    }
}
