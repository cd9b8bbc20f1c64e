/*
 * Handles the /clan chat command, which lets a player create, join, invite to, kick from, disband,
 * leave or view a clan. The command method reads the first argument and runs one branch. Each
 * branch asks ClanManager about the sender's membership and rank, replies in chat or announces to
 * the server, and changes stored clan data through ClanManager. The create, join, invite, kick,
 * disband and leave branches then call refreshClans, which walks the world's player list and has
 * ClanManager refresh each player's clan. CommonPlayerData supplies the bottle caps paid for
 * creation and the humanity shown in the info view.
 */
package net.belbemex.mod.server.clans;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.server.ServerVariables;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * The keys of SUB_COMMANDS feed both the usage text and tab completion; join, kick and help are
 * handled in the command method without being listed there.
 */
public class ClanCommands extends CommandBase {
	/**
	 * The clan subcommands.
	 */
	private static final Map<String, String> SUB_COMMANDS = ImmutableMap.of(
			"create <clanName>", "- Create a new Clan",
			"disband", "- Disband your Clan",
			"leave", "- Leave your Clan",
			"invite <playerName>", "- Invite player to Clan");
	
	/**
	 * Takes the server from the static server accessor and then its world. Each entry of that
	 * world's player list is handed to ClanManager.refreshClans.
	 */
	public static void refreshClans() throws IOException {
		MinecraftServer server = MinecraftServer.func_71276_C();
		World serverWorld = server.func_130014_f_();
		for (int j = 0; j < serverWorld.field_73010_i.size(); ++j) //Go through all players
		{
			EntityPlayer entity = (EntityPlayer)serverWorld.field_73010_i.get(j);
			if (entity instanceof EntityPlayer) { //If the Entity is a Player, refresh their Clan
				try {
					// An IOException for one player is printed and the loop moves on, so the
					// remaining players are still refreshed.
					ClanManager.refreshClans(entity);
				} catch (IOException e) {
						e.printStackTrace();
				}
				
			}
		}
	}

