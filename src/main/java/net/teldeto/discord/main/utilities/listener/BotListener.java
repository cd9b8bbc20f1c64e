/*
 * Handles Discord messages for the bot through JDA's message callback and offers a few static
 * helpers. onMessageReceived checks each incoming message against a fixed link channel, then a
 * fixed stats channel, then a set of prefix commands. Linked game profiles are read and written
 * through ProfileManager. Replies are built as embeds and sent with complete(), which blocks the
 * event thread until Discord answers. getLatestUpdate reads a version text over HTTP, sendToChat
 * posts plain text (the console reader uses it), and getRoleFromRank maps rank numbers to role
 * IDs.
 */
package net.teldeto.discord.main.utilities.listener;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.hooks.ListenerAdapter;
import net.teldeto.discord.main.servermanager.serverobject.PlayerProfile;
import net.teldeto.discord.main.servermanager.utilities.DiscordProfile;
import net.teldeto.discord.main.servermanager.utilities.ProfileManager;

/**
 * As a ListenerAdapter subclass it receives onMessageReceived for each message once it is added to
 * a JDA instance. It holds no fields, so all state lives in ProfileManager or on Discord.
 */
public class BotListener extends ListenerAdapter
{
    
    /**
     * Gets the latest version available from server files
     * 
     * @return latest version, or "UNKNOWN" if it could not be read
     */
    public static String getLatestUpdate()
    {
        // Any exception from building the URL, connecting or reading lands in the catch below, so
        // callers get "UNKNOWN" and never an exception.
        try
        {
            URL url = new URL("http://www.game-server.example/serverfiles/game/latestversion.txt");
            URLConnection connection = url.openConnection();
            // The reader decodes with the platform's default charset, and only the first line of
            // the response is used.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            
            String inputLine = reader.readLine();
            
            // readLine returns null when the response body is empty, and that case is also
            // reported as "UNKNOWN".
            if (inputLine == null)
            {
                return "UNKNOWN";
            }
            
            return String.format(inputLine);
        }
        catch (Exception e)
        {
            return "UNKNOWN";
        }
    }
    
    /**
     * Sends a message to the given channel
     * 
     * @param message - Message to send
     * @param givenChannel - Given Channel to send to
     */
    public static void sendToChat(String message, TextChannel givenChannel)
    {
        // complete() blocks the caller until Discord accepts the message and throws if sending
        // fails. A failure therefore reaches the caller instead of being handled here.
        givenChannel.sendMessage(message).complete();
    }
    
    /**
     * Returns the Discord role ID for a given rank
     * 
     * @param givenRank - rank number
     * @return role ID, or null for an unknown rank
     */
    public static String getRoleFromRank(int givenRank)
    {
        // Only ranks 0, 1 and 2 have a role ID. Any other value, negatives included, gets null, so
        // callers must check the result before using it as an ID.
        switch (givenRank)
        {
        case 0:
            return ("216872048671064066");
            
        case 1:
            return ("216872700273098754");
            
        case 2:
            return ("247220979183386624");
            
        default:
            return null;
            
        }
    }
    
