// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EnumCreatureType (natural spawn categories).
package net.minecraft.entity;

public enum EnumCreatureType {
    monster, creature
}
