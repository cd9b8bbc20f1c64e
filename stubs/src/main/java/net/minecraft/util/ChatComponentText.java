// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentText (a chat message made of plain text).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatComponentText func_150258_a(String more) {
        text += more;
        return this;
    }

    public ChatComponentText func_150257_a(IChatComponent sibling) {
        text += sibling.getText();
        return this;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        return text;
    }
}
