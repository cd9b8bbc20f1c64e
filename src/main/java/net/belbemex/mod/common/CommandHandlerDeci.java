/*
 * Handles the /deci command. The first argument picks an action, and an optional second argument
 * names the player it acts on. Every branch works through that player's CommonPlayerData and
 * reports back as chat text. Actions that touch server files or managers (config, loot, supply
 * drops, player spawns) run only when FML reports a server side. The others change player data and
 * mostly call sync() afterwards. Unknown or missing actions fall through to a WrongUsageException
 * built from the usage text.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.File;
import java.io.IOException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.server.ServerConfigLoader;
import net.belbemex.mod.server.ServerPlayerSpawnsManager;
import net.belbemex.mod.server.SupplyDropManager;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandlerDeci extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        // Command word typed after the slash; the actions themselves are chosen by the first
        // argument that follows it.
        return "deci";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        // Returned as the usage text and reused by the default branch, so it doubles as the error
        // shown for an unknown action.
        return "Unknown Decimation command. Try " + EnumChatFormatting.GRAY + "/deci help" + EnumChatFormatting.RED + " for all decimation commands";
    }
    
    @Override
    public void func_71515_b(ICommandSender sender, String[] split)
    {
        // The help lines are rebuilt on every call, whatever the action, but only the help branch
        // reads them; adding a line needs the array size raised too.
        String[] commands = new String[8];
        commands[0] = EnumChatFormatting.RED + "/help " + EnumChatFormatting.WHITE + "- Get all commands for Decimation";
        commands[1] = EnumChatFormatting.RED + "/heal " + EnumChatFormatting.WHITE + "- Heal yourself (resets health/conditions)";
        commands[2] = EnumChatFormatting.RED + "/resetdata " + EnumChatFormatting.WHITE + "- Reset your levels/stats";
        commands[3] = EnumChatFormatting.RED + "/supplydropspawn " + EnumChatFormatting.WHITE + "- Spawn supply drop at your position";
        commands[4] = EnumChatFormatting.RED + "/addsupplydropspawn " + EnumChatFormatting.WHITE + "- Add supply drop spawn at your position";
        commands[5] = EnumChatFormatting.RED + "/undosupplydropspawn " + EnumChatFormatting.WHITE + "- Remove last supply drop spawn";
        commands[6] = EnumChatFormatting.RED + "/addplayerspawn " + EnumChatFormatting.WHITE + "- Add random player spawn point at your position";
        commands[7] = EnumChatFormatting.RED + "/undoplayerspawn " + EnumChatFormatting.WHITE + "- Remove last random player spawn";

        // No arguments gives an empty action string, which matches no case and so reaches the
        // default branch.
        String cmd = (split.length >= 1) ? split[0] : "";
        // With a second argument, the target player comes from func_82359_c on that argument, so
        // the command can act on another player; otherwise func_71521_c on the sender supplies it.
        // This and the data lookup run before the switch, even for unknown actions.
        EntityPlayerMP player = (split.length >= 2) ? func_82359_c(sender, split[1]) : func_71521_c(sender);
        CommonPlayerData data = CommonPlayerData.get(player);

        switch (cmd)
        {
            case "help":
            {
                // Each help line goes out as its own chat message, in array order.
                for (int i = 0; i < commands.length; i++)
                {
                    player.func_146105_b(new ChatComponentText(commands[i]));
                }
                
                break;
            }            
            case "reload":
            {
                // getSide() reports the physical side, so this is true on a dedicated server and
                // false in single-player, where the refusal message is sent instead; the same
                // check guards the other file-backed actions.
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Reloading Decimation server config..."));
                    ServerConfigLoader.loadConfig();
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully reloaded Decimation server config"));
                }
                else
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
                }

                break;
            }
            case "heal":
            {
                data.heal();
                player.func_146105_b(new ChatComponentText("You've healed yourself!"));
                break;
            }
            case "resetdata":
            {
                // The confirmation is sent before reset() runs.
                player.func_146105_b(new ChatComponentText("You've reset your player data!"));
                data.reset();
                break;
            }
            // Position components are cast to int, which truncates toward zero: an x of -3.7
            // becomes -3, not -4.
            case "supplydropspawn":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                    SupplyDropManager.placeDropWithCoordinates((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
                else
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
                
                break;
            }
            case "addsupplydropspawn":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    try
                    {
                        // Only x and z are passed here, whereas supplydropspawn and addplayerspawn
                        // pass y as well.
                        SupplyDropManager.addSupplyDropSpawn((int) player.field_70165_t, (int) player.field_70161_v, player);
                    }
                    catch (IOException e)
                    {
                        // An IOException is only printed to the log; the player gets no message in
                        // that case, and the same holds for the spawn actions below.
                        e.printStackTrace();
                    }
                }
                else
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));

                break;
            }
            case "undosupplydropspawn":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    try
                    {
                        SupplyDropManager.undoLastSupplyDropSpawn(player);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));

                break;
            }
            case "addplayerspawn":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    try
                    {
                        // Records the target player's x, y and z, each truncated to int, and hands
                        // over the player as well.
                        ServerPlayerSpawnsManager.addPlayerSpawnPoint((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, player);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));

                break;
            }
            case "undoplayerspawn":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    try
                    {
                        ServerPlayerSpawnsManager.undoLastSpawn(player);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));

                break;
            }
            case "expand.up":
            {
                // Raises whichever Y bound is currently higher, so the selection grows upward:
                // with Y1=10 and Y2=5, Y1 becomes 11. When both are equal, Y2 is raised.
                if ((data.giveCoordY_1() > data.giveCoordY_2()))
                {
                    data.setCoordY_1(data.giveCoordY_1() + 1);
                    data.sync();
                }
                else
                {
                    data.setCoordY_2(data.giveCoordY_2() + 1);
                    data.sync();
                }

                break;
            }
            case "expand.down":
            {
                // Mirror of expand.up: lowers the smaller Y bound, so Y1=4 and Y2=9 makes Y1 3;
                // equal bounds lower Y2.
                if ((data.giveCoordY_1() < data.giveCoordY_2()))
                {
                    data.setCoordY_1(data.giveCoordY_1() - 1);
                    data.sync();
                }
                else
                {
                    data.setCoordY_2(data.giveCoordY_2() - 1);
                    data.sync();
                }

                break;
            }
            case "pos1":
            {
                // The check is on the sender, but the stored position is the target player's, so
                // with a second argument pos1 records that player's location in that player's
                // data.
                if (sender instanceof EntityPlayerMP)
                {
                    data.setCoordX_1((int) player.field_70165_t);
                    data.setCoordY_1((int) player.field_70163_u);
                    data.setCoordZ_1((int) player.field_70161_v);
                    data.sync();
                    // This confirmation goes through func_145747_a, while the other branches use
                    // func_146105_b.
                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 1 at " + (int) player.field_70165_t + "/" + (int) player.field_70163_u + "/" + (int) player.field_70161_v));
                }

                break;
            }
            case "pos2":
            {
                if (sender instanceof EntityPlayerMP)
                {
                    data.setCoordX_2((int) player.field_70165_t);
                    data.setCoordY_2((int) player.field_70163_u);
                    data.setCoordZ_2((int) player.field_70161_v);
                    data.sync();
                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 2 at " + (int) player.field_70165_t + "/" + (int) player.field_70163_u + "/" + (int) player.field_70161_v));
                }

                break;
            }
            case "addskill.sword":
            {
                // Sword, gun and medical skill each rise by 5 per call; the shield branch calls
                // addShieldSkill with no amount.
                data.addSwordSkill(5);
                data.sync();
                break;
            }
            case "addskill.gun":
            {
                data.addGunSkill(5);
                data.sync();
                break;
            }
            case "addskill.shield":
            {
                data.addShieldSkill();
                data.sync();
                break;
            }
            case "addskill.medical":
            {
                data.addMedicalSkill(5);
                data.sync();
                break;
            }
            case "removehumanity":
            {
                // Humanity drops by 2 here but rises by 20 in addhumanity, so one call of each
                // does not cancel out.
                data.removeHumanity(2);
                data.sync();
                break;
            }
            case "addhumanity":
            {
                data.addHumanity(20);
                data.sync();
                break;
            }
            case "addcaps":
            {
                // Adds 50 bottle caps per call.
                data.addBottleCaps(50);
                data.sync();
                break;
            }
            case "getitem":
            {
                // The func_70694_bm result is checked for null first, so nothing is printed when
                // it returns null.
                if (player.func_70694_bm() != null)
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + player.func_70694_bm().func_77977_a()));
                }

                break;
            }
            case "reloadloot":
            {
                if (FMLCommonHandler.instance().getSide().isServer())
                {
                    // A relative path, so the file is resolved against the process's working
                    // directory.
                    File lootFile = new File("decimation_loot.properties");

                    try
                    {
                        // read() into memory (lootManager)
                        Decimation.lootManager.read(lootFile.toPath());
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // On a read failure the trace is logged and the player is told; a
                        // successful read sends no message.
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Couldn't read decimation_loot.properties, the loot table is unchanged"));
                    }
                }
                else
                    player.func_146105_b(new ChatComponentText("Must be on a Server to use that command!"));

                break;
            }
            default:
            {
                // Any action not matched above, including the empty one, ends here with the usage
                // text as the error.
                throw new WrongUsageException(func_71518_a(sender));
            }
        }
    }
}
