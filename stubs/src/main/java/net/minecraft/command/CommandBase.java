// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase (a command's defaults: op level 4, helpers to find players).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }

    public List func_71516_a(ICommandSender sender, String[] args) { return null; }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        // Only an exact online name is looked up; Minecraft also resolves selectors such as @p.
        EntityPlayerMP p = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (p == null) throw new PlayerNotFoundException();
        return p;
    }

    /** The options that start with the last word typed. */
    public static List func_71531_a(String[] args, Iterable options) {
        String last = args[args.length - 1];
        List out = new ArrayList();
        for (Object o : options) if (o.toString().regionMatches(true, 0, last, 0, last.length())) out.add(o.toString());
        return out;
    }
}
