// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityTracker (which players see which entity; StartTracking when one comes into range).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class EntityTracker {
    /**
     * Every entity is seen within one square reach on x and z. Minecraft sets the range per entity
     * type and caps it by the view distance.
     */
    public static final double RANGE = 80.0D;
    private final World world;
    private final Map<Entity, Set<EntityPlayer>> tracking = new HashMap<Entity, Set<EntityPlayer>>();

    public EntityTracker(World world) {
        this.world = world;
    }

    public Set<EntityPlayer> getTrackingPlayers(Entity entity) {
        Set<EntityPlayer> s = tracking.get(entity);
        return s == null ? new HashSet<EntityPlayer>() : s;
    }

    public void update() {
        for (Iterator<Entity> it = tracking.keySet().iterator(); it.hasNext();) {
            Entity e = it.next();
            if (!world.field_72996_f.contains(e)) it.remove();
        }
        for (Object o : world.field_72996_f) {
            Entity e = (Entity) o;
            Set<EntityPlayer> set = tracking.get(e);
            if (set == null) tracking.put(e, set = new HashSet<EntityPlayer>());
            for (Iterator<EntityPlayer> it = set.iterator(); it.hasNext();) {
                EntityPlayer p = it.next();
                if (!world.field_73010_i.contains(p) || Math.abs(p.field_70165_t - e.field_70165_t) > RANGE || Math.abs(p.field_70161_v - e.field_70161_v) > RANGE) it.remove();
            }
            for (Object q : world.field_73010_i) {
                EntityPlayer p = (EntityPlayer) q;
                if (p == e || set.contains(p) || Math.abs(p.field_70165_t - e.field_70165_t) > RANGE || Math.abs(p.field_70161_v - e.field_70161_v) > RANGE) continue;
                set.add(p);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
            }
        }
    }
}
