package net.belbemex.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class ClientEnvironmentEffects
{
    /**
     * Plays "environment.<biome>.<time>" for the biome at the player's x/z, using the time rules
     * below.
     */
    public static void check(EntityPlayer givenPlayer)
    {
        String time = getTimeFromCurrentTime(givenPlayer.field_70170_p.func_72820_D());
        // Lower-cased with spaces removed, so "Birch Forest" becomes "birchforest" and matches
        // "forest" below.
        String biome = givenPlayer.field_70170_p.func_72959_q().func_76935_a((int)givenPlayer.field_70165_t, (int)givenPlayer.field_70161_v).field_76791_y.toLowerCase().replace(" ", "");

        // Checked in this order, so the first match wins. A biome matching none keeps its stripped
        // name in the sound path.
        if(biome.contains("forest") || biome.contains("river"))
        {
            biome = "forest";
        }
        else if(biome.contains("beach"))
        {
            biome = "desert";
        }
        else if(biome.contains("plains"))
        {
            biome = "plains";
        }
        else if(biome.contains("plateau"))
        {
            biome = "plains";
        }
        else if(biome.contains("ocean"))
        {
            biome = "plains";
        }

        String soundName = "environment." + biome + "." + time;

        playSound(givenPlayer, soundName);
    }

    public static void playSound(EntityPlayer givenPlayer, String givenSound)
    {
        double chance = Math.random();
        SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();

        // Plays on about 1% of calls.
        if(chance < 0.01)
        {
            soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci:" + givenSound), 1.0F));
        }
    }

    /**
     * 100 to 12000 inclusive gives "day" and 13000 to 22000 "evening"; the rest, such as 12500, gives
     * "night". The value is first reduced to the time of day, 0 to 23999.
     */
    public static String getTimeFromCurrentTime(long worldTime)
    {
        worldTime %= 24000L;
        if(worldTime >= 100L && worldTime <= 12000L)
        {
            return "day";
        }
        else if(worldTime >= 13000L && worldTime <= 22000L)
        {
            return "evening";
        }
        else
        {
            return "night";
        }
    }
}
