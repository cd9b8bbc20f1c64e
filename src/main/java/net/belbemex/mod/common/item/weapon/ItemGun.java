package net.belbemex.mod.common.item.weapon;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.utilities.net.gun.MessageGunFire;
import net.belbemex.mod.utilities.net.gun.MessageGunSound;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

/**
 * A gun. Its state lives in the stack's tag: "ammo" (rounds in it), "ammoType" (index into ammo of
 * what is loaded), "mode" (index into stats.fireModes), "mud", "blood" and the attachment names.
 * While the holder presses the attack button the client sends MessageGunFire(true), and (false) on
 * release; both sides then shoot each tick that fireServer's checks allow, the client for the
 * sound and recoil, the server for the hit.
 */
public class ItemGun extends Item {
    /**
     * How far a bullet reaches, in blocks.
     */
    public static final double RANGE = 200;

    /**
     * Shake of the first-person gun after a shot; RenderGun scales the hand sway with it.
     */
    public static float antiRecoil = 0;

    public GunStats stats;
    public ItemAmmo[] ammo;
    public String resourceName;
    public GunType gType;
    /**
     * Rounds a gun loaded round by round (or by stripper clip) holds; a magazine gun holds what its
     * magazine does.
     */
    public int maxAmmo;

    public ItemGun(String resourceName, GunType gType, int maxAmmo, GunStats stats, ItemAmmo... ammo) {
        this.resourceName = resourceName;
        this.gType = gType;
        this.maxAmmo = maxAmmo;
        this.stats = stats;
        this.ammo = ammo;
        func_77625_d(1);
    }

    public enum GunType {
        pistol,
        rifle,
        shotgun
    }

    public int getAmmoCount(ItemStack stack) {
        return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("ammo");
    }

    public void setAmmoCount(ItemStack stack, int count) {
        getTag(stack).func_74768_a("ammo", count);
    }

    /**
     * What is loaded, from "ammoType"; null while the gun holds no rounds.
     */
    public ItemAmmo getAmmo(ItemStack stack) {
        return getAmmoCount(stack) > 0 && ammo.length > 0 ? ammo[getAmmoIndex(stack)] : null;
    }

    /**
     * A magazine or belt gun holds what the chosen magazine does, others their own maxAmmo.
     */
    public int getMaxAmmo(ItemStack stack) {
        ItemAmmo am = ammo.length > 0 ? ammo[getAmmoIndex(stack)] : null;
        return am != null && (am.type == AmmoType.mag || am.type == AmmoType.belt) ? am.maxAmmo : maxAmmo;
    }

    private int getAmmoIndex(ItemStack stack) {
        int i = stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("ammoType");
        return i >= 0 && i < ammo.length ? i : 0;
    }

    public int getMode(ItemStack stack) {
        return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("mode");
    }

    public int getMudAmount(ItemStack stack) {
        return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("mud");
    }

    public void setMudAmount(ItemStack stack, int amount) {
        getTag(stack).func_74768_a("mud", amount);
    }

    public int getBloodAmount(ItemStack stack) {
        return stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74762_e("blood");
    }

    /**
     * Blood is kept at 7 or less, the number of blood overlays.
     */
    public void setBloodAmount(ItemStack stack, int amount) {
        getTag(stack).func_74768_a("blood", Math.min(amount, 7));
    }

    public ItemAttachment getSight(ItemStack stack) {
        return getAttachment(stack, "sightAttach");
    }

    public ItemAttachment getBarrel(ItemStack stack) {
        return getAttachment(stack, "barrelAttach");
    }

    public ItemAttachment getGrip(ItemStack stack) {
        return getAttachment(stack, "gripAttach");
    }

