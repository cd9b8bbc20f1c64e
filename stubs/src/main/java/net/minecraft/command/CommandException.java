// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandException (a command failed; the message goes to the sender in red).
package net.minecraft.command;

public class CommandException extends RuntimeException {
    // The mod's messages take no format arguments.
    public CommandException(String message, Object... objects) {
        super(message);
    }
}
