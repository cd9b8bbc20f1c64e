// Stand-in for Minecraft 1.7.10's net.minecraft.entity.IEntityLivingData (data shared by a spawned group).
package net.minecraft.entity;

public interface IEntityLivingData {
}
