/*
 * Runs every test against one client, started once, in one single-player world, so the inventory,
 * spawned entities and settings left by one test stay in place for the next. Most tests send
 * launcher lines through ModRun and read back the printed output, the client's world, or the
 * textures bound in a frame, using Frames. Two tests instead read model and animation files
 * directly, and one calls the time-of-day naming directly. Together they cover player and gun
 * drawing, creature and block renderers, the loot camera, environment and notification sounds,
 * particle rules, and the banner-less menu popup.
 */
package net.belbemex.mod.render;

import static net.belbemex.mod.client.ClientEnvironmentEffects.getTimeFromCurrentTime;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.ClientVariables;
import net.belbemex.mod.client.lootanim.LootViewportEntity;
import net.belbemex.mod.client.model.BeardieModelRenderer;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.particle.ParticleBlood;
import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.client.particle.ParticleGroundBlood;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 11's jobs 2 to 6 in the client launcher's single-player world, and the rules they rest on. */
class RenderJobsTest
{
    /**
     * Set once in start() and shared by all the tests.
     */
    static Minecraft mc;

    /**
     * Runs once before any test. The world must be opened with "play" before tests can spawn or
     * tick in it.
     */
    @BeforeAll
    static void start() throws Exception
    {
        ModRun.startClient();
        ModRun.client("play");
        mc = Minecraft.func_71410_x();
    }

    /** The client's copy of the entity a "spawn" line made, or null when the mod refused it. */
    static Entity spawn(String line)
    {
        // Pulls the id out of output such as "[spawn] Buck #42", which gives 42. The tick lets the
        // client receive the entity first. No match returns null, and so does an id the client
        // does not yet know.
        Matcher m = Pattern.compile("\\[spawn\\] \\S+ #(\\d+)").matcher(ModRun.client(line));
        ModRun.client("tick");
        return m.find() ? mc.field_71441_e.func_73045_a(Integer.parseInt(m.group(1))) : null;
    }

    @Test
    void playersAreDrawnWithTheModsModelStanceGestureGearAndGunsOnTheBack() throws Throwable
    {
        // Guns in slots 1 and 2, the hand (slot 3) empty, gear to wear in slots 4 to 6
        String[] items = {"itemAK74", "itemMakarov", null, "itemHugeMilitaryPack_Green", "itemSuicideVest", "itemGasMask"};
        // For each hotbar slot, the number key selects it and an item is given into it; the null
        // entry sends an empty line, so slot 3 stays empty.
        for (int i = 0; i < items.length; i++)
        {
            ModRun.client("key " + (i + 1));
            ModRun.client(items[i] == null ? "" : "Player give " + items[i]);
        }
        // Selects slot 3, so the hand is empty while the player is drawn.
        ModRun.client("key 3");
        ModRun.client("key E");
        for (int i = 3; i < items.length; i++)
        {
            // Moves the items from slots 4 to 6 into empty slots whose inventory class is
            // InventoryDeci.
            Frames.move(items[i], s -> Frames.named(s.field_75224_c, "InventoryDeci"));
        }
        ModRun.client("key ESCAPE");
        // The stance of 1 and the two raised arms asserted below follow from these two presses.
        ModRun.client("key C");
        ModRun.client("key LBRACKET");
        ModRun.client("join Steve");
        ModRun.client("Steve give itemM4A4");
        ModRun.client("tick 6");
        // In Minecraft, F5 switches away from first person, so the local player's own model is
        // drawn.
        ModRun.client("key F5");
        // Worn gear's models are read in the first frame that meets them and drawn from the next
        ModRun.client("frame");
        Frames.assertDrawn("frame", "deci:textures/model/backpacks/itemHugeMilitaryPack_Green.png", "deci:textures/model/vests/itemSuicideVest.png",
                "deci:textures/model/masks/itemGasMask.png", "deci:textures/model/guns/rifle/ak74/ak74.png", "deci:textures/model/guns/pistol/makarov/makarov.png",
                "deci:textures/model/guns/rifle/m4a4/m4a4.png");
        assertNotNull(RenderDeciPlayer.models.get(mc.field_71441_e.func_73045_a(ModRun.player("Steve").func_145782_y())));
        assertEquals(1, CommonPlayerData.get(mc.field_71439_g).getStance());
        // Surrender: both arms up
        assertEquals(-3F, RenderDeciPlayer.models.get(mc.field_71439_g)[0].field_78112_f.field_78795_f);
        assertEquals(-3F, RenderDeciPlayer.models.get(mc.field_71439_g)[0].field_78113_g.field_78795_f);
        // The first two keys are pressed again. F5 cycles through three views, so two more presses
        // return the view to first person.
        for (String line : new String[] {"key C", "key LBRACKET", "key F5", "key F5"})
        {
            ModRun.client(line);
        }
        // Once Steve has left, his client copy and its models are not kept
        ModRun.client("leave Steve");
        ModRun.client("tick");
        ModRun.client("frame");
        // Starts as true so the loop runs. It calls System.gc up to 20 times until no key other
        // than the local player remains. The keys are copied first because entries can drop out of
        // the map during collection.
        boolean kept = true;
        for (int i = 0; i < 20 && kept; i++)
        {
            System.gc();
            kept = false;
            for (Entity p : new ArrayList<Entity>(RenderDeciPlayer.models.keySet()))
            {
                kept |= p != mc.field_71439_g;
            }
        }
        assertFalse(kept);
    }

