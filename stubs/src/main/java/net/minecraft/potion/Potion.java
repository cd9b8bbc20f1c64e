// Stand-in for Minecraft 1.7.10's net.minecraft.potion.Potion (a potion effect type with its id).
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76421_d = new Potion(2);
    public static final Potion field_76440_q = new Potion(15);

    public final int field_76415_H;

    protected Potion(int id) {
        field_76415_H = id;
    }
}
