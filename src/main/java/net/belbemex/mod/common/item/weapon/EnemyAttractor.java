/*
 * Pulls infected entities onto a player by searching a cube 60 blocks across, centred on the
 * player, and retargeting the ones it picks.
 */
package net.belbemex.mod.common.item.weapon;

import java.util.List;

import net.belbemex.mod.common.entity.living.EntityInfected;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;

@SuppressWarnings("unchecked")
public class EnemyAttractor {

    // Makes infected within 30 blocks target the player, unless in creative mode
    public static void attractEnemies(EntityPlayer player) {
        List<EntityInfected> list = player.field_70170_p.func_72872_a(EntityInfected.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 30, player.field_70163_u - 30, player.field_70161_v - 30,
                player.field_70165_t + 30, player.field_70163_u + 30, player.field_70161_v + 30));

        if (!list.isEmpty()) {
            if (!player.field_71075_bZ.field_75098_d) {
                for (int i = 0; i < list.size(); ++i) {
                    EntityInfected zombie = list.get(i);

                    // Because && binds tighter than ||, an infected with no target always
                    // switches, while one chasing someone else switches only on a 1-in-10 roll per
                    // call.
                    if (zombie.func_70638_az() == null || player.func_70681_au().nextInt(10) == 0 && zombie.func_70638_az() != player) {
                        zombie.func_70624_b(player);
                        // Clears the navigator's current path after the target change.
                        zombie.func_70661_as().func_75499_g();
                    }
                }
            }
        }
    }
}
