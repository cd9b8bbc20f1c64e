// Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandGameMode (/gamemode MODE [player]).
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandGameMode extends CommandBase {
    public String func_71517_b() { return "gamemode"; }
    public int func_82362_a() { return 2; }
    public String func_71518_a(ICommandSender sender) { return "/gamemode <mode> [player]"; }

    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length == 0) throw new WrongUsageException(func_71518_a(sender));
        String m = args[0].toLowerCase();
        boolean creative = m.equals("1") || m.equals("c") || m.equals("creative");
        boolean adventure = m.equals("2") || m.equals("a") || m.equals("adventure");
        // Only these exact words pass; Minecraft parses any other argument as a mode number, so
        // "02" works there.
        if (!creative && !adventure && !m.equals("0") && !m.equals("s") && !m.equals("survival"))
            throw new CommandException("'" + args[0] + "' is not a valid game mode");
        EntityPlayerMP p = args.length >= 2 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        p.setGameType(creative ? 1 : adventure ? 2 : 0);
        String mode = creative ? "Creative" : adventure ? "Adventure" : "Survival";
        p.func_145747_a(new ChatComponentText("Your game mode has been updated"));
        if (p != sender) sender.func_145747_a(new ChatComponentText("Set " + p.func_70005_c_() + "'s game mode to " + mode + " Mode"));
    }
}
