// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity (position, motion, box, watcher, riding, fire, NBT, Forge properties).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityID;

    private int entityId;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70129_M;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70140_Q, field_70141_P;
    public float field_70138_W = 0.5F;
    public float field_70143_R;
    public boolean field_70145_X;
    public Random field_70146_Z = new Random();
    public Entity field_70153_n, field_70154_o;
    public boolean field_70178_ae;
    public DataWatcher field_70180_af;
    public int field_70173_aa;
    public int fire;
    public UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking, sprinting;
    private NBTTagCompound customEntityData;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

    public Entity(World world) {
        entityId = nextEntityID++;
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        field_70180_af = new DataWatcher(this);
        // Watcher ids 0 and 1 (flags and air) are not added first, as Minecraft adds them.
        func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties p : extendedProperties.values()) p.init(this, world);
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound nbt);
    protected abstract void func_70014_b(NBTTagCompound nbt);

    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }
    public World func_130014_f_() { return field_70170_p; }

    public String func_70005_c_() {
        // The raw registered name or the simple class name is returned; Minecraft translates
        // "entity.NAME.name", using "generic" when unregistered.
        String s = EntityList.func_75621_b(this);
        return s != null ? s : getClass().getSimpleName();
    }

    public UUID func_110124_au() { return field_96093_i; }

    // Position and size
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - w, y - field_70129_M, z - w, x + w, y - field_70129_M + field_70131_O, z + w);
    }

    protected void func_70105_a(float w, float h) {
        field_70130_N = w;
        field_70131_O = h;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        // y is used as given; Minecraft first adds the y offset field_70129_M.
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        field_70126_B = field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_70046_E() { return null; }
    public AxisAlignedBB func_70114_g(Entity other) { return null; }
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public float func_70053_R() { return field_70131_O / 2.0F; }
    public double func_70042_X() { return field_70131_O * 0.75D; }
    /**
     * Minecraft's Entity gives 0 here; 85% of the height is what its EntityLivingBase gives.
     */
    public float func_70047_e() { return field_70131_O * 0.85F; }
    
    public float func_70032_d(Entity e) {
        return (float) func_70011_f(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    // Movement: no collision with walls; a fall stops on the first block with a collision box.
    public void func_70091_d(double dx, double dy, double dz) {
        if (field_70145_X) {
            func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
            return;
        }
        double nx = field_70165_t + dx, ny = field_70163_u + dy, nz = field_70161_v + dz;
        boolean landed = false;
        if (dy <= 0) {
            double feet = field_70163_u - field_70129_M;
            int bx = MathHelper.func_76128_c(nx), bz = MathHelper.func_76128_c(nz);
            for (int y = MathHelper.func_76128_c(feet - 0.001D); y >= MathHelper.func_76128_c(feet + dy - 0.001D); y--) {
                Block b = field_70170_p.func_147439_a(bx, y, bz);
                AxisAlignedBB box = b.func_149668_a(field_70170_p, bx, y, bz);
                if (box != null && box.field_72337_e <= feet + 0.001D && box.field_72337_e >= feet + dy - 0.001D) {
                    ny = box.field_72337_e + field_70129_M;
                    landed = true;
                    break;
                }
            }
        }
        func_70107_b(nx, ny, nz);
        field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
        if (landed) {
            if (field_70143_R > 0) func_70069_a(field_70143_R);
            field_70143_R = 0;
            field_70181_x = 0;
        } else if (dy < 0) {
            field_70143_R -= (float) dy;
        }
        field_70122_E = landed;
        if (!field_70170_p.field_72995_K) {
            int bx = MathHelper.func_76128_c(field_70165_t), by = MathHelper.func_76128_c(field_70163_u - field_70129_M + 0.001D), bz = MathHelper.func_76128_c(field_70161_v);
            Block in = field_70170_p.func_147439_a(bx, by, bz);
            // Only the block at the feet is touched; Minecraft calls this for each block the box
            // overlaps.
            if (in != net.minecraft.init.Blocks.field_150350_a) in.func_149670_a(field_70170_p, bx, by, bz, this);
        }
    }

    protected void func_70069_a(float distance) {
        if (field_70153_n != null) field_70153_n.func_70069_a(distance);
    }

    // The stand-in world has no water (no block of a liquid material).
    public boolean func_70090_H() {
        return false;
    }

    public void func_70110_aj() {
        // Motion is scaled at once; Minecraft only marks the entity as in a web and scales its
        // next move, then zeroes its motion.
        field_70143_R = 0.0F;
        field_70159_w *= 0.25D;
        field_70181_x *= 0.05D;
        field_70179_y *= 0.25D;
    }

    // Update
    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        if (field_70154_o != null && field_70154_o.field_70128_L) field_70154_o = null;
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70141_P = field_70140_Q;
        // Falling below y -64 kills nothing here, and lava sets no fire, unlike Minecraft's
        // update.
        field_70173_aa++;
        if (field_70170_p.field_72995_K) {
            fire = 0;
        } else if (fire > 0) {
            if (field_70178_ae) {
                fire = Math.max(0, fire - 4);
            } else {
                if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
                fire--;
            }
        }
    }

    public void func_70098_U() {
        field_70159_w = field_70181_x = field_70179_y = 0;
        func_70071_h_();
        if (field_70154_o != null) field_70154_o.func_70043_V();
    }

    public void func_70043_V() {
        if (field_70153_n != null) field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.field_70129_M, field_70161_v);
    }

    public void func_70078_a(Entity mount) {
        if (mount == null) {
            if (field_70154_o != null) {
                func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
                field_70154_o.field_70153_n = null;
            }
            field_70154_o = null;
            return;
        }
        if (field_70154_o != null) field_70154_o.field_70153_n = null;
        if (mount.field_70153_n != null) mount.field_70153_n.field_70154_o = null;
        field_70154_o = mount;
        mount.field_70153_n = this;
    }

    // State
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }

    public void func_70015_d(int seconds) {
        // Fire protection does not shorten the time, as it does in Minecraft.
        int t = seconds * 20;
        if (fire < t) fire = t;
    }

    /**
     * Fire immunity is ignored and a client entity never burns; Minecraft says false when immune
     * and reads the burning flag on the client.
     */
    public boolean func_70027_ad() { return !field_70170_p.field_72995_K && fire > 0; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean b) { sneaking = b; }
    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean b) { sprinting = b; }
    public boolean func_98034_c(EntityPlayer player) { return false; }
    public float func_70013_c(float partialTicks) { return 1.0F; }
    /**
     * Full light whatever the world holds; Minecraft reads the light at the entity.
     */
    public int func_70070_b(float partialTicks) { return 15 << 20 | 15 << 4; }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70100_b_(EntityPlayer player) {
    }

    public boolean func_130002_c(EntityPlayer player) {
        return false;
    }

    // Drops
    public EntityItem func_145779_a(Item item, int count) {
        return func_70099_a(new ItemStack(item, count, 0), 0.0F);
    }

    public EntityItem func_70099_a(ItemStack stack, float yOffset) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return null;
        EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, stack);
        e.delayBeforeCanPickup = 10;
        if (this instanceof EntityLivingBase && ((EntityLivingBase) this).captureDrops) ((EntityLivingBase) this).capturedDrops.add(e);
        else field_70170_p.func_72838_d(e);
        return e;
    }

    // Sound
    public void func_85030_a(String name, float volume, float pitch) {
        field_70170_p.func_72956_a(this, name, volume, pitch);
    }

    // Saving
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public String registerExtendedProperties(String id, IExtendedEntityProperties props) {
        while (extendedProperties.containsKey(id)) id = id + "_";
        extendedProperties.put(id, props);
        return id;
    }

    public IExtendedEntityProperties getExtendedProperties(String id) {
        return extendedProperties.get(id);
    }

    public void func_70109_d(NBTTagCompound nbt) {
        // Minecraft writes position, motion and rotation as lists "Pos", "Motion" and "Rotation"
        // and Fire as a short, so its saves and these differ.
        nbt.setDouble("PosX", field_70165_t);
        nbt.setDouble("PosY", field_70163_u);
        nbt.setDouble("PosZ", field_70161_v);
        nbt.setDouble("MotionX", field_70159_w);
        nbt.setDouble("MotionY", field_70181_x);
        nbt.setDouble("MotionZ", field_70179_y);
        nbt.setFloat("Yaw", field_70177_z);
        nbt.setFloat("Pitch", field_70125_A);
        nbt.setFloat("FallDistance", field_70143_R);
        nbt.func_74768_a("Fire", fire);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
        nbt.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
        if (customEntityData != null) nbt.func_74782_a("ForgeData", customEntityData);
        for (IExtendedEntityProperties p : extendedProperties.values()) p.saveNBTData(nbt);
        func_70014_b(nbt);
    }

    public void func_70020_e(NBTTagCompound nbt) {
        field_70159_w = nbt.getDouble("MotionX");
        field_70181_x = nbt.getDouble("MotionY");
        field_70179_y = nbt.getDouble("MotionZ");
        field_70143_R = nbt.getFloat("FallDistance");
        fire = nbt.func_74762_e("Fire");
        field_70122_E = nbt.func_74767_n("OnGround");
        if (nbt.hasKey("UUIDMost")) field_96093_i = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
        func_70012_b(nbt.getDouble("PosX"), nbt.getDouble("PosY"), nbt.getDouble("PosZ"), nbt.getFloat("Yaw"), nbt.getFloat("Pitch"));
        if (nbt.hasKey("ForgeData")) customEntityData = nbt.func_74775_l("ForgeData");
        for (IExtendedEntityProperties p : extendedProperties.values()) p.loadNBTData(nbt);
        func_70037_a(nbt);
    }
}
