package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Puts down the entity createEntity builds on top of the clicked block, using one item (none in
 * creative mode).
 */
public abstract class ItemPlacer extends Item {

    protected String desc;

    public ItemPlacer(String desc) {
        this.desc = desc;
    }

    /**
     * x, y, z: the block above the clicked one.
     */
    public abstract Entity createEntity(World world, int x, int y, int z, EntityPlayer player);

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + desc);
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            world.func_72838_d(createEntity(world, x, y + 1, z, player));
            if (!player.field_71075_bZ.field_75098_d) { stack.field_77994_a--; }
        }
        return true;
    }
}
