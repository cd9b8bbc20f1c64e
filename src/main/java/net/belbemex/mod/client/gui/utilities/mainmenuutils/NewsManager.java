package net.belbemex.mod.client.gui.utilities.mainmenuutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonVariables;

/**
 * The menu's news and update notes: text files on the web host, one line each. The future
 * gives null when the file can't be had.
 */
public class NewsManager {

    public static CompletableFuture<List<String>> fetchNews() {
        return fetch("news.txt");
    }

    public static CompletableFuture<List<String>> fetchUpdates() {
        return fetch("updates.txt");
    }

    private static CompletableFuture<List<String>> fetch(String file) {
        return CompletableFuture.supplyAsync(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(CommonVariables.externalLocation + file).openStream(), StandardCharsets.UTF_8))) {
                return in.lines().collect(Collectors.toList());
            } catch (IOException e) {
                return null;
            }
        }, Decimation.executor);
    }
}
