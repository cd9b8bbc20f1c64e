/*
 * Shows a captured image full-screen, scaled to fit. The constructor copies the image's pixels
 * into a new DynamicTexture registered under a fixed location. Each draw binds that texture and
 * sizes a quad to the image's aspect ratio. Closing the screen hands the location back to the same
 * texture manager, so the constructor must run before any draw.
 */
package net.belbemex.mod.client.gui.ingame.screenshot;

import java.awt.image.BufferedImage;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiScreenshotView extends GuiScreen
{
    /**
     * Kept only for its width and height, which the draw method reads every frame to keep the
     * aspect ratio.
     */
    private final BufferedImage image;
    /**
     * Every instance uses the same location, "deci:screenshot".
     */
    private final ResourceLocation textureLocation;

    public GuiScreenshotView(final BufferedImage image)
    {
        this.image = image;
        this.textureLocation = new ResourceLocation("deci", "screenshot");
        DynamicTexture texture = new DynamicTexture(image.getWidth(), image.getHeight());
        // The texture is registered first; its int buffer is filled on the next line, and the last
        // call runs only after the copy.
        Minecraft.func_71410_x().func_110434_K().func_110579_a(this.textureLocation, texture);
        // AWT's getRGB writes ARGB ints row by row into the array it is given, with a scan width
        // equal to the image width, so the texture's buffer holds the whole image.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), texture.func_110565_c(), 0, image.getWidth());
        texture.func_110564_a();
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.textureLocation);
        // Scale factors leave a 20-pixel margin. Example: a 100x100 image with field_146294_l 420
        // and field_146295_m 220 gives widthScale 4 and heightScale 2.
        final float widthScale = (this.field_146294_l - 20.0f) / this.image.getWidth();
        final float heightScale = (this.field_146295_m - 20.0f) / this.image.getHeight();
        final int width;
        final int height;
        // If width-fitting would overflow vertically, fit to height instead. In the example,
        // 100*4=400 > 200, so the quad is 200x200; a 200x100 image gives 100*2=200, not over, so
        // it stays width-fitted at 400x200.
        if (this.image.getHeight() * widthScale > this.field_146295_m - 20) {
            height = (int)(this.image.getHeight() * heightScale);
            width = (int)(this.image.getWidth() * heightScale);
        }
        else {
            height = (int)(this.image.getHeight() * widthScale);
            width = (int)(this.image.getWidth() * widthScale);
        }
        GL11.glColor3f(1.0f, 1.0f, 1.0f);
        GuiUtils.drawTexturedQuadFit(width, height);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Runs after the parent's handling and uses the same manager the constructor registered
        // the texture with.
        Minecraft.func_71410_x().func_110434_K().func_147645_c(this.textureLocation);
    }
}
