// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandHandler (the command manager: commands by name; runs lines, reports errors in red).
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commandMap.get(words[0]);
        try {
            if (command == null) {
                error(sender, "Unknown command. Try /help for a list of commands");
            } else if (!command.func_71519_b(sender)) {
                error(sender, "You do not have permission to use this command.");
            } else {
                // Arguments pass through as typed; Minecraft expands a selector such as @a and
                // runs once per matching player.
                command.func_71515_b(sender, args);
                return 1;
            }
        } catch (WrongUsageException e) {
            error(sender, "Usage: " + e.getMessage());
        } catch (CommandException e) {
            error(sender, e.getMessage());
        } catch (RuntimeException e) {
            error(sender, "An unknown error occurred while attempting to perform this command");
            e.printStackTrace();
        }
        return 0;
    }

    public ICommand func_71560_a(ICommand command) {
        // Only the name is mapped; Minecraft also maps each alias.
        commandMap.put(command.func_71517_b(), command);
        return command;
    }

    private static void error(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + text));
    }
}
