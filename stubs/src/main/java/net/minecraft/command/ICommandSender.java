// Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandSender (who runs a command: a player or the console).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    String func_70005_c_();
    void func_145747_a(IChatComponent message);
    boolean func_70003_b(int permissionLevel, String commandName);
}
