/*
 * Reads standard input as a Runnable and forwards lines of the form "/say text" to a fixed Discord
 * channel through BotListener.sendToChat. Any other line prints a usage hint, and the loop ends
 * once input is exhausted.
 */
package net.teldeto.discord.main.utilities.listener;

import java.util.Scanner;

import net.teldeto.discord.main.Main;

public class ConsoleListener implements Runnable
{
    
    // Console Listener for messages sent from Server
    
    @Override
    public void run()
    {
        System.out.println("Initiated");
        Scanner scannerIn = new Scanner(System.in);
        
        while (true)
        {
            if (scannerIn.hasNextLine())
            {
                // "/say hello world" splits into three parts and is sent as "hello world " with a
                // trailing space. A bare "/say" has one part and gets the hint.
                String[] args = scannerIn.nextLine().split(" ");
                
                if (args.length > 1)
                {
                    // The test uses contains, not equals, so any first word holding "/say" is
                    // accepted.
                    if (args[0].contains("/say"))
                    {
                        String message = "";
                        
                        for (int i = 1; i < args.length; i++)
                        {
                            message += args[i] + " ";
                        }
                        
                        // Main.jda must be set by the time a /say line arrives.
                        BotListener.sendToChat(message, Main.jda.getTextChannelById("216872048671064066"));
                    }
                    else
                    {
                        System.out.println("Invalid Command/Request! Try '/say <message>'");
                    }
                }
                else
                {
                    System.out.println("Invalid Command/Request! Try '/say <message>'");
                }
            }
            else
            {
                // The input has ended, so no more lines can come.
                return;
            }
        }
    }
    
}
