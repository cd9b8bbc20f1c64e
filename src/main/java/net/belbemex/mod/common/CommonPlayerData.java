/*
 * Keeps each player's survival and combat state: water, blood, humanity, skill progress and
 * levels, health conditions, stance, recoil, equipment slots, banker storage and several timers.
 * An instance is attached to its EntityPlayer under IDENTIFIER by register and fetched with get,
 * so register must run before get finds anything. tick and endTick are the per-tick drivers: tick
 * applies stance sizing, gesture sounds, condition effects, water and blood drain and level-ups on
 * the server, and drives gun animation and smoke for the client's own player; endTick decays
 * recoil and counts down timers. Most setters push changes through sync, which on the server sends
 * the record to the owning player and optionally to every player tracking them. saveNBTData and
 * loadNBTData persist a subset of the fields under "decimation.*" and plain keys, and copy carries
 * a smaller subset to a fresh instance.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemChainsaw;
import net.belbemex.mod.common.item.itemTemplates.ItemRiotshield;
import net.belbemex.mod.common.item.weapon.GunStats;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.belbemex.mod.common.reflection.ReflectedFields;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.net.Message_IsClimbing;
import net.belbemex.mod.utilities.net.Message_PlayerData;
import net.belbemex.mod.utilities.net.Message_PlayerData_Other;
import net.belbemex.mod.utilities.net.gun.MessageReload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.IExtendedEntityProperties;

public class CommonPlayerData implements IExtendedEntityProperties
{

    /**
     * Upper bounds for water and blood: tick clamps water back to MAX_WATER, canDrink compares
     * against it and heal refills both to these values.
     */
    public static final int MAX_WATER = 20;
    public static final int MAX_BLOOD = 20;
    /**
     * BLOOD_TIMER is the number of bleeding ticks per blood point lost; BLOOD_HEALTH_TICK is the
     * gap between bleed damage once blood is 0. From 20 blood a bleeding player loses a point
     * every 1200 ticks, so damage starts after 20 × 1200 = 24000 ticks and then repeats every 60
     * ticks.
     */
    public static final int BLOOD_TIMER = 1200;
    public static final int BLOOD_HEALTH_TICK = 60;
    /**
     * Same scheme for water: one point every 1600 server ticks, so a full 20 lasts 32000 ticks,
     * after which thirst damage lands every 60 ticks.
     */
    private static final int WATER_TIMER = 1600;
    private static final int WATER_HEALTH_TICK = 60;
    /**
     * Key under which the instance is registered and looked up; register and get must use the same
     * value.
     */
    private static final String IDENTIFIER = "decimation.player_data";
    /**
     * NBT keys for the saved fields; renaming one makes existing saves read back as 0 or false for
     * that field.
     */
    private static final String HUMANITY_NBT = "decimation.humanity";
    private static final String SKILL_SWORD_NBT = "decimation.skill_sword";
    private static final String LEVEL_SWORD_NBT = "decimation.level_sword";
    private static final String SKILL_GUN_NBT = "decimation.skill_gun";
    private static final String LEVEL_GUN_NBT = "decimation.level_gun";
    private static final String SKILL_SHIELD_NBT = "decimation.skill_shield";
    private static final String LEVEL_SHIELD_NBT = "decimation.level_shield";
    private static final String SKILL_MEDICAL_NBT = "decimation.skill_medical";
    private static final String LEVEL_MEDICAL_NBT = "decimation.level_medical";
    private static final String CONDITION_BROKENLEG_NBT = "decimation.condition_brokenleg";
    private static final String CONDITION_INFECTED_NBT = "decimation.condition_infected";
    private static final String CONDITION_BLEEDING_NBT = "decimation.condition_bleeding";
    private static final String CONDITION_RADIATED_NBT = "decimation.condition_irradiated";
    private static final String CONDITION_SCARY_NBT = "decimation.condition_scary";
    private static final String WATER_NBT = "decimation.water";
    private static final String BLOOD_NBT = "decimation.blood";
    private static final String RADIO_NBT = "decimation.radio";
    private static final String BOTTLECAPS_NBT = "decimation.bottlecaps";
    private static final String COORDINATE_X_1_NBT = "decimation.coordinate_x_1";
    private static final String COORDINATE_Y_1_NBT = "decimation.coordinate_y_1";
    private static final String COORDINATE_Z_1_NBT = "decimation.coordinate_z_1";
    private static final String COORDINATE_X_2_NBT = "decimation.coordinate_x_2";
    private static final String COORDINATE_Y_2_NBT = "decimation.coordinate_y_2";
    private static final String COORDINATE_Z_2_NBT = "decimation.coordinate_z_2";
    private static final String GESTURE_NBT = "decimation.gesture";
    private static final String PICKUPTIMER_NBT = "decimation.pickuptimer";
    private static final String STEPTIMER_NBT = "decimation.steptimer";
    private static final String PVPTIMER_NBT = "decimation.pvptimer";

    /**
     * Whistle cooldown of 8000 milliseconds, compared against wall-clock time in canWhistle.
     */
    private static final long WHISTLE_TIMEOUT = TimeUnit.SECONDS.toMillis(8);
    /**
     * Fixed identity of the movement-speed modifier added by setSpeed; tick and setSpeed find and
     * remove the old modifier by this UUID, so it must stay constant.
     */
    private static UUID stanceUUID = UUID.fromString("B9366B59-9566-4102-BC6F-2EE2A276D836");

    private final EntityPlayer player;
    /**
     * On the client this is replaced every tick with the first-person gun renderer's animation;
     * reloading and canFire read it.
     */
    Animation anim = new Animation();
    private String gameRuleBackup;
    private boolean hasHealedAsCreative = true;
    private float proneRot;
    private float crouchRot;
    private float eqRot;
    private net.minecraft.item.Item prevItem;
    private int prevStance;
    /**
     * sRecoil shifts field_70177_z, recoil lowers field_70125_A, and recoil2 is the per-tick
     * amount subtracted from recoil, which itself grows each tick a gun is held (see endTick).
     */
    private float sRecoil = 0;
    private float recoil = 0;
    private float recoil2 = 0;
    /**
     * Incremented by addHeldTime and forced back to 0 by endTick whenever firing is false.
     */
    private int heldTime = 0;
    private boolean firing = false;
    private int sighted = 0;
    /**
     * Set to 2 by setFire and counted down on the client in endTick.
     */
    private int fire = 0;
    private float light = 0;
    /**
     * One countdown shared by gestures 3 and 4, so switching gesture carries the remaining count
     * over.
     */
    private int clapTimer = 7;
    /**
     * Countdown between juggernaut-boot step sounds; saved to NBT.
     */
    private int stepTimer = 10;
    /**
     * Counted down by one each endTick with no sync; saved as a long.
     */
    private long pvpTimer = 0;
    private boolean inv;
    private ItemStack backpack;
    private ItemStack mask;
    private ItemStack vest;
    private int smoke = 0;
    private InventoryBasic openLoot = null;
    private InventoryGeneric openCorpse = null;
    private String corpseId = "pee";
    private java.util.Calendar lastBoughtDate;
    private int daysBought = 0;
    /**
     * 24 banker slots; every slot is written to NBT as "item_<index>", empty ones as an empty
     * compound.
     */
    private ItemStack[] bankerItems = new ItemStack[24];
    private int gesture;
    /**
     * Kept within 0..120 by tick on the server.
     */
    private int radioFrequency = 120;
    private int water = MAX_WATER;
    private int waterTimer = WATER_TIMER;
    private int blood = MAX_BLOOD;
    private int bloodTimer = BLOOD_TIMER;
    private int bottleCaps = 0;
    private int swordSkill = 0;
    private int swordLevel = 0;
    private int gunSkill = 0;
    private int gunLevel = 0;
    private int shieldSkill = 0;
    private int shieldLevel = 0;
    private int medicalSkill = 0;
    private int medicalLevel = 0;
    /**
     * Starts at 50, the lower edge of the "survivor" band; tick clamps it to 0..totalHumanity.
     */
    private int humanityLevel = 50;
    private int totalHumanity = 100;
    private boolean condition_brokenleg;
    private boolean condition_infected;
    private boolean condition_bleeding;
    private boolean condition_radiated;
    private boolean condition_scary;
    private long lastWhistleTime;
    /**
     * Two stored points, saved to NBT; their setters do not sync.
     */
    private int coordinate_x_1 = 0;
    private int coordinate_y_1 = 0;
    private int coordinate_z_1 = 0;
    private int coordinate_x_2 = 0;
    private int coordinate_y_2 = 0;
    private int coordinate_z_2 = 0;
    private int pickuptimer = 0;
    /**
     * 0 keeps the full 1.8 box, 1 shrinks the player to 1.3 tall with a -0.03 speed modifier, 2 to
     * 0.6 tall with -0.05 and a pitch cap of 70 on the client.
     */
    private int stance = 0;
    private int delay = 0;
    /**
     * Tick gap between smoke puffs on the client; keeps decreasing below 0 while no smoke is
     * queued.
     */
    private int smDel = 0;
    /**
     * Counted down on the server in endTick, with an owner-only sync each tick it changes.
     */
    private int safeZoneTime = 0;
    private boolean inScaryZone;
    /**
     * Last climbing state sent to the server, so a message goes out only when the state flips.
     */
    private boolean climbing;

    /**
     * Only stores the player; register attaches the instance.
     */
    public CommonPlayerData(EntityPlayer player)
    {
        this.player = player;
    }

    public static void register(EntityPlayer player)
    {
        // Attaches a fresh instance to the player under IDENTIFIER.
        player.registerExtendedProperties(IDENTIFIER, new CommonPlayerData(player));
    }

    public static CommonPlayerData get(EntityPlayer player)
    {
        // Casts whatever is stored under IDENTIFIER; the player must have been registered first.
        return (CommonPlayerData) player.getExtendedProperties(IDENTIFIER);
    }

    public static MovingObjectPosition getPlayerObject(EntityPlayer givenPlayer)
    {
        // Builds a segment from the point given by func_70666_h(1) to that point plus the vector
        // from func_70676_i(1) scaled by 1.0, and ray-traces it in the player's world; the result
        // can be null when nothing lies on the segment, which playerCanClimb checks.
        Vec3 vec3 = givenPlayer.func_70666_h(1);
        Vec3 vec3a = givenPlayer.func_70676_i(1);
        Vec3 vec3b = vec3.func_72441_c(vec3a.field_72450_a * 1.0D, vec3a.field_72448_b * 1.0D, vec3a.field_72449_c * 1.0D);
        return givenPlayer.field_70170_p.func_72933_a(vec3, vec3b);
    }

    /**
     * The client's own player climbs onto a ledge while sneaking: when the block it faces within
     * reach of the eyes has air above it, the player rises like on a rope until its eyes are over
     * the ledge. The server is told when climbing starts and stops.
     */
    public static void playerCanClimb(EntityPlayer givenPlayer)
    {
        // tick calls this on both sides, but it only proceeds for the client's own player; every
        // other call returns here.
        if (!givenPlayer.field_70170_p.field_72995_K || givenPlayer != Minecraft.func_71410_x().field_71439_g) return;
        CommonPlayerData data = get(givenPlayer);
        // The trace only runs while func_70093_af is true; otherwise ledge is null and canClimb
        // becomes false, which also ends an ongoing climb.
        MovingObjectPosition ledge = givenPlayer.func_70093_af() ? getPlayerObject(givenPlayer) : null;
        boolean canClimb = ledge != null && givenPlayer.field_70170_p.func_147439_a(ledge.field_72311_b, ledge.field_72312_c + 1, ledge.field_72309_d) == Blocks.field_150350_a;
        // The lift is reapplied every tick the condition holds, so the player keeps rising until
        // the trace no longer finds a ledge with an empty block above.
        if (canClimb) givenPlayer.field_70181_x = 0.2;
        // Only state changes reach the server, avoiding a packet every tick.
        if (canClimb != data.climbing)
        {
            data.climbing = canClimb;
            Decimation.mainNetworkChannel.sendToServer(new Message_IsClimbing(canClimb));
        }
    }

    /**
     * Runs only on the server. The modifier is touched only when missing or when its amount
     * differs, so tick can call this every tick cheaply; the old one is removed first because a
     * modifier with the same UUID cannot be applied twice. Operation 0 adds the amount, e.g.
     * setSpeed(-0.03) for stance 1.
     */
    public void setSpeed(double speed)
    {
        if (!player.field_70170_p.field_72995_K)
        {
            if ((player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID) == null
                    || player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID).func_111164_d() != speed))
            {
                if (player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID) != null)
                {
                    AttributeModifier remove = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
                    player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
                }

                AttributeModifier modifier = new AttributeModifier(stanceUUID, "decistance", speed, 0);
                modifier.func_111168_a(false);
                player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(modifier);
            }
        }
    }

    /**
     * Called once per tick after tick; it resets held time, decrements the client fire counter and
     * various timers, and decays recoil.
     */
    public void endTick()
    {
        if (!firing) heldTime = 0;
        // fire is only counted down on the client; the server's copy stays where setFire left it.
        if (player.field_70170_p.field_72995_K && fire > 0) fire--;

        // getSide reports the physical side, so this block runs on a dedicated server and not
        // inside an integrated single-player server.
        if (FMLCommonHandler.instance().getSide().isServer())
        {
            // While a safe-zone countdown runs the owner gets a sync every tick; a negative value
            // is reset to 0 once.
            if (getSafeZoneTime() > 0)
            {
                safeZoneTime--;
                sync(false);
            }
            if (getSafeZoneTime() < 0)
            {
                safeZoneTime = 0;
                sync(false);
            }
            try
            {
                // Copies the clan's humanity onto a clan member each tick it differs; an
                // IOException from the clan lookup is printed and the rest of the tick continues.
                if (ClanManager.isPlayerInClan(player) && this.getHumanityLevel() != ClanManager.getClanHumanity(ClanManager.getClanNameFromPlayer(player)))
                {
                    setHumanityLevel(ClanManager.getClanHumanity(ClanManager.getClanNameFromPlayer(player)));
                    sync();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Plays a step sound while the juggernaut boots sit in armor slot 0, field_70122_E is set
        // and field_70159_w or field_70179_y is non-zero.
        if (player.field_71071_by.field_70460_b[0] != null && player.field_71071_by.field_70460_b[0].func_77973_b() == ItemManager.itemJuggernautBoots && player.field_70122_E && (player.field_70159_w != 0 || player.field_70179_y != 0))
        {
            if (stepTimer > 0) stepTimer--;
            // Interval is 6 ticks when func_70051_ag is true, else 8; with the default stepTimer
            // of 10 the first sound plays after 10 moving ticks.
            if (stepTimer <= 0)
            {
                if (player.func_70051_ag()) stepTimer = 6;
                else stepTimer = 8;
                player.func_85030_a("deci:mob.human.juggernaut.walk", 1.0F, 1.0F);
            }
        }

        // While a gun with an NBT tag is held, recoil2 grows each tick, which makes vertical
        // recoil decay faster the longer the gun is held.
        if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
        {
            ItemStack stack = player.func_71124_b(0);
            ItemGun gun = (ItemGun) player.func_71124_b(0).func_77973_b();
            if (stack.field_77990_d != null)
            {
                int md = stack.field_77990_d.func_74762_e("mode");
                // An out-of-range fire mode index is written back as 0, so fireModes[md] below
                // cannot overrun.
                if (md >= gun.stats.fireModes.length)
                {
                    stack.field_77990_d.func_74768_a("mode", 0);
                    md = 0;
                }
                // Automatic modes grow recoil2 by vertRecoil / (delay × 3), others by vertRecoil /
                // 6; with vertRecoil 6 and delay 1, auto adds 2 per tick and semi adds 1.
                if (gun.stats.fireModes[md] == GunStats.FireModes.auto)
                    recoil2 += gun.stats.vertRecoil / (gun.stats.delay[md] * 3);
                else recoil2 += gun.stats.vertRecoil / 6f;
            }
        }
        // pvpTimer and pickuptimer count down by one per tick and snap negative values to 0;
        // neither change is synced here.
        if(pvpTimer > 0)
            pvpTimer--;
        else if(pvpTimer < 0)
            pvpTimer = 0;

        if(pickuptimer > 0)
            pickuptimer--;
        else if(pickuptimer < 0)
            pickuptimer = 0;

        // Pitch is lowered by recoil / 8.4, plus recoil / 15 in stance 0 or recoil / 20 in stance
        // 2; stance 1 gets no extra. With recoil 4.2 in stance 0 that is 0.5 + 0.28 = 0.78.
        player.field_70125_A -= recoil / 8.4f;
        if (stance == 0) player.field_70125_A -= recoil / 15.0f;
        else if (stance == 2) player.field_70125_A -= recoil / 20.0f;
        player.field_70177_z += sRecoil / 2.0f;
        // recoil shrinks by recoil2, which grows each tick a gun is held, so the decay
        // accelerates: recoil 5 with recoil2 going 1, 2, 3 falls 4, 2, then below 0 and is
        // clamped.
        if (recoil > 0)
            recoil -= recoil2;
        // Values within ±0.3 snap to 0 first; positive sideways recoil then falls by 0.3 per tick,
        // negative rises by 0.2, so 0.35 becomes 0.05 and is zeroed on the next tick.
        if (sRecoil < 0.3f && sRecoil > -0.3f && sRecoil != 0)
            sRecoil = 0;
        if (sRecoil > 0)
            sRecoil -= 0.3f;
        if (sRecoil < 0) sRecoil += 0.2f;
        if (recoil < 0) recoil = 0;
        // Once vertical recoil is spent the decay rate resets to 0, so the next kick starts
        // decaying slowly again.
        if (recoil <= 0 || recoil2 < 0) recoil2 = 0;


        if (delay > 0) delay--;

        // Recorded on the server at the end of the tick, so during the next tick prevItem is the
        // item held one tick earlier.
        if (!player.field_70170_p.field_72995_K)
        {
            if (player.func_71124_b(0) != null) prevItem = player.func_71124_b(0).func_77973_b();
            else prevItem = null;
        }
    }

    public boolean reloading()
    {
        // False when there is no animation; otherwise requires both an active animation and the
        // reload flag.
        return anim != null && anim.active && anim.reload;
    }

    /**
     * The stack must hold an ItemGun; it is cast without a check. A stack without an NBT tag
     * cannot fire, and pump-action modes cannot fire while any animation is active. The "mode"
     * index is used unchecked here; endTick resets an out-of-range one for the gun held.
     */
    public boolean canFire(ItemStack stack)
    {
        if (stack.field_77990_d == null) return false;
        ItemGun gun = (ItemGun) stack.func_77973_b();
        if (gun.stats.fireModes[stack.field_77990_d.func_74762_e("mode")] == GunStats.FireModes.pump && anim != null && anim.active)
            return false;
        return true;
    }

    /**
     * Per-tick update on both sides: the client branch drives first-person gun animation and
     * smoke, the server branch tracks light and gun dirt, and the shared and server-only parts
     * below handle stance sizing, gestures, conditions, drain timers and level-ups.
     */
    public void tick()
    {
        playerCanClimb(player);
        if (player.field_70170_p.field_72995_K)
        {
            RenderDeciPlayer.doAnim(player);
            // Stance 2 caps downward pitch at 70 on the client.
            if (player.field_70125_A > 70 && getStance() == 2) player.field_70125_A = 70;
            // Only the client's own player with a live first-person gun renderer runs the
            // animation and smoke logic.
            if (RenderGun.fpRG != null && player == Minecraft.func_71410_x().field_71439_g)
            {

                // One puff per queued smoke every 3 ticks: smDel is set to 3 and immediately
                // decremented to 2, reaching 0 two ticks later; smoke 5 gives puffs on ticks 0, 3,
                // 6, 9 and 12.
                if (smoke > 0 && smDel <= 0)
                {
                    smoke--;
                    RenderGun.fpRG.addSmoke();
                    smDel = 3;
                }
                smDel--;
                RenderGun.fpRG.updateSmoke();

                // The renderer owns the animation; this field only mirrors it, so reloading and
                // canFire see the renderer's current state.
                anim = RenderGun.fpRG.anim;

                if (anim != null && anim.active && player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun)
                {

                    ItemStack stack = player.func_71045_bC();
                    ItemGun gun = (ItemGun) stack.func_77973_b();
                    anim.update(RenderGun.fpRG.model, gun);
                    if (anim.frame < anim.frames.size())
                    {
                        // Frame flags drive the reload: a swch frame sends MessageReload(), a load
                        // frame sends MessageReload(1), and a repeat frame may loop back.
                        if (anim.frames.get(anim.frame).swch)
                        {
                            Decimation.mainNetworkChannel.sendToServer(new MessageReload());
                        }
                        if (anim.frames.get(anim.frame).load)
                        {
                            Decimation.mainNetworkChannel.sendToServer(new MessageReload(1));
                        }
                        // A repeat frame jumps back to repeatFrame while the inventory holds at
                        // least one ammo item accepted by the gun and the gun is not yet full.
                        if (anim.frames.get(anim.frame).repeat)
                        {
                            boolean found = false;
                            // Scans inventory slots in order and stops at the first ammo item
                            // matching any entry of gun.ammo; the inner break only leaves the ammo
                            // loop, hence the check after it.
                            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                            {
                                ItemStack s = player.field_71071_by.func_70301_a(i);
                                if (s != null && s.func_77973_b() instanceof ItemAmmo)
                                {
                                    for (int x = 0; x < gun.ammo.length; x++)
                                        if (gun.ammo[x] == s.func_77973_b())
                                        {
                                            found = true;
                                            break;
                                        }
                                }
                                if (found) break;
                            }
                            // The limit allows one extra round when prevAmmo is above 0 and the
                            // gun is not open-bolt; with max 5 and prevAmmo 3 on a closed-bolt gun
                            // the loop repeats while the count is below 6.
                            if (found && gun.getAmmoCount(stack) < gun.getMaxAmmo(stack)
                                    + (stack.field_77990_d.func_74762_e("prevAmmo") > 0 && !gun.stats.openBolt ? 1 : 0))
                                anim.frame = anim.frames.get(anim.frame).repeatFrame;
                        }
                    }

                }
                // On a tryBolt frame of a reload, a gun whose prevAmmo is 0 or less gets its
                // animation swapped for the rack animation at
                // "deci:animations/<resourceName>/<resourceName>Rack.anib", activated and stepped
                // once.
                if (anim != null && anim.reload && anim.active && anim.frame < anim.frames.size() && anim.frames.get(anim.frame).tryBolt)
                {
                    ItemStack stack = player.func_71124_b(0);
                    if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null && stack.field_77990_d.func_74762_e("prevAmmo") <= 0)
                    {
                        ItemGun gun = (ItemGun) player.func_71124_b(0).func_77973_b();
                        RenderGun.fpRG.anim = Animation.readAnim(new ResourceLocation("deci:animations/" + gun.resourceName + "/" + gun.resourceName + "Rack.anib"));
                        RenderGun.fpRG.anim.active = true;
                        anim.update(RenderGun.fpRG.model, (ItemGun) player.func_71045_bC().func_77973_b());
                    }
                }
                // Runs every tick for the own player, animation or not.
                RenderGun.fpRG.model.addBullet(this, RenderGun.fpRG.bulletModel);
            }

        } else
        {
            // Server side: light is the value from func_72849_a divided by 15, sampled one block
            // higher in stance 0 and at z - 1; 15 gives 1.0, 6 gives 0.4. Only a change triggers
            // an owner-only sync.
            float prevLight = light;

            light = player.field_70170_p.func_72849_a((int) player.field_70165_t, (int) (player.field_70163_u) + (getStance() == 0 ? 1 : 0), (int) (player.field_70161_v - 1), true) / 15.0F;
            if (light != prevLight) sync(false);

            Random rand = new Random();
            if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun)
            {
                ItemStack stack = player.func_71045_bC();
                ItemGun gun = (ItemGun) stack.func_77973_b();

                //mud and blood

                if (gun.getMudAmount(stack) > 0 && player.func_70090_H() && rand.nextInt(15) == 0)
                    gun.setMudAmount(stack, gun.getMudAmount(stack) - 1);

                if (gun.getBloodAmount(stack) > 0 && player.func_70090_H() && rand.nextInt(15) == 0)
                    gun.setBloodAmount(stack, gun.getBloodAmount(stack) - 1);
            }
        }
        // Drops an equipment stack whose item is not of the slot's class; loadNBTData applies the
        // same checks.
        if (backpack != null && !(backpack.func_77973_b() instanceof ItemBackpack)) backpack = null;
        if (vest != null && !(vest.func_77973_b() instanceof ItemVestDeci)) vest = null;
        if (mask != null && !(mask.func_77973_b() instanceof ItemMaskDeci)) mask = null;


        // Holding a gun, chainsaw or riot shield, stance 2 or field_70733_aJ above 0 clears the
        // gesture, except that a pistol keeps it unless reloading.
        if ((player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun)
                || (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemChainsaw)
                || (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemRiotshield)
                || (getStance() == 2) || player.field_70733_aJ > 0)
        {
            {
                if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun)
                {
                    ItemGun thegun = (ItemGun) player.func_70694_bm().func_77973_b();

                    if (thegun.gType != ItemGun.GunType.pistol || reloading())
                    {
                        // setGesture syncs on every call, so the != 0 guard keeps this from
                        // sending a packet each tick.
                        if (getGesture() != 0) setGesture(0);
                    }
                } else
                {
                    if (getGesture() != 0) setGesture(0);
                }
            }
        }

        // Riding a quad bike uses the same 1.3 box as stance 1 but adds no speed modifier; eye
        // height is -0.3 on the client and 1.3 on the server in both cases.
        if (player.field_70154_o != null && player.field_70154_o instanceof EntityQuadBike)
        {
            ReflectedFields.forceSetSize(player, 0.6f, 1.3f);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.3f;
            player.field_70747_aH = 0;
            if (player.field_70170_p.field_72995_K)
                player.eyeHeight = -0.3F;
            else
                player.eyeHeight = 1.3F;
        }
        else
        if (getStance() == 1)
        {
            ReflectedFields.forceSetSize(player, 0.6f, 1.3f);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.3f;
            player.field_70747_aH = 0;
            if (player.field_70170_p.field_72995_K)
                player.eyeHeight = -0.3F;
            else
                player.eyeHeight = 1.3F;
            setSpeed(-0.03);
        } else if (getStance() == 2)
        {
            ReflectedFields.forceSetSize(player, 0.6f, 0.6f);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 0.6f;
            player.field_70747_aH = 0;
            if (player.field_70170_p.field_72995_K)
                player.eyeHeight = -0.8F;
            else
                player.eyeHeight = 0.8F;
            setSpeed(-0.05);
        } else if (player.field_70131_O != 1.8f)
        {
            ReflectedFields.forceSetSize(player, 0.6f, 1.8f);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.8f;
            player.eyeHeight = player.getDefaultEyeHeight();
            if (!player.field_70170_p.field_72995_K && player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID) != null)
            {
                AttributeModifier remove = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
                player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
            }
        }

        // Everything below runs only on the server.
        if (!player.field_70170_p.field_72995_K)
        {
            // Gesture 3 claps every 7 ticks: the timer is set to 7 and decremented to 6 in the
            // same tick, reaching 0 six ticks later; gesture 4 sounds every 14 ticks the same way.
            if (getGesture() == 3)
            {
                if (clapTimer <= 0)
                {
                    clapTimer = 7;
                    player.field_70170_p.func_72956_a(player, "deci:mob.human.clap", 1.0F, 1.0F);
                }
                if (clapTimer > 0) clapTimer--;
            }
            if (getGesture() == 4)
            {
                if (clapTimer <= 0)
                {
                    clapTimer = 14;
                    player.field_70170_p.func_72956_a(player, "deci:mob.human.climb", 1.0F, 1.0F);
                }
                if (clapTimer > 0) clapTimer--;
            }

            // One roll per tick serves all conditions, so infection and bleeding particles (each
            // below 0.03) always appear together when both apply. Irradiation shows smoke below
            // 0.1 without a gas mask; with one it plays the mask sound only below 0.01.
            if (this.isInfected() || this.isBleeding() || this.isIrradiated())
            {
                double roll = Math.random();

                if (this.isInfected() && roll < 0.03D)
                {
                    ((WorldServer) player.field_70170_p).func_147487_a("blockcrack_31_1", player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, 10, 0, 0, 0, 0);
                }
                if (this.isBleeding() && roll < 0.03D)
                {
                    ((WorldServer) player.field_70170_p).func_147487_a("blockcrack_152_1", player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, 10, 0, 0, 0, 0);
                }
                if (this.isIrradiated() && roll < 0.1D)
                {
                    if (mask != null && (mask.func_77973_b() == ItemManager.itemGasMask || mask.func_77973_b() == ItemManager.itemGasMaskMilitary))
                    {
                        if (mask != null && (mask.func_77973_b() == ItemManager.itemGasMask || mask.func_77973_b() == ItemManager.itemGasMaskMilitary) && roll < 0.01D)
                        {
                            player.field_70170_p.func_72956_a(player, "deci:mob.human.gasmask", 0.5F, 1.0F);
                        }
                    } else
                    {
                        ((WorldServer) player.field_70170_p).func_147487_a("smoke", player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, 10, 0, 0, 0, 0);
                    }
                }
            }

            checkPlayerConditions();
            // The water timer runs every server tick; the blood timer only while bleeding.
            waterTimer--;


            // While bleeding, a full sync to the owner and all trackers goes out every tick.
            if (this.isBleeding())
            {
                bloodTimer--;
                this.sync();
            }

            // When the water timer expires: with no water, thirst damage repeats every 60 ticks;
            // if infected, infection damage lands every 1600 ticks instead of drinking water;
            // otherwise one water point is used.
            if (waterTimer <= 0)
            {
                if (water <= 0)
                {
                    waterTimer = WATER_HEALTH_TICK;
                    player.func_70097_a(DamageSourceManager.thirstDeci, 1);
                    this.sync();
                } else
                {
                    if (this.isInfected())
                    {
                        waterTimer = WATER_TIMER;
                        player.func_70097_a(DamageSourceManager.infectedDeci, 1);
                        this.sync();
                    } else
                    {
                        waterTimer = WATER_TIMER;
                        water--;
                        this.sync();
                    }
                }
            }


            // Bleeding drains one blood point per 1200 ticks, then deals bleed damage every 60
            // ticks once blood is 0.
            if (bloodTimer <= 0 && this.isBleeding())
            {
                if (blood <= 0)
                {
                    bloodTimer = BLOOD_HEALTH_TICK;
                    player.func_70097_a(DamageSourceManager.bleedingDeci, 1);
                    this.sync();
                } else
                {
                    bloodTimer = BLOOD_TIMER;
                    blood--;
                    this.sync();
                }

            }

            if (radioFrequency > 120)
            {
                radioFrequency = 120;
                this.sync();
            } else if (radioFrequency < 0)
            {
                radioFrequency = 0;
                this.sync();
            }

            // The <= 0 branch also matches exactly 0, so a player with no water gets a sync every
            // tick, as does humanity at 0 below.
            if (water > MAX_WATER)
            {
                water = MAX_WATER;
                this.sync();
            } else if (water <= 0)
            {
                water = 0;
                this.sync();
            }

            if (humanityLevel > getTotalHumanity())
            {
                humanityLevel = getTotalHumanity();
                this.sync();
            } else if (humanityLevel <= 0)
            {
                humanityLevel = 0;
                this.sync();
            }


            // A separate roll gives a 10% chance per tick of radiation damage when no gas mask is
            // worn.
            if (isIrradiated() && (mask == null || (mask.func_77973_b() != ItemManager.itemGasMask && mask.func_77973_b() != ItemManager.itemGasMaskMilitary)))
            {
                double ran = Math.random();
                if (ran < 0.1)
                    player.func_70097_a(DamageSourceManager.irradiatedDeci, 1);
            }

            // At most one level per skill per tick: when progress reaches
            // SkillManager.getRequiredSkill(level), the level rises and progress resets to 0,
            // discarding any surplus; needing 100 with 130 gives +1 level and 0 progress.
            if (swordSkill >= SkillManager.getRequiredSkill(swordLevel))
            {
                swordLevel++;
                player.field_70170_p.func_72956_a(player, "deci:misc.level.levelup", 1.0F, 1.0F);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Level up!" + EnumChatFormatting.WHITE + " your Melee Level has raised to " + swordLevel));
                swordSkill = 0;
                this.sync();
            }
            if (gunSkill >= SkillManager.getRequiredSkill(gunLevel))
            {
                gunLevel++;
                player.field_70170_p.func_72956_a(player, "deci:misc.level.levelup", 1.0F, 1.0F);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Level up!" + EnumChatFormatting.WHITE + " your Firearm Level has raised to " + gunLevel));
                gunSkill = 0;
                this.sync();
            }
            if (medicalSkill >= SkillManager.getRequiredSkill(medicalLevel))
            {
                medicalLevel++;
                player.field_70170_p.func_72956_a(player, "deci:misc.level.levelup", 1.0F, 1.0F);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Level up!" + EnumChatFormatting.WHITE + " your Medical Level has raised to " + medicalLevel));
                medicalSkill = 0;
                this.sync();
            }
            if (shieldSkill >= SkillManager.getRequiredSkill(shieldLevel))
            {
                shieldLevel++;
                player.field_70170_p.func_72956_a(player, "deci:misc.level.levelup", 1.0F, 1.0F);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Level up!" + EnumChatFormatting.WHITE + " your Defence Level has raised to " + shieldLevel));
                shieldSkill = 0;
                this.sync();
            } if(player.field_70170_p.field_72995_K) return;

        }
    }



    /**
     * Writes skills, levels, conditions, water, blood, caps, radio, equipment, coordinates,
     * gesture, timers, purchase date and banker slots. waterTimer, bloodTimer, totalHumanity,
     * stance and safeZoneTime are not saved and restart at their defaults.
     */
    public void saveNBTData(NBTTagCompound nbt)
    {
        nbt.func_74768_a(HUMANITY_NBT, humanityLevel);
        nbt.func_74768_a(SKILL_SWORD_NBT, swordSkill);
        nbt.func_74768_a(LEVEL_SWORD_NBT, swordLevel);
        nbt.func_74768_a(SKILL_GUN_NBT, gunSkill);
        nbt.func_74768_a(LEVEL_GUN_NBT, gunLevel);
        nbt.func_74768_a(SKILL_MEDICAL_NBT, medicalSkill);
        nbt.func_74768_a(LEVEL_MEDICAL_NBT, medicalLevel);
        nbt.func_74768_a(SKILL_SHIELD_NBT, shieldSkill);
        nbt.func_74768_a(LEVEL_SHIELD_NBT, shieldLevel);
        nbt.func_74757_a(CONDITION_BROKENLEG_NBT, condition_brokenleg);
        nbt.func_74757_a(CONDITION_INFECTED_NBT, condition_infected);
        nbt.func_74757_a(CONDITION_BLEEDING_NBT, condition_bleeding);
        nbt.func_74757_a(CONDITION_RADIATED_NBT, condition_radiated);
        nbt.func_74757_a(CONDITION_SCARY_NBT, condition_scary);
        nbt.func_74768_a(WATER_NBT, water);
        nbt.func_74768_a(BLOOD_NBT, blood);
        nbt.func_74768_a(BOTTLECAPS_NBT, bottleCaps);
        nbt.func_74768_a(RADIO_NBT, radioFrequency);
        NBTTagCompound backpackNBT = new NBTTagCompound();
        NBTTagCompound vestNBT = new NBTTagCompound();
        NBTTagCompound maskNBT = new NBTTagCompound();
        // Equipment keys are written only for non-null stacks.
        if (backpack != null)
        {
            backpack.func_77955_b(backpackNBT);
            nbt.func_74782_a("backpack", backpackNBT);
        }
        if (vest != null)
        {
            vest.func_77955_b(vestNBT);
            nbt.func_74782_a("vest", vestNBT);
        }
        if (mask != null)
        {
            mask.func_77955_b(maskNBT);
            nbt.func_74782_a("mask", maskNBT);
        }
        nbt.func_74768_a(COORDINATE_X_1_NBT, coordinate_x_1);
        nbt.func_74768_a(COORDINATE_Y_1_NBT, coordinate_y_1);
        nbt.func_74768_a(COORDINATE_Z_1_NBT, coordinate_z_1);
        nbt.func_74768_a(COORDINATE_X_2_NBT, coordinate_x_2);
        nbt.func_74768_a(COORDINATE_Y_2_NBT, coordinate_y_2);
        nbt.func_74768_a(COORDINATE_Z_2_NBT, coordinate_z_2);
        nbt.func_74768_a(GESTURE_NBT, gesture);
        nbt.func_74768_a(PICKUPTIMER_NBT, pickuptimer);
        nbt.func_74768_a(STEPTIMER_NBT, stepTimer);
        nbt.func_74772_a(PVPTIMER_NBT, pvpTimer);
        nbt.func_74768_a("daysBought", daysBought);
        // The flag records whether a purchase date exists; the date parts are stored as Calendar
        // fields, so "last_m" is zero-based.
        nbt.func_74757_a("boughtDays", lastBoughtDate != null);

        if (lastBoughtDate != null)
        {
            nbt.func_74768_a("last_d", lastBoughtDate.get(Calendar.DAY_OF_MONTH));
            nbt.func_74768_a("last_m", lastBoughtDate.get(Calendar.MONTH));
            nbt.func_74768_a("last_y", lastBoughtDate.get(Calendar.YEAR));
            nbt.func_74768_a("last_dw", lastBoughtDate.get(Calendar.DAY_OF_WEEK));
        }


        // All 24 slots are written, null ones as an empty compound, so the slot index survives.
        NBTTagCompound properties = new NBTTagCompound();
        for (int i = 0; i < bankerItems.length; ++i)
        {
            NBTTagCompound stack = new NBTTagCompound();

            if (bankerItems[i] != null)
                bankerItems[i].func_77955_b(stack);

            properties.func_74782_a("item_" + i, stack);
        }
        nbt.func_74782_a("bankerItems", properties);
    }

    /**
     * Reads back the keys written by saveNBTData; an absent key reads as 0 or false, so missing
     * water or blood loads as 0 rather than the maximum.
     */
    public void loadNBTData(NBTTagCompound nbt)
    {
        humanityLevel = nbt.func_74762_e(HUMANITY_NBT);
        swordSkill = nbt.func_74762_e(SKILL_SWORD_NBT);
        swordLevel = nbt.func_74762_e(LEVEL_SWORD_NBT);
        gunSkill = nbt.func_74762_e(SKILL_GUN_NBT);
        gunLevel = nbt.func_74762_e(LEVEL_GUN_NBT);
        medicalSkill = nbt.func_74762_e(SKILL_MEDICAL_NBT);
        medicalLevel = nbt.func_74762_e(LEVEL_MEDICAL_NBT);
        shieldSkill = nbt.func_74762_e(SKILL_SHIELD_NBT);
        shieldLevel = nbt.func_74762_e(LEVEL_SHIELD_NBT);
        condition_brokenleg = nbt.func_74767_n(CONDITION_BROKENLEG_NBT);
        condition_infected = nbt.func_74767_n(CONDITION_INFECTED_NBT);
        condition_bleeding = nbt.func_74767_n(CONDITION_BLEEDING_NBT);
        condition_radiated = nbt.func_74767_n(CONDITION_RADIATED_NBT);
        condition_scary = nbt.func_74767_n(CONDITION_SCARY_NBT);
        water = nbt.func_74762_e(WATER_NBT);
        blood = nbt.func_74762_e(BLOOD_NBT);
        bottleCaps = nbt.func_74762_e(BOTTLECAPS_NBT);
        radioFrequency = nbt.func_74762_e(RADIO_NBT);
        NBTTagCompound backpackNBT = nbt.func_74775_l("backpack");
        NBTTagCompound vestNBT = nbt.func_74775_l("vest");
        NBTTagCompound maskNBT = nbt.func_74775_l("mask");
        // Each equipment stack is rebuilt and then discarded if its item is not of the expected
        // class.
        if (backpackNBT != null)
            backpack = ItemStack.func_77949_a(backpackNBT);
        if (backpack != null && !(backpack.func_77973_b() instanceof ItemBackpack))
            backpack = null;
        if (vestNBT != null)
            vest = ItemStack.func_77949_a(vestNBT);
        if (vest != null && !(vest.func_77973_b() instanceof ItemVestDeci))
            vest = null;
        if (maskNBT != null)
            mask = ItemStack.func_77949_a(maskNBT);
        if (mask != null && !(mask.func_77973_b() instanceof ItemMaskDeci))
            mask = null;
        coordinate_x_1 = nbt.func_74762_e(COORDINATE_X_1_NBT);
        coordinate_y_1 = nbt.func_74762_e(COORDINATE_Y_1_NBT);
        coordinate_z_1 = nbt.func_74762_e(COORDINATE_Z_1_NBT);
        coordinate_x_2 = nbt.func_74762_e(COORDINATE_X_2_NBT);
        coordinate_y_2 = nbt.func_74762_e(COORDINATE_Y_2_NBT);
        coordinate_z_2 = nbt.func_74762_e(COORDINATE_Z_2_NBT);
        gesture = nbt.func_74762_e(GESTURE_NBT);
        pickuptimer = nbt.func_74762_e(PICKUPTIMER_NBT);
        stepTimer = nbt.func_74762_e(STEPTIMER_NBT);
        pvpTimer = nbt.func_74763_f(PVPTIMER_NBT);
        daysBought = nbt.func_74762_e("daysBought");
        boolean bought = nbt.func_74767_n("boughtDays");

        if (bought)
        {
            // Time of day keeps the values getInstance() gave at load time; only year, month and
            // day are restored, and the day of week follows from them.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(Calendar.YEAR, nbt.func_74762_e("last_y"));
            cal.set(Calendar.MONTH, nbt.func_74762_e("last_m"));
            cal.set(Calendar.DAY_OF_MONTH, nbt.func_74762_e("last_d"));
            lastBoughtDate = cal;
        }


        NBTTagCompound properties = nbt.func_74775_l("bankerItems");


        // Every banker slot is overwritten from its "item_<index>" compound.
        for (int i = 0; i < bankerItems.length; ++i)
        {
            NBTTagCompound stack = properties.func_74775_l("item_" + i);
            bankerItems[i] = ItemStack.func_77949_a(stack);
        }
    }

    public void sync()
    {
        // Full sync: the owner plus every tracking player.
        sync(true);
    }

    /**
     * Server only; the player must be an EntityPlayerMP since it is cast. The owner always gets
     * Message_PlayerData; with syncAll, one Message_PlayerData_Other is built and sent to each
     * player tracking this one.
     */
    public void sync(boolean syncAll)
    {
        if (!player.field_70170_p.field_72995_K)
        {
            Decimation.mainNetworkChannel.sendTo(new Message_PlayerData(this), (EntityPlayerMP) player);

            if (syncAll)
            {
                EntityTracker tracker = ((WorldServer) player.field_70170_p).func_73039_n();
                Set<EntityPlayer> trackingPlayers = tracker.getTrackingPlayers(player);

                Message_PlayerData_Other msg = new Message_PlayerData_Other(this);
                for (EntityPlayer trackingPlayer : trackingPlayers)
                {
                    Decimation.mainNetworkChannel.sendTo(msg, (EntityPlayerMP) trackingPlayer);
                }
            }
        }
    }

    /**
     * Nothing to initialise; the constructor already stores the player.
     */
    @Override
    public void init(Entity entity, World world)
    {
        
    }

    /**
     * On respawn, clears skill progress (levels stay), four conditions, the pvp timer, gesture and
     * stance; humanity, water, blood and the scary condition are kept. The setters each sync on
     * change, so several packets can go out before the final sync.
     */
    public void resetRespawn()
    {
        setSwordSkill(0);
        setGunSkill(0);
        setShieldSkill(0);
        setMedicalSkill(0);
        setConditionBrokenleg(false);
        setConditionInfected(false);
        setConditionBleeding(false);
        setConditionIrradiated(false);
        pvpTimer = 0;
        setGesture(0);
        setStance(0);
        this.sync();
    }

    /**
     * Full reset: levels also go to 0 and humanity to totalHumanity, 100 by default, which lands
     * in the top band.
     */
    public void reset()
    {
        setSwordSkill(0);
        setSwordLevel(0);
        setGunSkill(0);
        setGunLevel(0);
        setShieldSkill(0);
        setShieldLevel(0);
        setMedicalSkill(0);
        setMedicalLevel(0);
        setHumanityLevel(this.getTotalHumanity());
        setConditionBrokenleg(false);
        setConditionInfected(false);
        setConditionBleeding(false);
        setConditionIrradiated(false);
        pvpTimer = 0;
        setGesture(0);
        setStance(0);
        this.sync();
    }

    /**
     * Refills water and blood, clears four conditions, sets health via func_70606_j to
     * func_110138_aP and adds 20 / 20.0 through func_75122_a. setWater syncs but setBlood does
     * not.
     */
    public void heal()
    {
        setWater(MAX_WATER);
        setBlood(MAX_BLOOD);
        setConditionBrokenleg(false);
        setConditionInfected(false);
        setConditionBleeding(false);
        setConditionIrradiated(false);

        player.func_70606_j(player.func_110138_aP());
        player.func_71024_bL().func_75122_a(20, 20.0F);
    }

    /**
     * Go through each possible condition and check if it's enabled
     */
    public void checkPlayerConditions()
    {
        /// <summary>
        /// Check if the given player has a broken leg, set appropriate effects
        /// </summary>
        if (this.isLegBroken())
        {
            // The 20-tick effect is renewed every server tick from tick, so it lasts about a
            // second after the leg is healed.
            player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 20, 3, true)); // Slowness
            player.func_70031_b(false); // Sprinting
            player.func_70095_a(true); // Sneaking
        }
    }

    /**
     * Same field as getDaysBought.
     */
    public int getBDays()
    {
        return daysBought;
    }

    public void setBDays(int givenDays)
    {
        daysBought = givenDays;
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int givenDelay)
    {
        // Counted down in endTick; not synced.
        delay = givenDelay;

    }

    public int getStance()
    {
        return stance;
    }

    /**
     * Syncs only when the value changes.
     */
    public void setStance(int stance)
    {
        if (this.stance != stance)
        {
            this.stance = stance;
            this.sync();
        }
    }

    public int getWater()
    {
        return water;
    }

    public void setWater(int givenWater)
    {
        // Syncs only on change; unlike setBlood, which never syncs.
        if (water != givenWater)
        {
            water = givenWater;
            this.sync();
        }
    }

    public int getBlood()
    {
        return blood;
    }

    public void setBlood(int givenBlood)
    {
        blood = givenBlood;
    }

    public void giveBlood(int givenBlood)
    {
        // Neither clamps nor syncs; tick clamps water but not blood.
        blood += givenBlood;
    }

    public void giveWater(int givenWater)
    {
        // Not clamped here: water 18 plus 5 is 23 until the next server tick brings it back to 20.
        water += givenWater;
        this.sync();

    }

    public int giveCoordX_1()
    {
        // Coordinate accessors; none of the setters below sync.
        return coordinate_x_1;
    }

    public int giveCoordY_1()
    {
        return coordinate_y_1;
    }

    public int giveCoordZ_1()
    {
        return coordinate_z_1;
    }

    public int giveCoordX_2()
    {
        return coordinate_x_2;
    }

    public int giveCoordY_2()
    {
        return coordinate_y_2;
    }

    public int giveCoordZ_2()
    {
        return coordinate_z_2;
    }

    public void setCoordX_1(int givenCoordinate)
    {
        coordinate_x_1 = givenCoordinate;
    }

    public void setCoordY_1(int givenCoordinate)
    {
        coordinate_y_1 = givenCoordinate;
    }

    public void setCoordZ_1(int givenCoordinate)
    {
        coordinate_z_1 = givenCoordinate;
    }

    public void setCoordX_2(int givenCoordinate)
    {
        coordinate_x_2 = givenCoordinate;
    }

    public void setCoordY_2(int givenCoordinate)
    {
        coordinate_y_2 = givenCoordinate;
    }

    public void setCoordZ_2(int givenCoordinate)
    {
        coordinate_z_2 = givenCoordinate;
    }

    public int getGesture()
    {
        return gesture;
    }

    public void setGesture(int givenGesture)
    {
        // sync(true) runs on every call, changed or not.
        if (gesture != givenGesture)
        {
            gesture = givenGesture;
        }
        this.sync(true);
    }

    public void resetHumanity()
    {
        // 50 is the lower edge of the "survivor" band in getHumanityInfo.
        setHumanityLevel(50);
    }

    public int getPickupTimer()
    {
        return pickuptimer;
    }

    public void setPickupTimer(int givenPickupTimer)
    {
        // Syncs only on change.
        if (pickuptimer != givenPickupTimer)
        {
            pickuptimer = givenPickupTimer;
            this.sync();
        }
    }

    public int getRadioFrequency()
    {
        return radioFrequency;
    }

    public void setRadioFrequency(int frequency)
    {
        // Values outside 0..120 are clamped by tick on the server.
        if (radioFrequency != frequency)
        {
            radioFrequency = frequency;
            this.sync();
        }
    }

    public int getBottleCaps()
    {
        return bottleCaps;
    }

    public void setBottleCaps(int amt)
    {
        if (bottleCaps != amt)
        {
            bottleCaps = amt;
            this.sync();
        }
    }

    public void removeBottleCaps(int amt)
    {
        // Unlike addBottleCaps this neither syncs nor stops at 0.
        bottleCaps -= amt;
    }

    public void addBottleCaps(int amt)
    {
        bottleCaps += amt;
        this.sync();
    }

    public void addHumanity(int givenHumanity)
    {
        // Unclamped here; tick brings the value back into 0..totalHumanity on the next server
        // tick.
        humanityLevel += givenHumanity;
        this.sync();
    }

    public void removeHumanity(int givenHumanity)
    {
        humanityLevel -= givenHumanity;
        this.sync();
    }

    public void addSwordSkill(int added)
    {
        // Progress only; tick turns it into a level on the next server tick.
        swordSkill += added;
        this.sync();
    }

    public void addGunSkill(int added)
    {
        gunSkill += added;
        this.sync();
    }

    public void addShieldSkill()
    {
        // Always adds a fixed 5.
        shieldSkill += 5;
        this.sync();
    }

    public void addMedicalSkill(int added)
    {
        medicalSkill += added;
        this.sync();
    }

    public int getHumanityLevel()
    {
        return humanityLevel;
    }

    public void setHumanityLevel(int givenLevel)
    {
        // Syncs only on change.
        if (humanityLevel != givenLevel)
        {
            humanityLevel = givenLevel;
            this.sync();
        }
    }

    public int getTotalHumanity()
    {
        return totalHumanity;
    }

    /**
     * Upper clamp for humanity in tick and the target of reset; neither saved nor copied.
     */
    public void setTotalHumanity(int totalHumanity)
    {
        if (this.totalHumanity != totalHumanity)
        {
            this.totalHumanity = totalHumanity;
            this.sync();
        }
    }

    public int getSwordSkill()
    {
        return swordSkill;
    }

    public void setSwordSkill(int skill)
    {
        if (swordSkill != skill)
        {
            swordSkill = skill;
            this.sync();
        }
    }

    public int getSwordLevel()
    {
        return swordLevel;
    }

    public void setSwordLevel(int level)
    {
        if (level != swordLevel)
        {
            swordLevel = level;
            this.sync();
        }
    }

    public int getGunSkill()
    {
        return gunSkill;
    }

    public void setGunSkill(int skill)
    {
        if (gunSkill != skill)
        {
            gunSkill = skill;
            this.sync();
        }
    }

    public int getGunLevel()
    {
        return gunLevel;
    }

    public void setGunLevel(int level)
    {
        if (gunLevel != level)
        {
            gunLevel = level;
            this.sync();
        }
    }

    public int getShieldSkill()
    {
        return shieldSkill;
    }

    public void setShieldSkill(int skill)
    {
        if (shieldSkill != skill)
        {
            shieldSkill = skill;
            this.sync();
        }
    }

    public int getShieldLevel()
    {
        return shieldLevel;
    }

    public void setShieldLevel(int level)
    {
        if (shieldLevel != level)
        {
            shieldLevel = level;
            this.sync();
        }
    }

    public int getMedicalSkill()
    {
        return medicalSkill;
    }

    public void setMedicalSkill(int skill)
    {
        if (medicalSkill != skill)
        {
            medicalSkill = skill;
            this.sync();
        }
    }

    public int getMedicalLevel()
    {
        return medicalLevel;
    }

    public void setMedicalLevel(int level)
    {
        if (medicalLevel != level)
        {
            medicalLevel = level;
            this.sync();
        }
    }


    public int getSafeZoneTime()
    {
        return safeZoneTime;
    }

    public void setSafeZoneTime(int level)
    {
        // Owner-only sync on change; endTick counts it down.
        if (safeZoneTime != level)
        {
            safeZoneTime = level;
            this.sync(false);
        }
    }

    public void setpvpTimer(long time)
    {
        // Owner-only sync on change.
        if (pvpTimer != time)
        {
            pvpTimer = time;
            this.sync(false);
        }
    }

    public long getpvpTimer()
    {
        return pvpTimer;
    }

    /**
     * On a dedicated server, setting the condition to true is refused inside a SAFEZONE, while
     * clearing is always allowed. If the zone lookup throws, the error is printed and the plain
     * assignment below runs; other sides skip the zone check.
     */
    public void setConditionBrokenleg(boolean value)
    {
        if (FMLCommonHandler.instance().getSide().isServer())
        {
            try
            {
                if (ZoneManager.isPlayerInZone(player, EnumZoneType.SAFEZONE) && value)
                {
                    return;
                }
                if (condition_brokenleg != value)
                {
                    condition_brokenleg = value;
                    this.sync();
                }
                return;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        if (condition_brokenleg != value)
        {
            condition_brokenleg = value;
            this.sync();
        }
    }

    /**
     * Same safe-zone rule as the broken leg; the achievement is tried only when the flag actually
     * turns true.
     */
    public void setConditionInfected(boolean value)
    {
        if (FMLCommonHandler.instance().getSide().isServer())
        {
            try
            {
                if (ZoneManager.isPlayerInZone(player, EnumZoneType.SAFEZONE) && value)
                {
                    return;
                }
                if (condition_infected != value)
                {
                    condition_infected = value;
                    if (value)
                    {
                        AchievementManager.tryAchievement(player, AchievementManager.achivementCondition_Infected);
                    }
                    this.sync();
                }
                return;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        if (condition_infected != value)
        {
            condition_infected = value;
            if (value)
            {
                AchievementManager.tryAchievement(player, AchievementManager.achivementCondition_Infected);
            }
            this.sync();
        }
    }

    /**
     * Same safe-zone rule; the achievement is tried only when bleeding starts.
     */
    public void setConditionBleeding(boolean value)
    {
        if (FMLCommonHandler.instance().getSide().isServer())
        {
            try
            {
                if (ZoneManager.isPlayerInZone(player, EnumZoneType.SAFEZONE) && value)
                {
                    return;
                }
                if (condition_bleeding != value)
                {
                    condition_bleeding = value;
                    if (value)
                    {
                        AchievementManager.tryAchievement(player, AchievementManager.achivementCondition_Bleeding);
                    }
                    this.sync();
                }
                return;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        if (condition_bleeding != value)
        {
            condition_bleeding = value;
            if (value)
            {
                AchievementManager.tryAchievement(player, AchievementManager.achivementCondition_Bleeding);
            }
            this.sync();
        }
    }

    /**
     * No safe-zone check; the achievement is tried on every call with true, even if already
     * irradiated.
     */
    public void setConditionIrradiated(boolean value)
    {
        if (value)
        {
            AchievementManager.tryAchievement(player, AchievementManager.achivementCondition_Irradiated);
        }
        if (condition_radiated != value)
        {
            condition_radiated = value;
            this.sync();
        }
    }

    public int getSighted()
    {
        return sighted;
    }

    /**
     * Full sync on every call.
     */
    public void setSighted(int givenSighted)
    {
        sighted = givenSighted;
        this.sync(true);
    }

    /**
     * Strictly more than 8000 ms since onWhistle; lastWhistleTime starts at 0, so the first
     * whistle is allowed.
     */
    public boolean canWhistle()
    {
        return (System.currentTimeMillis() - lastWhistleTime) > WHISTLE_TIMEOUT;
    }

    public boolean isLegBroken()
    {
        return condition_brokenleg;
    }

    public boolean isInfected()
    {
        return condition_infected;
    }

    public boolean isBleeding()
    {
        return condition_bleeding;
    }

    public boolean isIrradiated()
    {
        return condition_radiated;
    }

    public boolean canDrink()
    {
        // True while water is below 20; drinking more than fits is clamped later by tick.
        return water < MAX_WATER;
    }

    public void onWhistle()
    {
        lastWhistleTime = System.currentTimeMillis();
    }

    /**
     * Copies humanity, levels, four conditions, banker items, purchase data and bottle caps; skill
     * progress, water, blood, equipment and timers keep their defaults. The banker array and
     * Calendar object are shared between both instances, and nothing is synced.
     */
    public void copy(CommonPlayerData commonData)
    {
        this.humanityLevel = commonData.humanityLevel;
        this.swordLevel = commonData.swordLevel;
        this.gunLevel = commonData.gunLevel;
        this.shieldLevel = commonData.shieldLevel;
        this.medicalLevel = commonData.medicalLevel;
        this.condition_brokenleg = commonData.condition_brokenleg;
        this.condition_infected = commonData.condition_infected;
        this.condition_bleeding = commonData.condition_bleeding;
        this.condition_radiated = commonData.condition_radiated;
        this.bankerItems = commonData.bankerItems;
        this.daysBought = commonData.daysBought;
        this.lastBoughtDate = commonData.lastBoughtDate;
        this.bottleCaps = commonData.bottleCaps;
    }

    /**
     * Bands of 10 from 100 down: 47 falls in "bandit" (40..49), anything below 10, including
     * negatives, in "bandit5". langKey is appended to "decimation.humanity." for translation.
     */
    public HumanityInfo getHumanityInfo()
    {
        if (humanityLevel >= 100)
        {
            return new HumanityInfo("hero5", 0x00FF00);
        }
        if (humanityLevel >= 90)
        {
            return new HumanityInfo("hero4", 0x4DFF4D);
        }
        if (humanityLevel >= 80)
        {
            return new HumanityInfo("hero3", 0x4DFF4D);
        }
        if (humanityLevel >= 70)
        {
            return new HumanityInfo("hero2", 0x99FF99);
        }
        if (humanityLevel >= 60)
        {
            return new HumanityInfo("hero", 0xFFFFFF);
        }
        if (humanityLevel >= 50)
        {
            return new HumanityInfo("survivor", 0xFFFFFF);
        }
        if (humanityLevel >= 40)
        {
            return new HumanityInfo("bandit", 0xFFFFFF);
        }
        if (humanityLevel >= 30)
        {
            return new HumanityInfo("bandit2", 0xFF9999);
        }
        if (humanityLevel >= 20)
        {
            return new HumanityInfo("bandit3", 0xFF6666);
        }
        if (humanityLevel >= 10)
        {
            return new HumanityInfo("bandit4", 0xFF4D4D);
        }
        return new HumanityInfo("bandit5", 0xFF0000);
    }

    /**
     * Uses the same 10-point bands as getHumanityInfo but on the given level rather than the
     * field, returning a coloured label.
     */
    public ChatComponentText getHumanityAsChatComponent(int givenLevel)
    {
        ChatComponentText humanityLevel = new ChatComponentText("");

        if (givenLevel >= 100)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.DARK_GREEN + "Hero V");
        }
        else if (givenLevel >= 90)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.DARK_GREEN + "Hero IV");
        }
        else if (givenLevel >= 80)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.GREEN + "Hero III");
        }
        else if (givenLevel >= 70)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.GREEN + "Hero II");
        }
        else if (givenLevel >= 60)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.GREEN + "Hero");
        }
        else if (givenLevel >= 50)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.WHITE + "Survivor");
        }
        else if (givenLevel >= 40)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.RED + "Bandit");
        }
        else if (givenLevel >= 30)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.RED + "Bandit II");
        }
        else if (givenLevel >= 20)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.RED + "Bandit III");
        }
        else if (givenLevel >= 10)
        {
            humanityLevel.func_150258_a(EnumChatFormatting.DARK_RED + "Bandit IV");
        }
        else
        {
            humanityLevel.func_150258_a(EnumChatFormatting.DARK_RED + "Bandit V");
        }
        return humanityLevel;
    }

    // ---------------------------------------------------------------------------------------
    // GETTERS AND SETTERS
    // ---------------------------------------------------------------------------------------

    public float getRecoil()
    {
        // The recoil accessors below never sync; the values only act through endTick.
        return recoil;
    }

    public void setRecoil(float recoil)
    {
        this.recoil = recoil;
    }

    public float getSRecoil()
    {
        return sRecoil;
    }

    public void setSRecoil(float SRecoil)
    {
        sRecoil = SRecoil;
    }

    public int getPrevStance()
    {
        return prevStance;
    }

    public void setPrevStance(int givenStance)
    {
        prevStance = givenStance;
    }

    public float getLight()
    {
        return light;
    }

    public void setLight(float light)
    {
        this.light = light;
    }

    public ItemStack getBackpack()
    {
        return backpack;
    }

    public void setBackpack(ItemStack backpack)
    {
        this.backpack = backpack;
    }

    public ItemStack getVest()
    {
        return vest;
    }

    public void setVest(ItemStack vest)
    {
        this.vest = vest;
    }

    public ItemStack getMask()
    {
        return mask;
    }

    public void setMask(ItemStack mask)
    {
        this.mask = mask;
    }

    public java.util.Calendar getLastBoughtDate()
    {
        return this.lastBoughtDate;
    }

    public void setLastBoughtDate(java.util.Calendar lastBoughtDate)
    {
        this.lastBoughtDate = lastBoughtDate;
    }

    public int getDaysBought()
    {
        return this.daysBought;
    }

    public void setDaysBought(int daysBought)
    {
        this.daysBought = daysBought;
    }

    public EntityPlayer getPlayer()
    {
        return this.player;
    }

    public Item getPrevItem()
    {
        return prevItem;
    }

    public void setPrevItem(Item prevItem)
    {
        this.prevItem = prevItem;
    }

    public boolean getFiring()
    {
        return firing;
    }

    public void setFiring(boolean firing)
    {
        this.firing = firing;
    }

    public int getSmoke()
    {
        return smoke;
    }

    public void setSmoke(int smoke)
    {
        this.smoke = smoke;
    }

    public void addRecoil(float v)
    {
        // Adds vertical kick, spent over the following ticks by endTick.
        recoil += v;
    }

    public void addSRecoil(float v)
    {
        sRecoil += v;
    }

    public int getHeldTime()
    {
        return heldTime;
    }

    public void setHeldTime()
    {
        // Resets held time to 0 rather than setting a value.
        heldTime = 0;
    }

    public void setRecoil2()
    {
        // Resets the recoil decay rate so the next decay starts slowly.
        recoil2 = 0;
    }

    public void addHeldTime()
    {
        heldTime += 1;
    }

    public String getCorpseID()
    {
        return corpseId;
    }

    public void setCorpseID(String corpseID)
    {
        this.corpseId = corpseID;
    }

    public void setCorpse()
    {
        // Clears the open corpse inventory.
        openCorpse = null;
    }

    public InventoryGeneric getOpenCorpse()
    {
        return openCorpse;
    }

    public void setOpenCorpse(InventoryGeneric openCorpse)
    {
        this.openCorpse = openCorpse;
    }

    public boolean getInventory()
    {
        return inv;
    }

    public void setInventory(boolean inventory)
    {
        this.inv = inventory;
    }

    public float getProneRotation()
    {
        return proneRot;
    }

    public float getEqRot()
    {
        return eqRot;
    }

    public void setEqRot(float eqRot)
    {
        this.eqRot = eqRot;
    }

    public float getCrouchRotation()
    {
        return crouchRot;
    }

    public int getFire()
    {
        return fire;
    }

    public void setFire()
    {
        // Counted down by endTick on the client only.
        fire = 2;
    }

    public ItemStack[] getBankerItems()
    {
        // Returns the live array; edits to it are what saveNBTData writes.
        return bankerItems;
    }

    public String getGameRuleBackup()
    {
        return gameRuleBackup;
    }

    public void setGameRuleBackup(String gameRuleBackup)
    {
        this.gameRuleBackup = gameRuleBackup;
    }

    public InventoryBasic getOpenLoot()
    {
        return openLoot;
    }

    public void setOpenLoot(InventoryBasic openLoot)
    {
        this.openLoot = openLoot;
    }

    public void setProneRot(float proneRot)
    {
        this.proneRot = proneRot;
    }

    public void setCrouchRot(float crouchRot)
    {
        this.crouchRot = crouchRot;
    }

    public boolean hasHealedAsCreative()
    {
        // Starts true.
        return hasHealedAsCreative;
    }

    public void setHasHealedAsCreative(boolean hasHealedAsCreative)
    {
        this.hasHealedAsCreative = hasHealedAsCreative;
    }

    public boolean isInScaryZone()
    {
        return inScaryZone;
    }

    public void setInScaryZone(boolean givenZoneStatus)
    {
        // Full sync on every call; not saved, unlike condition_scary.
        inScaryZone = givenZoneStatus;
        this.sync(true);
    }

    /**
     * Humanity band for display: a translation key suffix and a colour value.
     */
    public static final class HumanityInfo
    {
        public final String langKey;
        public final int color;

        HumanityInfo(String langKey, int color)
        {
            this.langKey = langKey;
            this.color = color;
        }

        @SideOnly(Side.CLIENT)
        public String getTranslatedTextShort()
        {
            return I18n.func_135052_a(I18n.func_135052_a("decimation.humanity." + langKey));
        }

        @SideOnly(Side.CLIENT)
        public String getTranslatedText()
        {
            // Translates the band name and passes it as the argument of the
            // "decimation.humanity.display" format.
            return I18n.func_135052_a("decimation.humanity.display", I18n.func_135052_a("decimation.humanity." + langKey));
        }
    }

}
