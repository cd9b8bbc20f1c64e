// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityList (entity names, classes and global ids; creates entities by name).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
    private static final Map<Class, String> classToName = new HashMap<Class, String>();
    private static final Map<Integer, Class> idToClass = new HashMap<Integer, Class>();

    static {
        // The vanilla creatures the mod's rules name, for the launcher's spawn.
        func_75618_a(EntityHorse.class, "EntityHorse", 100);
        func_75618_a(EntityVillager.class, "Villager", 120);
    }

    public static void addNamed(Class cls, String name) {
        nameToClass.put(name, cls);
        classToName.put(cls, name);
    }

    public static void func_75618_a(Class cls, String name, int id) {
        addNamed(cls, name);
        idToClass.put(id, cls);
    }

    public static Class func_90035_a(int id) { return idToClass.get(id); }
    public static String func_75621_b(Entity e) { return classToName.get(e.getClass()); }

    public static Entity func_75620_a(String name, World world) {
        Class cls = nameToClass.get(name);
        if (cls == null) return null;
        try {
            return (Entity) cls.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create entity " + name, e);
        }
    }

    // As /summon: create by name, place, let a living entity set itself up for spawning, add to the world.
    public static Entity spawnNamed(String name, World world, double x, double y, double z) {
        Entity e = func_75620_a(name, world);
        if (e == null) return null;
        e.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        if (e instanceof EntityLiving) ((EntityLiving) e).func_110161_a(null);
        world.func_72838_d(e);
        return e;
    }
}
