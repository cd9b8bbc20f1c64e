// Stand-in for Minecraft 1.7.10's net.minecraft.command.WrongUsageException (a command was typed wrong; the sender gets "Usage: ...").
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... objects) { super(message, objects); }
}
