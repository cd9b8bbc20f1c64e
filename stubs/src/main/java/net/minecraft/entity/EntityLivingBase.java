// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase (health, attributes, potions, damage, death, drops, gravity).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributes;
    private float health;
    private final Map<Integer, PotionEffect> potions = new LinkedHashMap<Integer, PotionEffect>();
    public int field_70725_aQ;
    public int field_70172_ad;
    public float lastDamage;
    public boolean dead;
    public boolean field_82175_bq;
    public int swingProgressInt;
    public float field_70733_aJ;
    public float field_70761_aq, field_70759_as, field_70758_at;
    public float field_70747_aH = 0.02F;
    public float field_70702_br, field_70701_bs;
    public float field_70726_aT, field_70727_aS;
    public EntityLivingBase revengeTarget;
    public int recentlyHit;
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        health = func_110138_aP();
    }

    protected void func_70088_a() {
    }

    /**
     * Registers only max health and movement speed. Minecraft also registers knockback resistance
     * here.
     */
    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (attributes == null) attributes = new BaseAttributeMap();
        return attributes;
    }

    public IAttributeInstance func_110148_a(IAttribute a) {
        return func_110140_aT().getInstance(a);
    }

    public abstract ItemStack func_70694_bm();
    public abstract ItemStack func_71124_b(int slot);
    public abstract void func_70062_b(int slot, ItemStack stack);
    public abstract ItemStack[] func_70035_c();

    // Health
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70606_j(float h) {
        health = Math.max(0.0F, Math.min(h, func_110138_aP()));
    }

    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    public Random func_70681_au() { return field_70146_Z; }

    // Potions
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = potions.get(effect.func_76456_a());
        if (old == null) potions.put(effect.func_76456_a(), effect);
        else old.func_76452_a(effect);
    }

    public PotionEffect func_70660_b(Potion p) { return potions.get(p.field_76415_H); }

    // Sounds
    protected String func_70621_aR() { return "game.neutral.hurt"; }
    protected String func_70673_aS() { return "game.neutral.die"; }
    protected float func_70599_aP() { return 1.0F; }
    protected float func_70647_i() { return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F; }

    // Damage and death
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        if (field_70170_p.field_72995_K || health <= 0.0F) return false;
        boolean fresh = true;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
            fresh = false;
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
            damageEntity(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) {
            revengeTarget = (EntityLivingBase) attacker;
            if (attacker instanceof EntityPlayer) recentlyHit = 100;
        }
        if (health <= 0.0F) {
            String s = func_70673_aS();
            if (s != null) func_85030_a(s, func_70599_aP(), func_70647_i());
            func_70645_a(source);
        } else if (fresh) {
            String s = func_70621_aR();
            if (s != null) func_85030_a(s, func_70599_aP(), func_70647_i());
        }
        return true;
    }

    /**
     * Takes the event's amount straight off health. Minecraft first lowers it for armor, the
     * resistance effect and absorption.
     */
    protected void damageEntity(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (event.ammount <= 0) return;
        func_70606_j(health - event.ammount);
    }

    protected void func_70069_a(float distance) {
        super.func_70069_a(distance);
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (dead) return;
        dead = true;
        if (!field_70170_p.field_72995_K) {
            // Prints a line to standard output on every death, which Minecraft does not do.
            System.out.println("[death] " + func_70005_c_() + " #" + func_145782_y());
            captureDrops = true;
            capturedDrops.clear();
            // Looting is always 0 and the doMobLoot rule is never checked. Minecraft reads the
            // attacker's looting level and honours that rule.
            func_70628_a(recentlyHit > 0, 0);
            captureDrops = false;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this)))
                for (EntityItem item : capturedDrops) field_70170_p.func_72838_d(item);
        }
    }

    protected void func_70628_a(boolean playerKill, int looting) {
    }

    protected void onDeathUpdate() {
        // Only removes the entity. Minecraft also drops experience and shows death particles at
        // this point.
        if (++field_70725_aQ == 20) func_70106_y();
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    public void func_71038_i() {
        if (!field_82175_bq || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            field_82175_bq = true;
        }
    }

    // Update
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (recentlyHit > 0) recentlyHit--;
        if (health <= 0.0F) onDeathUpdate();
        for (Iterator<PotionEffect> it = potions.values().iterator(); it.hasNext();)
            if (!it.next().tick()) it.remove();
        if (field_82175_bq && ++swingProgressInt >= 6) {
            swingProgressInt = 0;
            field_82175_bq = false;
        }
        field_70733_aJ = swingProgressInt / 6.0F;
        func_70636_d();
        field_70758_at = field_70759_as;
    }

    public void func_70636_d() {
        func_70612_e(field_70702_br, field_70701_bs);
    }

    // Walking: the input turns into motion along the yaw, then gravity and friction.
    public void func_70612_e(float strafe, float forward) {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = Math.max(1.0F, (float) Math.sqrt(f));
            // Ground speed is movement speed times 0.2 and ground friction is a fixed 0.546.
            // Minecraft scales both by the slipperiness of the block below and handles water and
            // lava separately.
            float speed = (field_70122_E ? (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.2F : field_70747_aH) / f;
            float yaw = field_70177_z * (float) Math.PI / 180.0F, s = MathHelper.func_76126_a(yaw), c = MathHelper.func_76134_b(yaw);
            field_70159_w += strafe * speed * c - forward * speed * s;
            field_70179_y += forward * speed * c + strafe * speed * s;
        }
        if (!field_70122_E) field_70181_x -= 0.08D;
        // Forge's ladder hook (Block.isLadder): on a ladder the fall is slow and harmless, and a sneaking player holds on.
        int lx = MathHelper.func_76128_c(field_70165_t), ly = MathHelper.func_76128_c(field_70121_D.field_72338_b), lz = MathHelper.func_76128_c(field_70161_v);
        if (field_70170_p.func_147439_a(lx, ly, lz).isLadder(field_70170_p, lx, ly, lz, this)) {
            field_70143_R = 0.0F;
            if (field_70181_x < -0.15D) field_70181_x = -0.15D;
            if (func_70093_af() && this instanceof EntityPlayer && field_70181_x < 0.0D) field_70181_x = 0.0D;
        }
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70181_x *= 0.98D;
        field_70159_w *= field_70122_E ? 0.546D : 0.91D;
        field_70179_y *= field_70122_E ? 0.546D : 0.91D;
        if (Math.abs(field_70159_w) < 0.005D) field_70159_w = 0;
        if (Math.abs(field_70179_y) < 0.005D) field_70179_y = 0;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public boolean func_70608_bn() { return false; }

    /**
     * partialTicks is ignored, so nothing is interpolated. Minecraft interpolates from the
     * previous tick unless it is 1.
     */
    public Vec3 func_70666_h(float partialTicks) {
        return Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    public Vec3 func_70676_i(float partialTicks) {
        float yaw = field_70177_z * (float) Math.PI / 180.0F, pitch = field_70125_A * (float) Math.PI / 180.0F;
        float c = MathHelper.func_76134_b(pitch);
        return Vec3.func_72443_a(-MathHelper.func_76126_a(yaw) * c, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * c);
    }

    public MovingObjectPosition func_70614_a(double distance, float partialTicks) {
        Vec3 from = func_70666_h(partialTicks), look = func_70676_i(partialTicks);
        Vec3 to = from.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
        // Nothing in the way: the block where the ray ends (the range finder's HUD reads it, never null).
        return hit != null ? hit : new MovingObjectPosition(MathHelper.func_76128_c(to.field_72450_a), MathHelper.func_76128_c(to.field_72448_b), MathHelper.func_76128_c(to.field_72449_c), to);
    }

    // Saving
    protected void func_70014_b(NBTTagCompound nbt) {
        // Saves only health and death time. Minecraft also writes hurt and attack times,
        // absorption, attributes and active effects.
        nbt.setFloat("HealF", health);
        nbt.setShort("DeathTime", (short) field_70725_aQ);
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        // Without a HealF key health stays as it is. Minecraft then falls back to the older Health
        // key.
        if (nbt.hasKey("HealF")) health = nbt.getFloat("HealF");
        field_70725_aQ = nbt.getShort("DeathTime");
    }
}
