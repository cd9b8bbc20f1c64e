// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.PlayerCapabilities (creative, invulnerable, may edit the world).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
}