    @Test
    void gunsAreDrawnInFirstPersonWithAttachmentFlashSmokeAndReloadAnimation() throws Throwable
    {
        // The magazine, scope and gun go into slots 7, 8 and 9.
        ModRun.client("key 7");
        ModRun.client("Player give itemM231Mag");
        ModRun.client("key 8");
        ModRun.client("Player give x4Scope");
        ModRun.client("key 9");
        ModRun.client("Player give itemM4A4");
        ModRun.client("key I");
        // The gun goes into the attachment slot and the scope joins it there. The gun then goes
        // back to x 152 (8 + 8 × 18, the ninth column) and y 142, which is the hotbar slot that
        // key 9 selected.
        Frames.move("itemM4A4", s -> Frames.named(s, "AttachmentSlot"));
        Frames.move("x4Scope", s -> Frames.named(s, "AttachmentSlot"));
        Frames.move("itemM4A4", s -> s.field_75223_e == 8 + 8 * 18 && s.field_75221_f == 142);
        ModRun.client("key ESCAPE");
        ModRun.client("frame");
        ModRun.client("key R");
        Animation anim = RenderGun.fpRG.anim;
        // R starts the reload animation, and each tick advances its frame by exactly one.
        assertTrue(anim.active && anim.reload);
        int frame = anim.frame;
        ModRun.client("tick");
        assertEquals(frame + 1, anim.frame);
        // After 40 more ticks the animation has ended and the gun holds 30 rounds.
        ModRun.client("tick 40");
        assertFalse(anim.active);
        assertEquals(30, ItemManager.itemM4A4.getAmmoCount(mc.field_71439_g.func_70694_bm()));

        // Holding the button for one tick fires, so the next frame binds the gun, scope, casing
        // and flame textures.
        ModRun.client("mouse down 0");
        ModRun.client("tick");
        String gun = "deci:textures/model/guns/rifle/m4a4/m4a4.png", scope = "deci:textures/model/attachments/sight/x4Scope.png";
        String casing = "deci:textures/model/bullets/intermediate/itemBullet_5_56mm.png", flame = "deci:textures/model/flame/flame.png";
        Frames.assertDrawn("frame", gun, scope, casing, flame);
        ModRun.client("mouse up 0");
        // Names the eleven smoke textures, smoke0 to smoke10. At least one of them must be bound a
        // few ticks after firing stops.
        String[] smoke = new String[11];
        for (int i = 0; i < 11; i++)
        {
            smoke[i] = "deci:textures/particle/smoke/smoke" + i + ".png";
        }
        ModRun.client("tick 3");
        assertFalse(Frames.drawn("frame", smoke).isEmpty());
        // Drawing the scope on the M4A4 stores its model under that gun.
        assertNotNull(ItemManager.x4Scope.models.get(ItemManager.itemM4A4));
    }

