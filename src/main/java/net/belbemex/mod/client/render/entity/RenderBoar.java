/*
 * Renders the boar mob with one fixed texture and no extra render passes. The base renderer calls
 * the func_-named overrides, which cast the entity to EntityBoar and forward to the typed helpers.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.EntityBoar;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderBoar extends RenderLiving {

    private static final ResourceLocation boarTexture = new ResourceLocation("deci:textures/model/entities/mob/boar/boar.png");

    public RenderBoar(ModelBase mainModel, ModelBase attachmentModel, float shadowSize) {
        super(mainModel, shadowSize);
        this.func_77042_a(attachmentModel);
    }

    /**
     * Returning -1 for every pass tells the base renderer there is nothing extra to draw on any
     * pass.
     */
    protected int shouldRenderPass(EntityBoar entity, int pass, float partialTicks) {
        return -1;
    }

    protected ResourceLocation getEntityTexture(EntityBoar entity) {
        return boarTexture;
    }

    /**
     * The cast throws ClassCastException if this renderer is ever handed an entity that is not an
     * EntityBoar, and the texture bridge below behaves the same way.
     */
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return this.shouldRenderPass((EntityBoar) entity, pass, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return this.getEntityTexture((EntityBoar) entity);
    }
}
