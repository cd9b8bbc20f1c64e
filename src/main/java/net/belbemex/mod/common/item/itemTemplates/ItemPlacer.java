package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Puts down the entity its factory builds on top of the clicked block (x, y, z: the block above
 * it), using one item (none in creative mode).
 */
public class ItemPlacer extends Item {

    public interface Factory {
        Entity create(World world, int x, int y, int z, EntityPlayer player);
    }

    protected String desc;
    private Factory factory;

    public ItemPlacer(String desc, Factory factory) {
        this.desc = desc;
        this.factory = factory;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + desc);
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            world.func_72838_d(factory.create(world, x, y + 1, z, player));
            if (!player.field_71075_bZ.field_75098_d) { stack.field_77994_a--; }
        }
        return true;
    }
}
