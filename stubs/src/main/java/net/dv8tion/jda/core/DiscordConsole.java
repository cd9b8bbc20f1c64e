// Stand-in for the people on Discord: runs the bot's Main with typed lines (see main).
package net.dv8tion.jda.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import net.teldeto.discord.main.Main;

public class DiscordConsole {
    /** Starts the bot with its console behind a pipe, then reads terminal lines: "#<channel id> <author id> <author name>
     * <text>" is posted into that channel as that user's message; any other line goes on to the bot's console. */
    public static void main(String[] args) throws Exception {
        BufferedReader terminal = new BufferedReader(new InputStreamReader(System.in));
        PipedOutputStream console = new PipedOutputStream();
        System.setIn(new PipedInputStream(console));
        Main.main(args);
        String line;
        while ((line = terminal.readLine()) != null) {
            String[] words = line.split(" ", 4);
            if (line.startsWith("#") && words.length == 4 && Main.jda != null) {
                Main.jda.post(words[0].substring(1), words[1], words[2], words[3]);
            } else if (line.startsWith("#")) {
                System.out.println("Not posted: the bot is not logged in, or the line is not '#<channel id> <author id> <author name> <text>'");
            } else {
                console.write((line + "\n").getBytes());
                console.flush();
            }
        }
        console.close();
    }
}
