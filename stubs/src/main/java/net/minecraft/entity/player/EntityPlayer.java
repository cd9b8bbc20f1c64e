// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer (inventory, containers, capabilities, item use, drops, stats).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile gameProfile;
    private ItemStack itemInUse;
    private int itemInUseCount;
    protected final FoodStats foodStats = new FoodStats();
    public float field_71107_bF, field_71109_bG;
    public float eyeHeight = getDefaultEyeHeight();
    protected final StatFileWriter stats = new StatFileWriter();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        gameProfile = profile;
        field_96093_i = func_146094_a(profile);
        field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
        func_70105_a(0.6F, 1.8F);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    public GameProfile func_146103_bH() { return gameProfile; }
    public String func_70005_c_() { return gameProfile.getName(); }
    public String getDisplayName() { return gameProfile.getName(); }

    public void func_145747_a(IChatComponent message) {}
    public void func_146105_b(IChatComponent message) { func_145747_a(message); }
    public boolean func_70003_b(int level, String command) { return false; }

    // Equipment: slot 0 is the held item, 1-4 the armour (feet to head)
    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }
    public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }

    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    protected String func_70621_aR() { return "game.player.hurt"; }
    protected String func_70673_aS() { return "game.player.die"; }

    public ItemStack[] func_70035_c() { return field_71071_by.field_70460_b; }
    public ItemStack func_82169_q(int slot) { return field_71071_by.field_70460_b[slot]; }
    public FoodStats func_71024_bL() { return foodStats; }
    public float func_70047_e() { return eyeHeight; }
    public float getDefaultEyeHeight() { return 1.62F; }
    public boolean func_82238_cc() { return false; }
    public float func_71051_bG() { return 0.0F; }

    // Item use over time
    public void func_71008_a(ItemStack stack, int duration) {
        // A duration of zero or less still starts the use here; Minecraft with Forge ignores such
        // a call.
        if (stack != func_70694_bm()) return;
        itemInUse = stack;
        itemInUseCount = duration;
    }

    public boolean isUsingItem() { return itemInUse != null; }
    public void clearItemInUse() { itemInUse = null; itemInUseCount = 0; }

    // The use is finished: the item's result replaces the held stack.
    public void onItemUseFinish() {
        if (itemInUse == null) return;
        int size = itemInUse.field_77994_a;
        // No eating particles or sounds and no PlayerUseItemEvent.Finish, unlike Minecraft with
        // Forge.
        ItemStack result = itemInUse.func_77973_b().func_77654_b(itemInUse, field_70170_p, this);
        if (result != itemInUse || result.field_77994_a != size) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result;
            if (result != null && result.field_77994_a <= 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        }
        clearItemInUse();
    }

    public void func_70071_h_() {
        if (itemInUse != null) {
            if (func_70694_bm() != itemInUse) clearItemInUse();
            else if (--itemInUseCount <= 0 && !field_70170_p.field_72995_K) onItemUseFinish();
        }
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) closeScreen();
    }

    public void func_70636_d() {
        field_71071_by.decrementAnimations();
        if (!field_70170_p.field_72995_K) foodStats.onUpdate(this);
        super.func_70636_d();
        if (func_110143_aJ() > 0.0F) {
            List list = field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D));
            for (Object o : list) {
                Entity e = (Entity) o;
                if (!e.field_70128_L) e.func_70100_b_(this);
            }
        }
    }

    public void closeScreen() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, id, world, x, y, z);
    }

    public void func_71007_a(IInventory inventory) {}

    // Stats and achievements
    public void func_71064_a(StatBase stat, int amount) {
        if (stat instanceof Achievement && !stats.canUnlock((Achievement) stat)) return;
        stats.add(stat);
    }

    public boolean hasStat(StatBase stat) { return stats.has(stat); }

    // Damage and death
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every source is refused while damage is disabled; Minecraft still lets sources allowed
        // in creative, such as the void, through.
        if (field_71075_bZ.field_75102_a) return false;
        return super.func_70097_a(source, amount);
    }

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (dead) return;
        dead = true;
        func_70105_a(0.2F, 0.2F);
        field_70181_x = 0.1D;
        if (!field_70170_p.field_72995_K) {
            System.out.println("[death] " + func_70005_c_() + " #" + func_145782_y());
            captureDrops = true;
            capturedDrops.clear();
            // Drops everything whatever the keepInventory game rule says; Minecraft checks it
            // first.
            field_71071_by.dropAllItems();
            captureDrops = false;
            if (!MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(this)))
                for (EntityItem item : capturedDrops) field_70170_p.func_72838_d(item);
        }
    }

    protected void onDeathUpdate() {
        // Only counts; Minecraft sets the entity dead, dropping experience, when the count reaches
        // 20.
        field_70725_aQ++;
    }

    // Throws a stack from the player: in front when tossed, scattered when dropped on death.
    public EntityItem func_71019_a(ItemStack stack, boolean scatter) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        e.delayBeforeCanPickup = 40;
        if (scatter) {
            float f = field_70146_Z.nextFloat() * 0.5F, a = field_70146_Z.nextFloat() * (float) Math.PI * 2.0F;
            e.field_70159_w = -MathHelper.func_76126_a(a) * f;
            e.field_70179_y = MathHelper.func_76134_b(a) * f;
            e.field_70181_x = 0.2D;
        } else {
            // Unlike Minecraft, no small random spread is added afterward, so a toss follows the
            // facing exactly.
            float yaw = field_70177_z / 180.0F * (float) Math.PI, pitch = field_70125_A / 180.0F * (float) Math.PI;
            e.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
            e.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
            e.field_70181_x = -MathHelper.func_76126_a(pitch) * 0.3F + 0.1F;
        }
        if (captureDrops) capturedDrops.add(e);
        else field_70170_p.func_72838_d(e);
        return e;
    }

    // Saving
    protected void func_70014_b(NBTTagCompound nbt) {
        // Saves only inventory, selected slot and food level; Minecraft also saves experience,
        // saturation, abilities, the ender chest and more.
        super.func_70014_b(nbt);
        nbt.func_74782_a("Inventory", field_71071_by.writeToNBT(new NBTTagList()));
        nbt.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        nbt.func_74768_a("foodLevel", foodStats.getFoodLevel());
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        field_71071_by.readFromNBT(nbt.getTagList("Inventory"));
        field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
        if (nbt.hasKey("foodLevel")) foodStats.setFoodLevel(nbt.func_74762_e("foodLevel"));
    }
}
