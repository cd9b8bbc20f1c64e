// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound (named values: numbers, strings, nested tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, Object> e : map.entrySet())
            c.map.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
        return c;
    }

    public boolean hasKey(String key) { return map.containsKey(key); }

    private Number num(String key) {
        Object o = map.get(key);
        return o instanceof Number ? (Number) o : (o instanceof Boolean ? (((Boolean) o) ? 1 : 0) : 0);
    }

    public void func_74768_a(String key, int v) { map.put(key, v); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public void func_74772_a(String key, long v) { map.put(key, v); }
    public long func_74763_f(String key) { return num(key).longValue(); }
    public void func_74757_a(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }
    public void setByte(String key, byte v) { map.put(key, v); }
    public byte getByte(String key) { return num(key).byteValue(); }
    public void setShort(String key, short v) { map.put(key, v); }
    public short getShort(String key) { return num(key).shortValue(); }
    public void setFloat(String key, float v) { map.put(key, v); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public void setDouble(String key, double v) { map.put(key, v); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public void func_74778_a(String key, String v) { map.put(key, v); }
    public String func_74779_i(String key) { Object o = map.get(key); return o instanceof String ? (String) o : ""; }
    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }
    public NBTTagCompound func_74775_l(String key) { Object o = map.get(key); return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound(); }
    /**
     * Minecraft's getTagList also takes the element type and gives an empty list when the stored
     * list holds another type. This stub has no such check.
     */
    public NBTTagList getTagList(String key) { Object o = map.get(key); return o instanceof NBTTagList ? (NBTTagList) o : new NBTTagList(); }

    public boolean equals(Object o) { return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map); }
    public int hashCode() { return map.hashCode(); }
}
