package net.belbemex.mod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.belbemex.mod.ModRun;
import net.belbemex.mod.client.ClientProxy;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * What the client launcher's lines draw: the stand-in draws nothing but its texture manager keeps every texture bound,
 * so a texture forgotten before a line and known again after it was bound while the line ran.
 */
class Frames
{
    /** Of the textures named, those bound while the launcher line ran. */
    static List<String> drawn(String line, String... textures)
    {
        TextureManager tm = Minecraft.func_71410_x().func_110434_K();
        for (String t : textures)
        {
            tm.func_147645_c(new ResourceLocation(t));
        }
        ModRun.client(line);
        List<String> bound = new ArrayList<String>();
        for (String t : textures)
        {
            if (tm.func_110581_b(new ResourceLocation(t)) != null)
            {
                bound.add(t);
            }
        }
        return bound;
    }

    static void assertDrawn(String line, String... textures)
    {
        assertEquals(Arrays.asList(textures), drawn(line, textures));
    }

    /** In the open container screen, clicks the deci:ITEM's stack, then the last empty slot that takes it and passes to. */
    static void move(String item, Predicate<Slot> to) throws Throwable
    {
        GuiContainer gui = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
        int left = (int) ClientProxy.guiLeftGetter.invoke(gui), top = (int) ClientProxy.guiTopGetter.invoke(gui);
        Slot from = null, target = null;
        for (Object o : gui.field_147002_h.field_75151_b)
        {
            Slot s = (Slot) o;
            if (s.func_75216_d() && s.func_75211_c().func_77973_b() == Item.field_150901_e.func_82594_a("deci:" + item))
            {
                from = s;
            }
        }
        for (Object o : gui.field_147002_h.field_75151_b)
        {
            Slot s = (Slot) o;
            if (!s.func_75216_d() && s.func_75214_a(from.func_75211_c()) && to.test(s))
            {
                target = s;
            }
        }
        ModRun.client("mouse " + (left + from.field_75223_e + 8) + " " + (top + from.field_75221_f + 8) + " 0");
        ModRun.client("mouse " + (left + target.field_75223_e + 8) + " " + (top + target.field_75221_f + 8) + " 0");
    }

    static boolean named(Object o, String simpleName)
    {
        return o.getClass().getSimpleName().equals(simpleName);
    }
}