    /**
     * What happens when a message is sent
     * 
     * @param event - JDA Event
     */
    @Override
    public void onMessageReceived(MessageReceivedEvent event)
    {
        
        // Messages from bots, this one included, skip the profile lookup. For other authors the
        // linked profile is loaded when one exists. An IOException from ProfileManager is only
        // printed, so the channel and command checks below still run.
        if (!event.getAuthor().isBot())
        {
            String playerDiscordID = event.getAuthor().getId();
            
            try
            {
                if (ProfileManager.doesDiscordProfileExist(playerDiscordID))
                {
                    DiscordProfile playerDiscordProfile = ProfileManager.getDiscordProfileFromID(playerDiscordID);
                    ProfileManager.getProfileFromUUID(playerDiscordProfile.playerUUID);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            
        }
        
        // Link Profile UUID
        if (event.getChannel().getId().equals("362223539371245569") && !event.getAuthor().isBot())
        {
            // In the link channel every non-bot message is deleted unless its author has the one
            // excepted ID, so posted codes do not stay visible. The content read next comes from
            // the Message object the event already holds.
            if (!event.getAuthor().getId().equals("210049506203402240"))
            {
                event.getMessage().delete().complete();
            }
            
            String theMessage = event.getMessage().getContent();
            
            // This is a prefix test, so text such as "!linkx a b" also enters this branch.
            if (theMessage.startsWith("!link"))
            {
                String[] splitMessage = theMessage.split(" ");
                
                // The message is split on single spaces. "!link abc 1234" gives three parts and
                // passes this test. "!link abc" gives two parts and gets the help embed below. Any
                // tokens after the third are ignored.
                if (splitMessage.length > 2)
                {
                    
                    String UUID = splitMessage[1];
                    String authCode = splitMessage[2];
                    
                    try
                    {
                        // The link is saved only when ProfileManager accepts the UUID and code
                        // together. When the check fails, no reply is sent. An IOException is only
                        // printed.
                        if (ProfileManager.isAuthCodeValid(UUID, authCode))
                        {
                            // Save onto Discord Profile
                            ProfileManager.setNewDiscordID(UUID, event.getAuthor().getId());
                            // With the line above, this records the link both ways: the game
                            // profile gets the Discord ID, and a Discord profile is created from
                            // the UUID and Discord ID. The !stats branch later finds that profile
                            // with getDiscordProfileFromID.
                            ProfileManager.createDiscordProfile(UUID, event.getAuthor().getId());
                            ProfileManager.setNewAuthCode(UUID, authCode);
                            
                            EmbedBuilder embedBuilder = new EmbedBuilder();
                            embedBuilder.setTitle("**Accounts Linked!**", null);
                            // Color.getHSBColor takes hue, saturation and brightness as floats.
                            // With a brightness of 0 the result is black whatever the other two
                            // values are, and every embed in this class uses the same call.
                            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
                            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n"
                                    + " You've successfully linked your In-game and Discord accounts! Awesome!\n"
                                    + " Now you can check your Stats from the 'my_profile' channel!");
                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleDev",
                                    "http://i.imgur.com/PPsy03t.png");
                            
                            // Because complete() waits for Discord, this handler call does not
                            // return until the embed is posted.
                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                        }
                        
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    
                }
                else
                {
                    
                    // Reached when fewer than two arguments follow the command word. The embed
                    // shows the expected form, "!link <UUID> <code>".
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("**Woops! That didn't work!**", null);
                    embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
                    embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n"
                            + " Looks like that Code didn't work! You should check your in-game code again!\n"
                            + " Try *!link <Minecraft UUID> <In-Game Auth Code>*\n"
                            + " You can get your Minecraft UUID from here: http://www.namemc.com\n "
                            + "**Video Tutorial:** http://bit.ly/2xMUbj6");
                    embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                    embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleDev",
                            "http://i.imgur.com/PPsy03t.png");
                    
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                    
                }
                
            }
        }
        
