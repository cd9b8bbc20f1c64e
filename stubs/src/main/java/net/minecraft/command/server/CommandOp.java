// Stand-in for Minecraft 1.7.10's net.minecraft.command.server.CommandOp (/op NAME: makes an online player an operator).
package net.minecraft.command.server;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandOp extends CommandBase {
    public String func_71517_b() { return "op"; }
    public int func_82362_a() { return 3; }
    public String func_71518_a(ICommandSender sender) { return "/op <player>"; }

    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length != 1 || args[0].isEmpty()) throw new WrongUsageException(func_71518_a(sender));
        // Only an online player can be opped here; Minecraft looks the name up in its profile
        // cache.
        EntityPlayerMP p = func_82359_c(sender, args[0]);
        MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(p.func_146103_bH());
        sender.func_145747_a(new ChatComponentText("Opped " + p.func_70005_c_()));
    }
}
