/*
 * Renders a living mob whose texture is picked per entity from an integer "Skin" value in its
 * entity NBT data. The constructor hands a second model to the inherited func_77042_a.
 */
package net.belbemex.mod.client.render.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class RenderBird extends RenderLiving {

    public RenderBird(ModelBase mainModel, ModelBase attachmentModel, float shadowSize) {
        super(mainModel, shadowSize);
        this.func_77042_a(attachmentModel);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        NBTTagCompound nbt = entity.getEntityData();
        // The skin number is appended as is, so Skin 3 loads bird_3.png.
        return new ResourceLocation("deci:textures/model/entities/mob/bird/bird_" + nbt.func_74762_e("Skin") + ".png");
    }

    protected float func_77044_a(EntityLivingBase entity, float partialTicks)
    {
        return super.func_77044_a(entity, partialTicks);
    }
}
