// Stand-in for Minecraft 1.7.10's net.minecraft.util.FoodStats (food level and saturation; heals when fed and the rule allows).
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private int timer;

    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }

    /**
     * Unlike the game, there is no exhaustion or starvation, so food and saturation never drop and
     * healing costs nothing.
     */
    public void onUpdate(EntityPlayer player) {
        if (foodLevel >= 18 && player.field_70170_p.func_82736_K().getBoolean("naturalRegeneration") && player.func_110143_aJ() > 0
                && player.func_110143_aJ() < player.func_110138_aP()) {
            if (++timer >= 80) {
                player.func_70606_j(player.func_110143_aJ() + 1.0F);
                timer = 0;
            }
        } else {
            timer = 0;
        }
    }
}
