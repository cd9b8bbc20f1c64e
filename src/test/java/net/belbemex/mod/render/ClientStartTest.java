/*
 * Starts the client through ModRun after placing an options file and files the launcher serves
 * under web paths: a cape list, one cape image and the menu banner. It then checks what the start
 * left behind: window title, a lowered render distance, the reload key binding, gun and supply
 * drop renderers, and a sound list written to disk. Because banner and capes are not ready right
 * after the start, it ticks until both appear. It then checks the menu popup's sounds and banner,
 * a joined player's cape, and that blood particles belong to whichever world is open, both before
 * and after a trip back to the title screen.
 */
package net.belbemex.mod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.ClientProxy;
import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.client.render.blocks.RenderSupplyDrop;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.TileEntitySupplyDrop;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

/** Issue 11's job 1: the client's start (ClientProxy.preInit) through the client launcher. */
class ClientStartTest
{
    /**
     * Encodes a blank, fully transparent ARGB image of the given size as PNG bytes. The tests only
     * need a readable image of a set size, such as 64 by 32 for a cape or 214 by 60 for the
     * banner.
     */
    static byte[] png(int w, int h) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    @Test
    void startSetsWindowKeysRenderersCapesBannerAndRenderDistance() throws Throwable
    {
        // The start reads this value of 16, and the asserts below expect 15 both in memory and in
        // the rewritten file, so the start caps the distance and saves the options again.
        ModRun.FILES.put("options.txt", "renderDistance:16\n");
        // Steve is the only name listed, so exactly one cape image is fetched, from the path built
        // from that name.
        ModRun.webFile("capes.txt", "Steve\n");
        ModRun.WEB.put("/serverfiles/decimation/capes/Steve.png", png(64, 32));
        ModRun.WEB.put("/serverfiles/decimation/menu_notification.png", png(214, 60));
        // Must come after the files are seeded, because the start reads them.
        ModRun.startClient();
        Minecraft mc = Minecraft.func_71410_x();
        assertEquals("Decimation", Display.getTitle());
        assertEquals(15, mc.field_71474_y.field_151451_c);
        assertTrue(FileUtils.readFileToString(new File("options.txt"), StandardCharsets.UTF_8).contains("renderDistance:15"));
        boolean reloadKey = false;
        // The flag is built with |= so that one matching binding keeps it true, whatever order the
        // bindings are in.
        for (KeyBinding k : mc.field_71474_y.field_74324_K)
        {
            reloadKey |= k.func_151464_g().equals("key.decimation.gui.reload");
        }
        assertTrue(reloadKey);
        // Reads ItemManager's public fields with get(null). Each field holding an ItemGun needs a
        // RenderGun registered for the EQUIPPED type with both models loaded, and the field's name
        // is used as the failure message.
        for (Field f : ItemManager.class.getFields())
        {
            if (f.get(null) instanceof ItemGun)
            {
                RenderGun r = (RenderGun) MinecraftForgeClient.getItemRenderer(new ItemStack((ItemGun) f.get(null)), IItemRenderer.ItemRenderType.EQUIPPED);
                assertNotNull(r.model, f.getName());
                assertNotNull(r.bulletModel, f.getName());
            }
        }
        assertTrue(TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileEntitySupplyDrop()) instanceof RenderSupplyDrop);
        assertTrue(FileUtils.readFileToString(new File("Decimation/SoundLoader/assets/deci/sounds.json"), StandardCharsets.UTF_8).contains("\"fireMode\""));

        // Polls at most 100 times with 10 ms sleeps and stops once the banner is set and at least
        // one cape is stored. If they never arrive, the loop simply ends and the asserts below
        // fail.
        for (int i = 0; i < 100 && (ClientProxy.bannerImage == null || ClientProxy.modCapeManager.capes.isEmpty()); i++)
        {
            ModRun.client("tick");
            Thread.sleep(10);
        }
        // After the menu's intro the welcome popup shows the banner
        assertTrue(ModRun.client("frame 110").contains("[sound] deci:gui.menu.notification.open"));
        // The banner's string form serves as the texture name: assertDrawn forgets it, runs one
        // frame and expects it to be bound again.
        Frames.assertDrawn("frame", ClientProxy.bannerImage.toString());
        // Dismissing the popup plays its close sound in the next frame.
        ModRun.client("key ESCAPE");
        assertTrue(ModRun.client("frame").contains("[sound] deci:gui.menu.notification.close"));

        ModRun.client("play");
        ModRun.client("join Steve");
        ModRun.client("tick");
        ModRun.client("frame");
        // Looks up Steve's client-side copy by the entity id of the server's player.
        AbstractClientPlayer steve = (AbstractClientPlayer) mc.field_71441_e.func_73045_a(ModRun.player("Steve").func_145782_y());
        assertNotNull(steve.func_110303_q());
        // The cape is the same object the cape manager stored under Steve. The local player is not
        // in capes.txt, so it gets none.
        assertEquals(ClientProxy.modCapeManager.capes.get("Steve"), steve.func_110303_q());
        assertNull(mc.field_71439_g.func_110303_q());

        // Blood in this world, then back to the title screen and into a new world: blood goes to the world now open
        Entity v = mc.field_71451_h;
        assertSame(mc.field_71441_e, ParticleEffects.spawnParticle("Blood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0).field_70170_p);
        ModRun.client("key ESCAPE");
        ModRun.client("click 1");
        ModRun.client("play");
        // The camera entity is read again because the new world has its own.
        v = mc.field_71451_h;
        assertSame(mc.field_71441_e, ParticleEffects.spawnParticle("Blood", v.field_70165_t, v.field_70163_u, v.field_70161_v, 0, 0, 0).field_70170_p);
    }
}