    @Test
    void creaturesTradersSupplyDropAndCampfireHaveTheirRenderersAndParticles() throws Exception
    {
        // Each pair is a spawn name and the simple class name of the renderer it must get.
        String[][] kinds = {{"Buck", "RenderDeer"}, {"Infected", "RenderInfected"}, {"InfectedDog", "RenderInfectedDog"}, {"Doggo", "RenderDoggo"},
                {"Bird", "RenderBird"}, {"Boar", "RenderBoar"}, {"TraderFood", "RenderTrader_Food"}, {"TraderAmmunition", "RenderTrader_Ammunition"},
                {"TraderArmor", "RenderTrader_Armor"}, {"TraderGuns", "RenderTrader_Guns"}, {"TraderMedical", "RenderTrader_Medical"},
                {"TraderHeavyGuns", "RenderTrader_HeavyGuns"}, {"TraderBackpack", "RenderTrader_Backpack"}, {"TraderConvenience", "RenderTrader_Convenience"},
                {"TraderBanker", "RenderTrader_Banker"}, {"TraderFortification", "RenderTrader_Fortification"}};
        // Render's texture method is protected, so it is opened by reflection to read each
        // entity's texture name.
        Method texture = Render.class.getDeclaredMethod("func_110775_a", Entity.class);
        texture.setAccessible(true);
        List<String> textures = new ArrayList<String>();
        Entity buck = null;
        for (int k = 0; k < kinds.length; k++)
        {
            Entity e = null;
            // The mod turns away about half of the ownerless dogs
            for (int i = 0; i < 20 && e == null; i++)
            {
                // The buck near the player, for its blood; the rest too far away to notice the player
                e = spawn("spawn " + kinds[k][0] + " " + (k == 0 ? 10 : 100 + k * 2) + " 64 10");
            }
            // Keeps the first entity spawned, which is the buck.
            buck = buck == null ? e : buck;
            Render r = RenderManager.field_78727_a.func_78713_a(e);
            assertEquals(kinds[k][1], r.getClass().getSimpleName());
            textures.add(texture.invoke(r, e).toString());
        }
        // Every creature's texture must be bound in a single frame.
        Frames.assertDrawn("frame", textures.toArray(new String[0]));

        // Hitting the buck must put ground blood on screen.
        ModRun.client("Player hit " + buck.func_145782_y());
        Frames.assertDrawn("frame", "deci:textures/particle/groundblood.png");

        Entity drop = spawn("spawn FallingSupplyDrop 10 70 20");
        assertEquals("RenderSupplyDropParachute", RenderManager.field_78727_a.func_78713_a(drop).getClass().getSimpleName());
        Frames.assertDrawn("frame", "deci:textures/model/blocks/parachute.png", "deci:textures/model/blocks/supplydrop.png");
        // Ticks for up to 400 rounds until the falling drop is gone from the client world.
        for (int i = 0; i < 400 && mc.field_71441_e.func_73045_a(drop.func_145782_y()) != null; i++)
        {
            ModRun.client("tick");
        }
        // Landed: the crate is the supply drop block's tile entity
        assertEquals(Arrays.asList("deci:textures/model/blocks/supplydrop.png"),
                Frames.drawn("frame", "deci:textures/model/blocks/parachute.png", "deci:textures/model/blocks/supplydrop.png"));

        // Checks for ember textures every 5 ticks, for at most 300 ticks.
        spawn("spawn CampFire 10 64 24");
        boolean embers = false;
        for (int i = 0; i < 60 && !embers; i++)
        {
            ModRun.client("tick 5");
            embers = !Frames.drawn("frame", "deci:textures/particle/embers.png").isEmpty();
        }
        assertTrue(embers);
    }

    @Test
    void lootCameraMovesToTheLootedBlockWhileTheScreenIsOpenAndComesBack()
    {
        ModRun.client("setblock 3 64 3 deci:BlockWreckage1");
        ModRun.client("Player useon 3 64 3");
        ModRun.client("tick 3");
        Entity camera = mc.field_71451_h;
        assertTrue(camera instanceof LootViewportEntity);
        // Minecraft's yaw faces the looted block at x 3, z 3 when it equals atan2(dz, dx) in
        // degrees minus 90. For example, a camera at x 3, z 0 gives atan2(3, 0) = 90, so yaw 0,
        // facing +z.
        assertEquals(Math.toDegrees(Math.atan2(3 - camera.field_70161_v, 3 - camera.field_70165_t)) - 90, camera.field_70177_z, 0.01);
        // In single player the mod's server scheduler, which would open the loot screen, never runs
        // (ServerEvents.onServerTick is @SideOnly(SERVER)): the player opens the inventory screen instead.
        if (mc.field_71462_r == null)
        {
            ModRun.client("key E");
        }
        ModRun.client("tick 6");
        // The loot camera remains the view while a screen is open.
        assertSame(camera, mc.field_71451_h);
        ModRun.client("key ESCAPE");
        ModRun.client("tick 3");
        // Once the screen is closed, the view is back on the player and the loot camera entity is
        // marked dead.
        assertSame(mc.field_71439_g, mc.field_71451_h);
        assertTrue(camera.field_70128_L);
    }

    @Test
    void environmentSoundsFollowBiomeAndTimeAndNotificationsPlayTheirSound()
    {
        boolean heard = false;
        // Allows at most 1000 ticks, in steps of 10, for the plains day sound to appear in the
        // output.
        for (int i = 0; i < 100 && !heard; i++)
        {
            heard = ModRun.client("tick 10").contains("[sound] deci:environment.plains.day");
        }
        assertTrue(heard);
        ModRun.client("key ESCAPE");
        ModRun.client("click 0");
        // Clicking button 1001 after the menu opens must play the popup sound. The later clicks
        // are sent without checking their output.
        assertTrue(ModRun.client("click 1001").contains("[sound] deci:gui.notification.popup"));
        ModRun.client("click 200");
        ModRun.client("click 4");
    }