    // The tag holds the attachment's registry name, as InventoryAttachments writes it
    private ItemAttachment getAttachment(ItemStack stack, String key) {
        if (stack.field_77990_d == null) return null;
        Item item = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i(key));
        return item instanceof ItemAttachment ? (ItemAttachment) item : null;
    }

    private NBTTagCompound getTag(ItemStack stack) {
        if (stack.field_77990_d == null) stack.func_77982_d(new NBTTagCompound());
        return stack.field_77990_d;
    }

    /**
     * Server side: the holder presses the attack button. Marks the player as firing, so the gun
     * keeps shooting each tick while the mode allows, and fires the first shot.
     */
    public void fireServer(ItemStack stack, EntityPlayer player) {
        CommonPlayerData.get(player).setFiring(true);
        if (!shoot(stack, player)) return;

        ItemAmmo am = ammo.length > 0 ? ammo[getAmmoIndex(stack)] : null;
        // A shotgun shell fires its pellets, each a hit of its own
        int pellets = am != null && am.pellets > 0 ? am.pellets : 1;
        for (int i = 0; i < pellets; i++) hit(player);

        ItemAttachment barrel = getBarrel(stack);
        MessageGunSound sound = new MessageGunSound(barrel != null && barrel.suppressor, player.func_145782_y(), "deci:gun." + resourceName + ".shoot",
                "deci:gun." + resourceName + ".distant", "deci:gun." + resourceName + ".suppressed");
        for (Object o : player.field_70170_p.field_73010_i) {
            if (o != player && o instanceof EntityPlayerMP) Decimation.mainNetworkChannel.sendTo(sound, (EntityPlayerMP) o);
        }
        EnemyAttractor.attractEnemies(player);
    }

    /**
     * Uses a round when the gun may fire now: canFire allows it, the delay of the last shot has run
     * out, it is not reloading and holds a round. Auto fires while the button is held, burst three
     * times per press, every other mode once per press.
     */
    private boolean shoot(ItemStack stack, EntityPlayer player) {
        CommonPlayerData data = CommonPlayerData.get(player);
        if (!data.canFire(stack) || data.getDelay() > 0 || data.reloading() || getAmmoCount(stack) <= 0) return false;
        int mode = getMode(stack);
        GunStats.FireModes fireMode = stats.fireModes[mode];
        if (fireMode != GunStats.FireModes.auto && data.getHeldTime() >= (fireMode == GunStats.FireModes.burst ? 3 : 1)) return false;
        data.addHeldTime();
        data.setDelay(stats.delay[mode]);
        setAmmoCount(stack, getAmmoCount(stack) - 1);
        return true;
    }

    /**
     * One bullet from the eyes along the look, spread by up to half of stats.accuracy degrees each
     * way. It stops at the first block, and hurts the nearest living entity before that with the
     * damage of the last stats.damage row whose distance (third value, 0 when absent) it reached.
     */
    private void hit(EntityPlayer player) {
        World world = player.field_70170_p;
        double yaw = Math.toRadians(player.field_70177_z + (player.func_70681_au().nextFloat() - 0.5F) * stats.accuracy);
        double pitch = Math.toRadians(player.field_70125_A + (player.func_70681_au().nextFloat() - 0.5F) * stats.accuracy);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.eyeHeight, player.field_70161_v);
        Vec3 end = start.func_72441_c(dx * RANGE, dy * RANGE, dz * RANGE);

        double reach = RANGE;
        MovingObjectPosition block = world.func_72933_a(start, end);
        if (block != null && block.field_72307_f != null) {
            Vec3 h = block.field_72307_f;
            reach = Math.sqrt(Math.pow(h.field_72450_a - start.field_72450_a, 2) + Math.pow(h.field_72448_b - start.field_72448_b, 2) + Math.pow(h.field_72449_c - start.field_72449_c, 2));
        }

        EntityLivingBase target = null;
        List<?> list = world.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(Math.min(start.field_72450_a, end.field_72450_a), Math.min(start.field_72448_b, end.field_72448_b),
                Math.min(start.field_72449_c, end.field_72449_c), Math.max(start.field_72450_a, end.field_72450_a), Math.max(start.field_72448_b, end.field_72448_b), Math.max(start.field_72449_c, end.field_72449_c)));
        for (Object o : list) {
            EntityLivingBase e = (EntityLivingBase) o;
            if (e == player || e.field_70128_L) continue;
            double d = intercept(e.field_70121_D, start, dx, dy, dz);
            if (d >= 0 && d < reach) {
                reach = d;
                target = e;
            }
        }
        if (target == null) return;

        float damage = stats.damage[0][0];
        for (float[] row : stats.damage) {
            if (reach >= (row.length > 2 ? row[2] : 0)) damage = row[0];
        }
        // Every bullet counts, also those that come faster than the target's hurt pause
        target.field_70172_ad = 0;
        target.func_70097_a(DamageSource.func_76365_a(player), damage);
    }

    /**
     * Distance along the ray (unit direction d) to where it enters the box, or -1 when it misses.
     */
    private static double intercept(AxisAlignedBB box, Vec3 start, double dx, double dy, double dz) {
        double[] o = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {dx, dy, dz};
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double near = 0, far = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (o[i] < min[i] || o[i] > max[i]) return -1;
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
        }
        return near <= far ? near : -1;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        getTag(stack);
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entity;
        CommonPlayerData data = CommonPlayerData.get(player);

        if (!world.field_72995_K) {
            if (selected && data.getFiring()) fireServer(stack, player);
            return;
        }
        if (player != Minecraft.func_71410_x().field_71439_g) return;

        if (!selected) {
            // Stop firing when the gun is put away while the button is held
            if (data.getFiring() && (player.func_71045_bC() == null || !(player.func_71045_bC().func_77973_b() instanceof ItemGun))) {
                data.setFiring(false);
                Decimation.mainNetworkChannel.sendToServer(new MessageGunFire(false));
            }
            return;
        }

        antiRecoil = Math.max(0, antiRecoil - 0.1F);
        boolean down = Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71462_r == null;
        if (down != data.getFiring()) {
            data.setFiring(down);
            Decimation.mainNetworkChannel.sendToServer(new MessageGunFire(down));
        }
        if (down && shoot(stack, player)) {
            ItemAttachment barrel = getBarrel(stack);
            player.func_85030_a("deci:gun." + resourceName + (barrel != null && barrel.suppressor ? ".suppressed" : ".shoot"), 1.0F, 1.0F);
            data.setRecoil2();
            data.addRecoil(stats.vertRecoil);
            data.addSRecoil((player.func_70681_au().nextFloat() * 2 - 1) * stats.horiRecoil);
            data.setFire();
            data.setSmoke(data.getSmoke() + 2);
            antiRecoil = 1;
            // A pump or bolt is worked after every shot
            GunStats.FireModes fireMode = stats.fireModes[getMode(stack)];
            if ((fireMode == GunStats.FireModes.pump || fireMode == GunStats.FireModes.bolt) && RenderGun.fpRG != null) {
                RenderGun.fpRG.anim = Animation.readAnim(new ResourceLocation("deci:animations/" + resourceName + "/" + resourceName + "Rack.anib"));
                RenderGun.fpRG.anim.active = true;
            }
        }
    }

    /**
     * Right-click raises the sights or lowers them again; the sighted state is the client's own.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        CommonPlayerData data = CommonPlayerData.get(player);
        if (world.field_72995_K && !data.reloading()) data.setSighted(data.getSighted() == 1 ? 0 : 1);
        return stack;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add(EnumChatFormatting.GRAY + "Ammo " + EnumChatFormatting.RED + getAmmoCount(stack) + EnumChatFormatting.GRAY + "/" + getMaxAmmo(stack));
        list.add(EnumChatFormatting.GRAY + stats.fireModes[getMode(stack) < stats.fireModes.length ? getMode(stack) : 0].toString());
    }
}