        // Check Stats - Searches by linked UUID.
        if (event.getChannel().getId().equals("362223142275645441") && !event.getAuthor().isBot())
        {
            String theMessage = event.getMessage().getContent();
            
            // In the stats channel, a !stats message is deleted before the reply is sent, and any
            // other non-bot message is deleted in the else branch below. Only bot messages
            // therefore stay in the channel.
            if (theMessage.startsWith("!stats"))
            {
                event.getMessage().delete().complete();
                
                String playerDiscordID = event.getAuthor().getId();
                
                try
                {
                    
                    // There are three outcomes. A profile found by Discord ID shows kills, zombie
                    // kills and deaths. A null profile returned despite the existence check gets
                    // the not-linked embed. No profile at all gets the not-yet-played embed.
                    if (ProfileManager.doesDiscordProfileExist(playerDiscordID))
                    {
                        DiscordProfile theDiscordProfile = ProfileManager.getDiscordProfileFromID(playerDiscordID);
                        
                        if (theDiscordProfile != null)
                        {
                            // The stats come from the game profile looked up by the UUID stored on
                            // the Discord profile.
                            PlayerProfile playerProfile = ProfileManager.getProfileFromUUID(theDiscordProfile.playerUUID);
                            
                            EmbedBuilder embedBuilder = new EmbedBuilder();
                            embedBuilder.setTitle("**Your Statistics:**", null);
                            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
                            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "! Here are"
                                    + " your Stats:\n- **Kills:** " + playerProfile.playerKills + "\n"
                                    + "- **Zombie:** " + playerProfile.zombieKills + "\n"
                                    + "- **Deaths:** " + playerProfile.playerDeaths
                                    + "\n \n*Type !stats to check your stats!*");
                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleDev",
                                    "http://i.imgur.com/PPsy03t.png");
                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                            
                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                        }
                        else
                        {
                            EmbedBuilder embedBuilder = new EmbedBuilder();
                            embedBuilder.setTitle("**Your Statistics:**", null);
                            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
                            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n"
                                    + " Apparently you don't have a Discord Account linked yet! Go to the\n"
                                    + " 'link_profile' channel to do this!\n "
                                    + "**Video Tutorial:** http://bit.ly/2xMUbj6");
                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleDev",
                                    "http://i.imgur.com/PPsy03t.png");
                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                            
                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                        }
                    }
                    else
                    {
                        EmbedBuilder embedBuilder = new EmbedBuilder();
                        embedBuilder.setTitle("**Your Statistics:**", null);
                        embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
                        embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n"
                                + " Apparently you've not logged onto the Mod yet! That's not good!\n"
                                + " Launch the Game and play for a while, then check back here!\n "
                                + "**Video Tutorial:** http://bit.ly/2xMUbj6");
                        embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleDev",
                                "http://i.imgur.com/PPsy03t.png");
                        embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                        
                        event.getChannel().sendMessage(embedBuilder.build()).complete();
                    }
                    
                }
                catch (IOException e)
                {
                    
                    // On an IOException from ProfileManager no embed is sent, and the stack trace
                    // is only printed.
                    e.printStackTrace();
                    
                }
                
            }
            else
            {
                event.getMessage().delete().complete();
            }
            
        }
        
        // If help
        String theMessage = event.getMessage().getContent();
        
        // These prefix commands run after the channel checks above, for every message in every
        // channel and from any author, bots included. Each matching command deletes the trigger
        // message and then posts its embed in the same channel.
        if (theMessage.startsWith("!help"))
        {
            event.getMessage().delete().complete();
            
            EmbedBuilder embedBuilder = new EmbedBuilder();
            embedBuilder.setTitle("Don't know my commands? No problemo!", null);
            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
            embedBuilder.setDescription("Here's a list of some commands that you can use me for!\n\n"
                    + " *!help - Shows this.*\n"
                    + " *!muteserver - Learn how to Mute the Discord*\n"
                    + " *!donate - Get a link to our Donation Page*\n"
                    + " *!forums - Get a link to our Website Forums*\n\n"
                    + " *Still need help? Don't be shy! Ask a Staff*");
            
            event.getChannel().sendMessage(embedBuilder.build()).complete();
        }
        
        // If muteserver
        if (theMessage.startsWith("!muteserver"))
        {
            event.getMessage().delete().complete();
            
            EmbedBuilder embedBuilder = new EmbedBuilder();
            embedBuilder.setTitle("So you want to mute us, HUH? We don't mind.", null);
            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
            embedBuilder.setDescription("Remember! If you get Spammy messages, you can mute the Server!");
            embedBuilder.setImage("https://i.imgur.com/cAKSVJV.png");
            
            event.getChannel().sendMessage(embedBuilder.build()).complete();
        }
        
        // If donate
        if (theMessage.startsWith("!donate"))
        {
            event.getMessage().delete().complete();
            
            EmbedBuilder embedBuilder = new EmbedBuilder();
            embedBuilder.setTitle("Feeling Generous? I think we just fell in-love...", null);
            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
            embedBuilder.setDescription("If you want to donate, head over to our Donation Website:\n"
                    + " http://store.game-server.example (Thanks for considering!)");
            embedBuilder.setImage("https://i.imgur.com/ythLHtX.png");
            
            event.getChannel().sendMessage(embedBuilder.build()).complete();
        }
        
        // If forums
        if (theMessage.startsWith("!forums"))
        {
            event.getMessage().delete().complete();
            
            EmbedBuilder embedBuilder = new EmbedBuilder();
            embedBuilder.setTitle("Don't be shy! We're all friendly on the Forums!", null);
            embedBuilder.setColor(Color.getHSBColor(158, 58, 0));
            embedBuilder.setDescription("You should really sign up to our Forums, we're always on there!\n"
                    + " http://www.game-server.example/forums/");
            embedBuilder.setImage("https://i.imgur.com/vRRmJ90.png");
            
            event.getChannel().sendMessage(embedBuilder.build()).complete();
        }
        
        // If mark player for history
        if (theMessage.startsWith("!staff history mark"))
        {
            // The command message is deleted first, and then its ID is printed to standard output.
            event.getMessage().delete().complete();
            System.out.println(event.getMessage().getId());
            
            // Fetches up to 10 messages around the command message and blocks until Discord
            // returns them.
            List<Message> messageList = event.getChannel().getHistoryAround(event.getMessageId(), 10).complete()
                    .getRetrievedHistory();
            
            // The header and each history entry are sent as separate blocking messages to one
            // fixed channel. getTextChannelById returns null if that channel is not in this guild.
            event.getGuild().getTextChannelById("374674315632836608").sendMessage("Marked Player: ").complete();
            
            // Entries are numbered from 0 in the order JDA returns the history, for example "ID: 0
            // name - text".
            for (int i = 0; i < messageList.size(); i++)
            {
                event.getGuild().getTextChannelById("374674315632836608")
                        .sendMessage("ID: " + i + " " + messageList.get(i).getAuthor().getName() + " - "
                                + messageList.get(i).getContent())
                        .complete();
            }
            
        }
        
    }
    
}
