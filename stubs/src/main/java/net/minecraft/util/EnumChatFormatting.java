// Stand-in for Minecraft 1.7.10's net.minecraft.util.EnumChatFormatting (chat colour and style codes).
package net.minecraft.util;

/**
 * Holds only twelve of the game's codes; colours such as BLACK are missing.
 */
public enum EnumChatFormatting {
    DARK_GREEN('2'), DARK_RED('4'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'),
    BOLD('l'), ITALIC('o'), RESET('r');

    private final String code;

    EnumChatFormatting(char c) {
        code = "\u00a7" + c;
    }

    public String toString() {
        return code;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
