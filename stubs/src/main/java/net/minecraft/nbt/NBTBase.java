// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase (a tag of a named-binary-tag tree).
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