    @Test
    void eveningIsFrom13000To22000()
    {
        // The cases show the boundaries: 100 and 12000 are day, 12500 is night, 13000 and 22000
        // are evening, and 22001 is night. 24100 gives day and 253000 gives evening, so time
        // counts modulo 24000.
        String[] names = {"night", "day", "day", "night", "evening", "evening", "night", "day", "evening"};
        long[] times = {99, 100, 12000, 12500, 13000, 22000, 22001, 24100, 10 * 24000 + 13000};
        for (int i = 0; i < times.length; i++)
        {
            assertEquals(names[i], getTimeFromCurrentTime(times[i]), String.valueOf(times[i]));
        }
    }

    @Test
    void particlesSpawnByNameWithinRangeAndSettingAndBloodFadesAfter20Ticks()
    {
        Entity v = mc.field_71451_h;
        EntityFX blood = ParticleEffects.spawnParticle("Blood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0);
        assertTrue(blood instanceof ParticleBlood);
        assertTrue(ParticleEffects.spawnParticle("GroundBlood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0) instanceof ParticleGroundBlood);
        // A known position does not help an unsupported name: "Smoke" gives no particle here.
        assertNull(ParticleEffects.spawnParticle("Smoke", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0));
        // A point 41 blocks away along x gives no particle.
        assertNull(ParticleEffects.spawnParticle("Blood", v.field_70165_t + 41, v.field_70163_u, v.field_70161_v, 0, 0, 0));
        // The "minimal" particle setting
        mc.field_71474_y.field_74362_aa = 2;
        assertNull(ParticleEffects.spawnParticle("Blood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0));
        // Restores the setting for the rest of the shared world.
        mc.field_71474_y.field_74362_aa = 0;
        // The blood particle is still alive after 20 ticks and dead after the 21st.
        ModRun.client("tick 20");
        assertFalse(blood.field_70128_L);
        ModRun.client("tick");
        assertTrue(blood.field_70128_L);
    }

    @Test
    void modelReaderReadsTheBmodelFormat()
    {
        // A missing model file gives null rather than an exception.
        assertNull(ModelReader.readModel(new ResourceLocation("deci:models/test/none.bmodel")));
        ModelBeardieBase m = ModelReader.readModel(new ResourceLocation("deci:models/test/format.bmodel"));
        assertEquals(0.5F, m.scale);
        // Parts keep their file order, with the unnamed part first.
        assertEquals(Arrays.asList("", "barrel", "glass"), new ArrayList<String>(m.parts.keySet()));
        BeardieModelRenderer barrel = m.parts.get("barrel");
        assertArrayEquals(new float[] {0, 0, 0, 2, 2, 8, 4, 4}, barrel.boxes.get(0));
        assertEquals(3F, barrel.field_78798_e);
        assertEquals(Math.PI / 2, barrel.field_78795_f, 1e-6);
        assertEquals(32F, barrel.textureSizeX);
        assertEquals(64F, m.parts.get("").textureSizeX);
        assertEquals(12F, m.flamePosZ);
        assertEquals(30F, m.lhRotZ);
        assertNotNull(m.bipedLeftArm);
        assertNull(m.bipedRightArm);
    }

    @Test
    void animationFramesCountCarryOverAndRepeat()
    {
        // A missing animation file still gives an Animation, with no frames.
        assertTrue(Animation.readAnim(new ResourceLocation("deci:animations/test/none.anib")).frames.isEmpty());
        Animation a = Animation.readAnim(new ResourceLocation("deci:animations/test/format.anib"));
        assertEquals(1, a.hand);
        assertEquals(5, a.frames.size());
        assertEquals(1F, a.posX);
        assertFalse(a.frames.get(1).swch);
        assertTrue(a.frames.get(2).swch);
        assertEquals(90F, a.frames.get(3).values[4]);
        assertTrue(a.frames.get(3).load);
        assertTrue(a.frames.get(4).repeat && a.frames.get(4).tryBolt);
        assertEquals(1, a.frames.get(4).repeatFrame);
        a.active = true;
        // Both arguments are null. The first update moves posX from 1 to 4, and five updates in
        // all end the animation despite frame 4's repeat flag.
        a.update(null, null);
        assertEquals(4F, a.posX);
        for (int i = 0; i < 4; i++)
        {
            a.update(null, null);
        }
        assertEquals(1F, a.offHandRotX);
        assertFalse(a.active);
    }

    @Test
    void withoutTheWebHostsBannerTheMenuPopupIsSkipped() throws Exception
    {
        // Waits up to 100 ticks, with 10 ms sleeps, for the popup to be marked seen while
        // bannerImage stays null.
        for (int i = 0; i < 100 && !ClientVariables.hasSeenNotification; i++)
        {
            ModRun.client("tick");
            Thread.sleep(10);
        }
        assertTrue(ClientVariables.hasSeenNotification);
        assertNull(ClientProxy.bannerImage);
    }
}
