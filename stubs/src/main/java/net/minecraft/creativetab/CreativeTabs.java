// Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs (a creative inventory tab; the stand-in has no creative inventory).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public CreativeTabs(String label) {}

    public abstract Item func_78016_d();
}