	@Override
	public String func_71517_b() {
		// The word typed after the slash; the usage text below repeats it as /clan.
		return "clan";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		// ImmutableMap keeps insertion order, so the keys join in declaration order: /clan {create
		// <clanName>|disband|leave|invite <playerName>}. Only the keys are used here; the map's
		// description values are never read in this class.
		return "/clan {" + Joiner.on('|').join(SUB_COMMANDS.keySet()) + '}';
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		// With at least one argument, the argument array and the subcommand keys go to the base
		// class helper; with none, null is returned. The keys include their placeholder text, such
		// as create <clanName>.
		return args.length >= 1 ? func_71531_a(args, SUB_COMMANDS.keySet()) : null;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		// The sender is resolved to a player through the base class helper. Its CommonPlayerData
		// is read later for the bottle cap cost and the humanity display.
		final EntityPlayer player = func_71521_c(sender);
		final CommonPlayerData data = CommonPlayerData.get(player);
		
		// An empty argument array or a null first argument skips every subcommand and falls to the
		// info view at the end.
		if (args.length > 0 && args[0] != null) {
			// The first word is matched case-sensitively with equals, and only one branch of the
			// chain runs per call.
			String firstArgument = args[0];
			if (firstArgument.equals("create")) {
				// Only args[1] is taken as the name and later words are ignored, so /clan create
				// Red Wolves tries to create Red.
				if(args.length > 1 && args[1] != null) {
					String clanName = args[1];
					try {
						if(!ClanManager.isPlayerInClan(player)) 
						{
							// A name must be 1 to 16 ASCII letters. Wolves passes; Wolves2 and any
							// 17-letter name are refused.
							if(clanName.length() > 16 || !isAlpha(clanName)) {
								player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "That clan name is too long or contains numbers/symbols!"));
								
							} else {
								if(data.getBottleCaps() < ServerVariables.clanCost) { //If the player doesn't have enough bottlecaps
									player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need " + ServerVariables.clanCost + " bottle caps to make a clan!"));
								} else {
									// A player holding exactly clanCost caps passes the check
									// above and ends with zero. If clanCost were 50 and the player
									// held 120, 70 would remain. The caps are taken, the sound
									// played and the deduction shown before the clan is created.
									data.removeBottleCaps(ServerVariables.clanCost); //Take the clan cost
									player.field_70170_p.func_72956_a(player, "deci:misc.bottlecap.drop", 1.0F, 1.0F); //Play the bottle cap drop sound
									player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "-" + ServerVariables.clanCost + EnumChatFormatting.GRAY + " bottlecaps"));
									
									try {
										// The announcement goes out to everyone before
										// ClanManager.createClan stores the clan.
										broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has created the clan " + EnumChatFormatting.RED + clanName);
										ClanManager.createClan(clanName, player);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								
							}
							
							
							
						} else {
							// Reached when the sender already belongs to a clan. The name shown is
							// whatever ClanManager currently maps the sender to.
							player.func_146105_b(new ChatComponentText("You're already in the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player) + EnumChatFormatting.RESET + "!"));
						}
						
					} catch (IOException e) {
							e.printStackTrace();
					}
					
				} else {
					player.func_146105_b(new ChatComponentText("Incorrect usage! Type a proper clan name!"));
					player.func_146105_b(new ChatComponentText("Type " + EnumChatFormatting.GRAY + "'/clan create <clanName>'" + EnumChatFormatting.RESET + " to create a clan!"));
				}
				
				// This runs after every outcome above, refusals included, so the world's players
				// are refreshed after each create attempt.
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
				
				return;
			} else if (firstArgument.equals("join")) {
				if(args.length > 1 && args[1] != null) {
					if(args.length > 1 && args[1] != null) {
						String clanToJoin = args[1];
						
						try {
							if(!ClanManager.isPlayerInClan(player)) 
							{
								// Both checks must pass. A clan that does not exist gets the same
								// 'need an invite' reply as a missing invite.
								if(ClanManager.doesClanExist(clanToJoin) && ClanManager.doesPlayerHaveInviteToClan(clanToJoin, player)) {
									player.func_146105_b(new ChatComponentText("You have joined the clan " + EnumChatFormatting.RED + clanToJoin + EnumChatFormatting.RESET + "!"));
									// The player is added before the invite is deleted, and the
									// server-wide announcement goes out last.
									ClanManager.addPlayerToClan(clanToJoin, player);
									ClanManager.deleteInviteFromDataFile(clanToJoin, player);
									broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has joined the clan " + EnumChatFormatting.RED + clanToJoin);
									
								} else {
									player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need an invite to join " + clanToJoin + "!"));
								}
								
							} else {
								player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You are already in a clan!"));
							}  
									
						} catch (IOException e) {
								e.printStackTrace();
						}
						
					} else {
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan join <clanName>"));
					}
				}
				
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
				
				return;
			} else if (firstArgument.equals("invite")) {
				if(args.length > 1 && args[1] != null) {
					String playerToInvite = args[1];
					
					// A null from this name lookup in the sender's world is reported as the player
					// not being online.
					if(player.field_70170_p.func_72924_a(playerToInvite) != null) {
						// The typed name is compared with the sender's display name using exact,
						// case-sensitive equals.
						if(!playerToInvite.equals(player.getDisplayName()))
						{			
							//Only a clan leader can invite
							try {
								if(ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER) {
									//Skip players who already have an invite to this clan
									if(!ClanManager.doesPlayerHaveInviteToClan(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToInvite))) {
										// The invite is stored under the sender's clan name for
										// the looked-up target. The target is then told who
										// invited them and to which clan.
										ClanManager.createNewInvite(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToInvite));
										
										player.func_146105_b(new ChatComponentText("Invited " + EnumChatFormatting.GRAY + playerToInvite + EnumChatFormatting.RESET + " to your clan!"));
										player.field_70170_p.func_72924_a(playerToInvite).func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.RESET + " invited you to the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));				
										
									} else {
										player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + playerToInvite + " already has an invite to " + ClanManager.getClanNameFromPlayer(player) + "!"));
									}
									
								} else {
									player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a clan leader to do that!"));
								}
								
							} catch (IOException e) {
									e.printStackTrace();
							}
							
							
						} else {
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot invite yourself!"));
						}
			
					} else {
						// Reached only when a name was given but no player by that name was found.
						player.func_146105_b(new ChatComponentText("The player " + EnumChatFormatting.GRAY + playerToInvite + EnumChatFormatting.RESET + " is not online!"));
					}
				}
				
				//Refresh everyone's clan
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
				
				return;
			} else if(firstArgument.equals("kick")) {
				if(args.length > 1 && args[1] != null) {
					String playerToKick = args[1];
					// Self-kick is refused by comparing the typed name with the sender's display
					// name before any clan lookup.
					if(!playerToKick.equals(player.getDisplayName())) { //If they're not trying to kick themselves
						try {
							//See if they're the leader!
							if(ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
							{
								// Removal needs the player online, and only a member of the leader's
								// own clan can be kicked from it.
								if(player.field_70170_p.func_72924_a(playerToKick) == null) {
									player.func_146105_b(new ChatComponentText("The player " + EnumChatFormatting.GRAY + playerToKick + EnumChatFormatting.RESET + " is not online!"));
								} else if(!ClanManager.getClanNameFromPlayer(player).equals(ClanManager.getClanNameFromPlayer(player.field_70170_p.func_72924_a(playerToKick)))) {
									player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + playerToKick + " is not in your clan!"));
								} else {
									// The announcement is built from the leader's clan name before
									// removePlayerFromClan runs.
									broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has kicked " + EnumChatFormatting.GRAY + playerToKick + EnumChatFormatting.DARK_GRAY + " from the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
									ClanManager.removePlayerFromClan(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToKick));
									player.func_146105_b(new ChatComponentText("Kicked " + playerToKick + " from your clan!"));
									
									// The kicked player is told too; the broadcast and the leader's reply
									// go out first.
									if(player.field_70170_p.func_72924_a(playerToKick) != null) {
										player.field_70170_p.func_72924_a(playerToKick).func_146105_b(new ChatComponentText(player.getDisplayName() + " kicked you from the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
											
									}
								}
								
								
							}
							else
							{
								player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a clan leader to do that!"));
							}
							
							
							
						} catch (IOException e) {
								e.printStackTrace();
						}
						
					} else {
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot kick yourself!"));
					}
				}
				
				
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
				
			} else if(firstArgument.equals("disband")) {
				// Only a clan leader passes this check. The clan is deleted by the name read from
				// the leader, and the broadcast and the reply are both sent first.
				try {
					//See if they're the leader!
					if(ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
					{
						broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has disbanded the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
						player.func_146105_b(new ChatComponentText("You have disbanded the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
						ClanManager.deleteClan(ClanManager.getClanNameFromPlayer(player));
						
					}
					else
					{
						player.func_146105_b(new ChatComponentText("You are not a clan leader!"));
					}
					
					
					
				} catch (IOException e) {
						e.printStackTrace();
				}
				
				//Refresh people's clans
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
				
			} else if (firstArgument.equals("leave")) {
				try {
					// A leader is refused here, so for a leader the disband branch is the only
					// shown way to end the membership.
					if(ClanManager.isPlayerInClan(player)) {
						//If they're not leader of the clan
						if(ClanManager.getPlayerRank(player) != EnumClanRank.LEADER)
						{
							broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has left the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
							player.func_146105_b(new ChatComponentText("You have left the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
							// Removal comes last, after the announcement and the reply have read
							// the clan name from the player.
							ClanManager.removePlayerFromClan(ClanManager.getClanNameFromPlayer(player), player);
							
						} else {
							
							player.func_146105_b(new ChatComponentText("You can't leave a clan that you lead!"));
							
						}
						
					} else {
						player.func_146105_b(new ChatComponentText("You are not in a clan!"));
					}
					
				} catch (IOException e) {
						e.printStackTrace();
				}
				
				try {
					refreshClans();
				} catch (IOException e) {
						e.printStackTrace();
				}
			} else if(firstArgument.equals("help")) {
				// Throwing WrongUsageException carries the usage string from func_71518_a out of
				// this method. No chat message is sent here.
				throw new WrongUsageException(func_71518_a(sender), new Object[0]);
			}
			
			
			
		} else { //No subcommand given: show clan info
			// The outer try covers the membership check and the inner one covers the info lookups;
			// a failure in either is printed and nothing more.
			try {
				if(ClanManager.isPlayerInClan(player)) { //They are in a clan, print clan info
					
					try {
						// The rank text comes from concatenating the EnumClanRank value into the
						// string.
						player.func_146105_b(new ChatComponentText("You are a " + ClanManager.getPlayerRank(player) + " in the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
						player.func_146105_b(new ChatComponentText("Members: " + ClanManager.getMembersOfClanAsNamesFormatted(ClanManager.getClanNameFromPlayer(player))));
						player.func_146105_b(new ChatComponentText("Clan Score: " + EnumChatFormatting.GREEN + ClanManager.getClanScore(ClanManager.getClanNameFromPlayer(player)))); //Clan Score
						// The humanity part is a component that CommonPlayerData builds from the
						// sender's own humanity level, attached to the label component.
						player.func_146105_b(new ChatComponentText("Clan Humanity: ").func_150257_a(data.getHumanityAsChatComponent(data.getHumanityLevel())));
						
					} catch (IOException e) {
							e.printStackTrace();
					}
				} else {
					player.func_146105_b(new ChatComponentText("You're not in a clan!"));
					player.func_146105_b(new ChatComponentText("Type " + EnumChatFormatting.GRAY + "'/clan create <clanName>'" + EnumChatFormatting.RESET + " to create a clan!"));
				}
				
			} catch (IOException e) {
					e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Wraps the text in a ChatComponentText and passes it to the server's player list. The create,
	 * join, kick, disband and leave branches use it for announcements.
	 */
	public void broadcast(String message)
	{
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(message));
	}
	
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		// Answers true for every sender.
		return true;
	}
	
	public boolean isAlpha(String givenString)
	{
	   // With matches, the + quantifier needs the whole string to be one or more ASCII letters.
	   // abc gives true; ab c, the empty string and accented letters such as é give false.
	   String pattern= "[a-zA-Z]+";
	   return givenString.matches(pattern);
	}
	
	public boolean hasNoSpaces(String givenString) {
		// Only the space character is checked. my clan gives false, while a name split by a tab
		// still gives true.
		if(!givenString.contains(" ")) { //If there aren't spaces
			return true;
		} else {
			return false;
		}
	}
}
