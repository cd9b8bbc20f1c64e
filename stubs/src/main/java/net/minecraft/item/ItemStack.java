// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack (item, count, damage/metadata and NBT tag; copy, split, save, load).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;

public final class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    int itemDamage;
    private Item item;

    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        field_77994_a = count;
        itemDamage = damage < 0 ? 0 : damage;
    }

    public Item func_77973_b() { return item; }

    public int func_77952_i() { return item.getDamage(this); }
    public int func_77960_j() { return item.getDamage(this); }
    public void func_77964_b(int damage) { item.setDamage(this, damage); }
    public int func_77958_k() { return item.getMaxDamage(this); }
    public boolean isItemStackDamageable() { return item.getMaxDamage(this) > 0 && (field_77990_d == null || !field_77990_d.func_74767_n("Unbreakable")); }
    public boolean func_77951_h() { return isItemStackDamageable() && item.isDamaged(this); }
    public int getMaxStackSize() { return item.getItemStackLimit(this); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isItemStackDamageable() || !func_77951_h()); }

    // Wears the stack; a creative player's tools do not wear. Breaking removes one from the stack.
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (!isItemStackDamageable()) return;
        // Unlike Minecraft's, this stub has no Unbreaking chance to skip the wear, and breaking
        // plays no animation and counts no statistic.
        func_77964_b(func_77960_j() + amount);
        if (func_77960_j() > func_77958_k()) {
            field_77994_a--;
            if (field_77994_a < 0) field_77994_a = 0;
            itemDamage = 0;
        }
    }

    public ItemStack func_77979_a(int count) {
        ItemStack s = new ItemStack(item, count, itemDamage);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= count;
        return s;
    }

    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(item, field_77994_a, itemDamage);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return s;
    }

    public ItemStack func_151001_c(String name) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.hasKey("display")) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    public boolean func_77942_o() { return field_77990_d != null; }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public String func_77977_a() { return item.func_77667_c(this); }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").hasKey("Name")) return field_77990_d.func_74775_l("display").func_74779_i("Name");
        return item.func_77653_i(this);
    }

    // The tooltip: the name, the item's own lines, then Forge's ItemTooltipEvent over the list.
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        // Unlike Minecraft's tooltip, this one has only the plain name and the item's own lines:
        // no rarity colour, enchantments, lore, attribute modifiers or advanced id and durability
        // lines.
        List<String> lines = new ArrayList<String>();
        lines.add(func_82833_r());
        item.func_77624_a(this, player, lines, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, advanced));
        return lines;
    }

    // Same item, damage and tag (sizes may differ).
    public static boolean stacksMatch(ItemStack a, ItemStack b) {
        return a.item == b.item && a.itemDamage == b.itemDamage && (a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d));
    }

    // Use on a block as Forge does it: the blocks the item places are checked by BlockEvent.PlaceEvent and put back when it is canceled.
    public boolean tryPlaceItemIntoWorld(EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        int meta = itemDamage, size = field_77994_a;
        world.captureBlockSnapshots = true;
        world.capturedBlockSnapshots.clear();
        boolean done;
        try {
            done = item.func_77648_a(this, player, world, x, y, z, side, hx, hy, hz);
        } finally {
            world.captureBlockSnapshots = false;
        }
        // Unlike Forge, this stub posts one PlaceEvent for the first captured block even when
        // several were placed, where Forge posts a MultiPlaceEvent. A kept placement adds no use
        // statistic.
        if (done && !world.capturedBlockSnapshots.isEmpty()) {
            Object[] first = world.capturedBlockSnapshots.get(0);
            int px = (Integer) first[0], py = (Integer) first[1], pz = (Integer) first[2];
            BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(px, py, pz, world.func_147439_a(px, py, pz), player);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                for (int i = world.capturedBlockSnapshots.size() - 1; i >= 0; i--) {
                    Object[] s = world.capturedBlockSnapshots.get(i);
                    world.func_147465_d((Integer) s[0], (Integer) s[1], (Integer) s[2], (Block) s[3], (Integer) s[4], 2);
                }
                itemDamage = meta;
                field_77994_a = size;
                done = false;
            }
        }
        world.capturedBlockSnapshots.clear();
        return done;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.setShort("id", (short) Item.func_150891_b(item));
        tag.setByte("Count", (byte) field_77994_a);
        tag.setShort("Damage", (short) itemDamage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        if (tag == null || !tag.hasKey("id")) return null;
        Item item = Item.func_150899_d(tag.getShort("id"));
        if (item == null) return null;
        ItemStack s = new ItemStack(item, tag.getByte("Count"), tag.getShort("Damage"));
        if (tag.hasKey("tag")) s.field_77990_d = tag.func_74775_l("tag");
        return s;
    }

    public String toString() {
        // Minecraft puts the item's unlocalized name here. This stub uses the Item's own toString.
        return field_77994_a + "x" + item + "@" + itemDamage;
    }
}
