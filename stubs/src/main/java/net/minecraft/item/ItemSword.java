// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword (a sword; here only a class to test held items against: the mod makes none).
package net.minecraft.item;

public class ItemSword extends Item {
}
