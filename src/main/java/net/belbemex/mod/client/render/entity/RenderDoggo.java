/*
 * Renders a dog mob from a numbered skin texture, adding a wet overlay on pass 0 and a dyed collar
 * on pass 1. The base renderer calls the func_-named overrides, which cast to EntityDoggo and
 * forward to the typed helpers. The tail angle the base renderer asks for comes straight from the
 * entity.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderDoggo extends RenderLiving
{
    private static final ResourceLocation wolfTextures = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation wolfCollarTextures = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private static final String __OBFID = "CL_00001036";

    public RenderDoggo(ModelBase mainModel, ModelBase attachmentModel, float shadowSize)
    {
        super(mainModel, shadowSize);
        this.func_77042_a(attachmentModel);
    }

    protected float handleRotationFloat(EntityDoggo entity, float partialTicks)
    {
        return entity.getTailRotation();
    }

    /**
     * Returning 1 makes the base renderer draw the render-pass model with the texture and colour
     * just set, while -1 skips the pass.
     */
    protected int shouldRenderPass(EntityDoggo entity, int pass, float partialTicks)
    {
        if (pass == 0 && entity.isWolfWet()) {
        	// Brightness times the wet shading gives a single grey level, used for all three
        	// channels to darken the overlay.
        	float shading = entity.func_70013_c(partialTicks) * entity.getShadingWhileWet(partialTicks);
        	func_110776_a(wolfTextures);
        	GL11.glColor3f(shading, shading, shading);
        	return 1;
        } else if (pass == 1 && entity.func_70909_n()) {
        	func_110776_a(wolfCollarTextures);
        	// The collar colour indexes rows of EntitySheep.field_70898_d directly, so it must lie
        	// within that table's bounds.
        	int collarColor = entity.getCollarColor();
        	GL11.glColor3f(EntitySheep.field_70898_d[collarColor][0], EntitySheep.field_70898_d[collarColor][1], EntitySheep.field_70898_d[collarColor][2]);
        	return 1;
        } else {
        	return -1;
        }
    }

    protected ResourceLocation getEntityTexture(EntityDoggo entity)
    {
    	entity.getEntityData();
        // No separator is placed between the name and the number, so skin 2 loads doggo2.png.
        return new ResourceLocation("deci:textures/model/entities/mob/doggo/doggo" + entity.getSkin() + ".png");
    }

    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
    {
        return this.shouldRenderPass((EntityDoggo) entity, pass, partialTicks);
    }

    protected float func_77044_a(EntityLivingBase entity, float partialTicks)
    {
        return this.handleRotationFloat((EntityDoggo) entity, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((EntityDoggo) entity);
    }
}
