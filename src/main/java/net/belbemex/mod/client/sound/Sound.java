/*
 * Holds one sound entry's name, path and category; a positive count marks it as a numbered
 * multi-file sound, while zero or less leaves it single with a count of 0.
 */
package net.belbemex.mod.client.sound;

public class Sound {

    String name;
    String path;
    String category;
    boolean multiSound;
    int soundAmount = 0;

    public Sound(String n, String p, String c) {
        this(n, p, c, 0);
    }

    public Sound(String n, String p, String c, int sA) {
        name = n;
        path = p;
        category = c;
        if (sA > 0) {
            multiSound = true;
            soundAmount = sA;
        }
    }
}
