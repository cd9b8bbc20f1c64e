/*
 * Renders infected mobs as bipeds, choosing the texture from the infected type and, for common
 * ones, from the "Skin" NBT integer. The render override sets arm pose and height before
 * delegating to the base renderer, then clears shared model flags afterwards.
 */
package net.belbemex.mod.client.render.entity;

import net.belbemex.mod.common.entity.living.EntityInfected;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderInfected extends RenderBiped 
{

	public RenderInfected(ModelBiped mainModel, float shadowSize) {
		super(mainModel, shadowSize);
	}

	@Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
    	NBTTagCompound nbt = entity.getEntityData();
    	EntityInfected theInfected = (EntityInfected)entity;
        // Military and police types get fixed textures. COMMON and any other type use the numbered
        // skin, so Skin 4 gives infected_4.png.
        switch(theInfected.getInfectedType())
        {
            case MILITARY:
                return new ResourceLocation("deci:textures/model/entities/mob/infected/infected_military.png");
            case COMMON:
                return new ResourceLocation("deci:textures/model/entities/mob/infected/infected_" + nbt.func_74762_e("Skin") + ".png");
            case POLICE:
                return new ResourceLocation("deci:textures/model/entities/mob/infected/infected_police.png");
            default:
                return new ResourceLocation("deci:textures/model/entities/mob/infected/infected_" + nbt.func_74762_e("Skin") + ".png");
        }
    }
	
	@Override
	public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        ItemStack itemstack = entity.func_70694_bm();
        // func_82420_a receives the held stack, which may be null, before the base render runs.
        this.func_82420_a(entity, itemstack);
        // The model is lowered by field_70129_M, and by a further 0.125 when func_70093_af is
        // true.
        double renderY = y - entity.field_70129_M;

        if (entity.func_70093_af())
        {
            renderY -= 0.125D;
        }

        super.func_76986_a(entity, x, renderY, z, yaw, partialTicks);
        // The three models are shared by every entity this renderer draws, so these flags and
        // field_78120_m are reset to stop one entity's pose carrying into the next.
        this.field_82423_g.field_78118_o = this.field_82425_h.field_78118_o = this.field_77071_a.field_78118_o = false;
        this.field_82423_g.field_78117_n = this.field_82425_h.field_78117_n = this.field_77071_a.field_78117_n = false;
        this.field_82423_g.field_78120_m = this.field_82425_h.field_78120_m = this.field_77071_a.field_78120_m = 0;
    }
}
