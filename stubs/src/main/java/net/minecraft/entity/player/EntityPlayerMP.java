// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP (a player on the server; the host's player actions).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        field_71133_b = server;
        UsernameCache.setUsername(func_110124_au(), profile.getName());
    }

    public void func_145747_a(IChatComponent message) {
        System.out.println("[" + func_70005_c_() + "] " + EnumChatFormatting.func_110646_a(message.getText()));
        field_71135_a.field_147371_a.send(NetworkManager.CHAT, message.getText());
    }

    public boolean func_70003_b(int level, String command) {
        // Non-ops pass level-0 checks here; Minecraft allows them only tell, help, me and, on an
        // integrated server, seed.
        return level <= (MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(func_146103_bH()) ? 4 : 0);
    }

    public String func_71114_r() {
        String s = field_71135_a.field_147371_a.func_74430_c().toString();
        s = s.substring(s.indexOf('/') + 1);
        return s.substring(0, s.indexOf(':'));
    }

    // Nothing to send: the in-process client copies the player's inventory every tick.
    public void func_71120_a(Container container) {}

    public void func_71007_a(IInventory inventory) {
        if (field_71070_bA != field_71069_bz) closeScreen();
        // Unlike Minecraft, takes no window id and adds no listener to the container.
        field_71070_bA = new ContainerChest(field_71071_by, inventory, this);
        System.out.println("[-> " + func_70005_c_() + "] OpenWindow " + inventory.func_145825_b());
    }

    public void func_71064_a(StatBase stat, int amount) {
        boolean had = hasStat(stat);
        super.func_71064_a(stat, amount);
        // Always announced here, as host-translated plain text; Minecraft sends a
        // chat.type.achievement translation, only when the server announces achievements.
        if (stat instanceof Achievement && !had && hasStat(stat))
            field_71133_b.func_71203_ab().func_148539_a(new ChatComponentText(func_70005_c_() + " has just earned the achievement ["
                    + StatCollector.translateToLocal(stat.statId) + "]"));
    }

    // Survival 0, creative 1, adventure 2.
    public void setGameType(int mode) {
        // Flight is left untouched and no game-state packet is sent; Minecraft allows flight only
        // in creative and stops flying otherwise.
        field_71075_bZ.field_75098_d = mode == 1;
        field_71075_bZ.field_75102_a = mode == 1;
        field_71075_bZ.field_75099_e = mode != 2;
    }

    // Respawn after death: the new player takes over stats and capabilities (not the inventory); Forge's Clone event follows.
    public void func_71049_a(EntityPlayer old) {
        stats.copyFrom(old.stats);
        // Takes the old capabilities object itself; Minecraft also carries over experience, the
        // ender chest and, with keepInventory, the inventory.
        field_71075_bZ = old.field_71075_bZ;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old));
    }

    // The use is finished: first the entity status 9 goes to the player's client, whose player (the in-process client's) finishes its use too.
    public void onItemUseFinish() {
        if (isUsingItem() && FMLCommonHandler.instance().getSide().isClient() && func_70005_c_().equals(SimpleNetworkWrapper.localClient)) {
            Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
            try {
                Minecraft.func_71410_x().field_71439_g.onItemUseFinish();
            } finally {
                FMLCommonHandler.instance().setEffectiveSide(prev);
            }
        }
        super.onItemUseFinish();
    }

    // ---- The host's player actions (what the server does for the client's packets) ----

    // Right-click in the air; an item with a use duration is used to the end at once.
    public void hostUse() {
        if (func_70694_bm() == null) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, field_70170_p))) return;
        tryUseItem(func_70694_bm());
        if (isUsingItem()) onItemUseFinish();
    }

    private boolean tryUseItem(ItemStack stack) {
        int size = stack.field_77994_a, damage = stack.func_77952_i();
        ItemStack result = stack.func_77973_b().func_77659_a(stack, field_70170_p, this);
        if (result == stack && (result == null || result.field_77994_a == size && result.func_77973_b().func_77626_a(result) <= 0 && result.func_77952_i() == damage))
            return false;
        if (result != null && field_71075_bZ.field_75098_d) {
            result.field_77994_a = size;
            if (result.isItemStackDamageable()) result.func_77964_b(damage);
        }
        // Clears an emptied stack without the PlayerDestroyItemEvent that Forge posts here.
        field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
        return true;
    }

    public void hostUseOn(int x, int y, int z) {
        hostUseOn(x, y, z, 1, 0.5F, 1.0F, 0.5F);
    }

    // Right-click on a block: PlayerInteractEvent, the block's activation, the item's use on the block, else a use in the air.
    public void hostUseOn(int x, int y, int z, int side, float hx, float hy, float hz) {
        World w = field_70170_p;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, w))) return;
        ItemStack stack = func_70694_bm();
        boolean done = false;
        Block block = w.func_147439_a(x, y, z);
        // No onItemUseFirst call precedes this, and sneaking ignores doesSneakBypassUse, unlike
        // Forge.
        if (!func_70093_af() || stack == null) done = block.func_149727_a(w, x, y, z, this, side, hx, hy, hz);
        if (!done && stack != null) {
            int size = stack.field_77994_a, damage = stack.func_77952_i();
            done = stack.tryPlaceItemIntoWorld(this, w, x, y, z, side, hx, hy, hz);
            if (field_71075_bZ.field_75098_d) {
                stack.func_77964_b(damage);
                stack.field_77994_a = size;
            }
            if (stack.field_77994_a <= 0 && func_70694_bm() == stack) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        }
        if (!done && func_70694_bm() != null
                && !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, w)))
            tryUseItem(func_70694_bm());
        if (isUsingItem()) onItemUseFinish();
    }

    // Breaking a block: BreakEvent, then the block goes and (not in creative) drops its items.
    public void hostBreak(int x, int y, int z) {
        World w = field_70170_p;
        Block block = w.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a || block.func_149712_f(w, x, y, z) < 0 && !field_71075_bZ.field_75098_d) return;
        int meta = w.func_72805_g(x, y, z);
        ItemStack stack = func_70694_bm();
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, y, z, block, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        w.func_147468_f(x, y, z);
        if (field_71075_bZ.field_75098_d) return;
        if (stack != null) {
            stack.func_77973_b().func_150894_a(stack, w, block, x, y, z, this);
            if (stack.field_77994_a <= 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        }
        // Drops at the block centre, ignoring canHarvestBlock, fortune, silk touch,
        // HarvestDropsEvent and experience, all of which Minecraft's harvest handles.
        for (ItemStack drop : block.getDrops(w, x, y, z, meta, 0)) {
            EntityItem e = new EntityItem(w, x + 0.5D, y + 0.5D, z + 0.5D, drop);
            e.delayBeforeCanPickup = 10;
            w.func_72838_d(e);
        }
    }

    // Left-click on an entity: the attack (LivingAttackEvent, LivingHurtEvent, damage) and the item's hit hook.
    public void hostHit(Entity target) {
        if (target == null) return;
        // No AttackEntityEvent, critical hit, enchantment damage or knockback, unlike Minecraft's
        // player attack.
        func_71038_i();
        ItemStack stack = func_70694_bm();
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (stack != null) damage += stack.func_77973_b().getAttackDamage(stack);
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && stack != null && target instanceof EntityLivingBase) {
            stack.func_77973_b().func_77644_a(stack, (EntityLivingBase) target, this);
            if (stack.field_77994_a <= 0 && func_70694_bm() == stack) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
        }
    }

    // Right-click on an entity: EntityInteractEvent, the entity's interaction, then the item's.
    public boolean hostInteract(Entity target) {
        if (target == null) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target))) return false;
        ItemStack stack = func_70694_bm();
        ItemStack copy = stack != null ? stack.func_77946_l() : null;
        if (target.func_130002_c(this)) {
            if (stack != null && stack == func_70694_bm()) {
                if (stack.field_77994_a <= 0 && !field_71075_bZ.field_75098_d) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
                else if (field_71075_bZ.field_75098_d && stack.field_77994_a < copy.field_77994_a) stack.field_77994_a = copy.field_77994_a;
            }
            return true;
        }
        if (stack != null && target instanceof EntityLivingBase) {
            if (field_71075_bZ.field_75098_d) stack = copy;
            if (stack.func_77973_b().func_111207_a(stack, this, (EntityLivingBase) target)) {
                if (stack.field_77994_a <= 0 && !field_71075_bZ.field_75098_d) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
                return true;
            }
        }
        return false;
    }

    // Q: one item of the held stack leaves the inventory; ItemTossEvent decides whether it enters the world.
    public EntityItem hostToss() {
        ItemStack held = func_70694_bm();
        if (held == null) return null;
        // Item.onDroppedByPlayer is not asked, unlike Forge, where false keeps the stack in hand.
        ItemStack one = field_71071_by.func_70298_a(field_71071_by.field_70461_c, 1);
        captureDrops = true;
        EntityItem e = func_71019_a(one, false);
        capturedDrops.clear();
        captureDrops = false;
        if (e == null) return null;
        ItemTossEvent event = new ItemTossEvent(e, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return null;
        field_70170_p.func_72838_d(event.entityItem);
        return event.entityItem;
    }
}
