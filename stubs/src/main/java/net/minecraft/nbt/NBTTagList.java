// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList (an ordered list of tags).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    final List<NBTBase> list = new ArrayList<NBTBase>();

    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        for (NBTBase b : list) l.list.add(b.func_74737_b());
        return l;
    }

    /**
     * Minecraft's list refuses a tag whose type differs from its first tag's. This stub adds any
     * tag.
     */
    public void add(NBTBase tag) { list.add(tag); }
    public int size() { return list.size(); }
    public NBTTagCompound getCompound(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound(); }

    public boolean equals(Object o) { return o instanceof NBTTagList && list.equals(((NBTTagList) o).list); }
    public int hashCode() { return list.hashCode(); }
}
