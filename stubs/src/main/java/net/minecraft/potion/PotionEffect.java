// Stand-in for Minecraft 1.7.10's net.minecraft.potion.PotionEffect (an active effect: id, ticks left, amplifier).
package net.minecraft.potion;

public class PotionEffect {
    private final int id;
    private int duration, amplifier;

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int func_76456_a() { return id; }

    // A stronger or longer effect of the same kind replaces the weaker one.
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
    }

    // One tick; false once it has run out.
    public boolean tick() {
        return --duration > 0;
    }
}
