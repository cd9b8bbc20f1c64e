// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item (an item type: registry by name and id, stack limits, damage, use hooks).
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    static {
        // Loading Item here loads Blocks and Items, which register into field_150901_e, so that
        // field must stay declared above this block; in Minecraft the registries are filled at
        // game startup instead.
        try {
            Class.forName("net.minecraft.init.Blocks");
            Class.forName("net.minecraft.init.Items");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    private String unlocalizedName;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;

    // Next free id for a new item or block (they share ids as in Minecraft).
    public static int nextId() {
        return Math.max(Math.max(field_150901_e.maxId(), Block.field_149771_c.maxId()) + 1, 4096);
    }

    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.getIDForObject(item); }
    public static Item func_150899_d(int id) { return (Item) field_150901_e.getObjectById(id); }

    public static Item func_150898_a(Block block) {
        String name = Block.field_149771_c.getNameForObject(block);
        return name == null ? null : (Item) field_150901_e.func_82594_a(name);
    }

    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    /**
     * The tab is ignored in this stub, whereas Minecraft stores it on the item.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public Item func_111206_d(String texture) { field_111218_cA = texture; return this; }

    public int func_77639_j() { return field_77777_bU; }
    public int func_77612_l() { return maxDamage; }
    public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }

    // Forge's per-stack versions
    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
    public int getDamage(ItemStack stack) { return stack.itemDamage; }
    public void setDamage(ItemStack stack, int damage) { stack.itemDamage = damage < 0 ? 0 : damage; }
    public boolean isDamaged(ItemStack stack) { return stack.itemDamage > 0; }

    public String func_77658_a() { return "item." + unlocalizedName; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.translateToLocal(func_77667_c(stack) + ".name").trim();
    }

    // Hooks
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) { return false; }
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) { return stack; }
    public int func_77626_a(ItemStack stack) { return 0; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.none; }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {}
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public boolean func_150894_a(ItemStack stack, World world, Block block, int x, int y, int z, EntityLivingBase entity) { return false; }
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target) { return false; }
    public float getAttackDamage(ItemStack stack) { return 0.0F; }
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {}

    /**
     * Only armour of the matching type passes here, whereas Forge also accepts a pumpkin or a
     * skull for the helmet slot (type 0).
     */
    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
        return this instanceof ItemArmor && ((ItemArmor) this).field_77881_a == armorType;
    }

    // Client: icons
    public void func_94581_a(IIconRegister register) { field_77791_bV = register.func_94245_a(field_111218_cA); }
    public IIcon func_77617_a(int damage) { return field_77791_bV; }
    public IIcon getIcon(ItemStack stack, int pass, EntityPlayer player, ItemStack using, int useRemaining) { return func_77617_a(stack.func_77952_i()); }

    public String toString() {
        String n = field_150901_e.getNameForObject(this);
        return n != null ? n : getClass().getSimpleName();
    }
}
