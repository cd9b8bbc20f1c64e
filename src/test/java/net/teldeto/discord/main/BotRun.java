package net.teldeto.discord.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.TeeOutputStream;

// Starts the bot as its command line does, in the test's scratch working directory, with its console on a
// pipe and its output kept for the checks. Each test class runs in a JVM of its own.
class BotRun {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final PipedOutputStream console = new PipedOutputStream();

	// token: written to discordbot.properties first; null leaves the bot to write its defaults.
	static void start(String token) throws Exception {
		for (String name : new String[] { "profiles", "discordProfiles", "discordbot.properties" }) {
			FileUtils.deleteQuietly(new File(name));
		}
		if (token != null) {
			FileUtils.write(new File("discordbot.properties"), "discordToken=" + token + "\n", "UTF-8");
		}
		System.setOut(new PrintStream(new TeeOutputStream(System.out, out), true));
		System.setIn(new PipedInputStream(console));
		Main.main(new String[0]);
	}

	static void type(String line) throws Exception {
		console.write((line + "\n").getBytes("UTF-8"));
		console.flush();
	}

	static int count(String text) {
		return out.toString().split(Pattern.quote(text), -1).length - 1;
	}

	// Waits up to 5 s until the output holds text at least times times.
	static boolean printed(String text, int times) throws InterruptedException {
		for (int i = 0; i < 100 && count(text) < times; i++) {
			Thread.sleep(50);
		}
		return count(text) >= times;
	}

	static boolean printed(String text) throws InterruptedException {
		return printed(text, 1);
	}
}
