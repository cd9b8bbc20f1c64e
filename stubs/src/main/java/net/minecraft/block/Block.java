// Stand-in for Minecraft 1.7.10's net.minecraft.block.Block (a block type: registry, material, bounds, names, sounds, drops and hooks).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

    static {
        try {
            Class.forName("net.minecraft.init.Blocks");
            Class.forName("net.minecraft.init.Items");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static class SoundType {
        public final String field_150501_a;

        public SoundType(String name) {
            field_150501_a = name;
        }

        public String func_150496_b() { return "dig." + field_150501_a; }
    }

    public static final SoundType field_149769_e = new SoundType("stone");
    public static final SoundType field_149767_g = new SoundType("gravel");
    public static final SoundType field_149777_j = new SoundType("metal");

    protected final Material field_149764_J;
    public SoundType field_149762_H = field_149769_e;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
    protected float field_149782_v;
    protected boolean field_149785_s;
    protected String field_149768_d;
    protected IIcon field_149761_L;
    private String unlocalizedName;

    protected Block(Material material) {
        field_149764_J = material;
    }


    public Block func_149663_c(String name) { unlocalizedName = name; return this; }
    public String func_149739_a() { return "tile." + unlocalizedName; }
    public String func_149732_F() { return StatCollector.translateToLocal(func_149739_a() + ".name"); }
    public Block func_149658_d(String texture) { field_149768_d = texture; return this; }
    protected String func_149641_N() { return field_149768_d == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : field_149768_d; }
    /**
     * The tab is ignored here, unlike Minecraft, which sets the block's creative tab.
     */
    public Block func_149647_a(CreativeTabs tab) { return this; }
    public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
    public Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }
    /**
     * The resistance is ignored here, while Minecraft stores it, tripled, as the block's explosion
     * resistance.
     */
    public Block func_149752_b(float resistance) { return this; }
    public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }
    public Block func_149722_s() { func_149711_c(-1.0F); return this; }
    /**
     * Disabling stats does nothing here, unlike Minecraft, which turns them off for the block.
     */
    public Block func_149649_H() { return this; }
    /**
     * The flag is ignored, so blocks never tick at random here, unlike Minecraft.
     */
    public Block func_149675_a(boolean random) { return this; }

    public final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
        field_149759_B = x1; field_149760_C = y1; field_149754_D = z1;
        field_149755_E = x2; field_149756_F = y2; field_149757_G = z2;
    }

    public int func_149645_b() { return 0; }
    public boolean func_149686_d() { return true; }
    public boolean func_149662_c() { return true; }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Non-solid materials give no box here, while Minecraft's base block always returns its
        // bounds box.
        if (!field_149764_J.func_76220_a()) return null;
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {}

    // Client: icon
    public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(func_149641_N()); }
    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

    // Hooks
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
    public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta) { return meta; }
    public void func_149714_e(World world, int x, int y, int z, int meta) {}
    public void func_149726_b(World world, int x, int y, int z) {}
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}
    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
    public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 motion) {}
    public void func_149734_b(World world, int x, int y, int z, Random rand) {}

    // Forge
    public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity) { return false; }
    public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return field_149764_J.func_76222_j(); }
    public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }
    public TileEntity createTileEntity(World world, int meta) { return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null; }

    // Breaking takes no tool here, so the tool a block wants is not kept.
    public void setHarvestLevel(String tool, int level) {}

    public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(this); }
    public int func_149745_a(Random rand) { return 1; }
    public int func_149692_a(int meta) { return 0; }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> list = new ArrayList<ItemStack>();
        for (int i = func_149745_a(world.field_73012_v); i > 0; i--) {
            Item item = func_149650_a(meta, world.field_73012_v, fortune);
            if (item != null) list.add(new ItemStack(item, 1, func_149692_a(meta)));
        }
        return list;
    }

    /**
     * Items appear at the block's centre with no random scatter, and the doTileDrops game rule is
     * not consulted, unlike Minecraft.
     */
    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        if (world.field_72995_K) return;
        for (ItemStack s : getDrops(world, x, y, z, meta, fortune)) {
            EntityItem e = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, s);
            e.delayBeforeCanPickup = 10;
            world.func_72838_d(e);
        }
    }

    public String toString() {
        String n = field_149771_c.getNameForObject(this);
        return n != null ? n : getClass().getSimpleName();
    }
}
