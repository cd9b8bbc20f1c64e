/*
 * Client-only renderer for the infected dog: a fixed texture, plus an extra wolf-texture pass that
 * is darkened while the dog is wet. The Entity- and EntityLivingBase-typed overrides cast their
 * argument to EntityZombieDog and hand off to the typed helpers. Any other entity type therefore
 * throws ClassCastException.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.EntityZombieDog;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderInfectedDog extends RenderLiving
{
    private static final ResourceLocation wolfTextures = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation wolfCollarTextures = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

    private static final String __OBFID = "CL_00001036";

    public RenderInfectedDog(ModelBase model, ModelBase renderPassModel, float shadowSize)
    {
        super(model, shadowSize);
        // Model used for the extra render pass
        this.func_77042_a(renderPassModel);
    }

    protected float handleRotationFloat(EntityZombieDog entity, float partialTicks)
    {
        // Returns the tail rotation as is; partialTicks is ignored, so this value is not
        // interpolated between ticks.
        return entity.getTailRotation();
    }

    protected int shouldRenderPass(EntityZombieDog entity, int pass, float partialTicks)
    {
        // Darkens the wolf texture while the dog is wet
        if (pass == 0 && entity.isWolfWet())
        {
            // The gray level is the product of the two factors; for example, 0.8 and 0.5 give 0.4,
            // so the pass draws at 40% brightness.
            float shading = entity.func_70013_c(partialTicks) * entity.getShadingWhileWet(partialTicks);
            this.func_110776_a(wolfTextures);
            GL11.glColor3f(shading, shading, shading);
            // 1 requests the extra pass; the -1 below skips it on every other pass and whenever
            // the dog is dry.
            return 1;
        }
        return -1;
    }

    protected ResourceLocation getEntityTexture(EntityZombieDog entity)
    {
    	entity.getEntityData();
    	
        // Every dog gets the same texture from the deci domain, and a new ResourceLocation is
        // built on each call.
        return new ResourceLocation("deci:textures/model/entities/mob/infected/dog/infected_dog_1.png");
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((EntityZombieDog)entity);
    }
    
    /**
     * Queries whether should render the specified pass or not.
     */
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
    {
        return this.shouldRenderPass((EntityZombieDog) entity, pass, partialTicks);
    }
    
    protected float func_77044_a(EntityLivingBase entity, float partialTicks)
    {
        return this.handleRotationFloat((EntityZombieDog) entity, partialTicks);
    }
}
