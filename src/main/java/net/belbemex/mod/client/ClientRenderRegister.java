package net.belbemex.mod.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.lang.reflect.Field;

import net.belbemex.mod.client.render.entity.RenderBird;
import net.belbemex.mod.client.render.entity.RenderBoar;
import net.belbemex.mod.client.render.entity.RenderDeer;
import net.belbemex.mod.client.render.entity.RenderDoggo;
import net.belbemex.mod.client.render.entity.RenderInfected;
import net.belbemex.mod.client.render.entity.RenderInfectedDog;
import net.belbemex.mod.client.render.entity.RenderTrader_Ammunition;
import net.belbemex.mod.client.render.entity.RenderTrader_Armor;
import net.belbemex.mod.client.render.entity.RenderTrader_Backpack;
import net.belbemex.mod.client.render.entity.RenderTrader_Banker;
import net.belbemex.mod.client.render.entity.RenderTrader_Convenience;
import net.belbemex.mod.client.render.entity.RenderTrader_Food;
import net.belbemex.mod.client.render.entity.RenderTrader_Fortification;
import net.belbemex.mod.client.render.entity.RenderTrader_Guns;
import net.belbemex.mod.client.render.entity.RenderTrader_HeavyGuns;
import net.belbemex.mod.client.render.entity.RenderTrader_Medical;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.living.EntityBird;
import net.belbemex.mod.common.entity.living.EntityBoar;
import net.belbemex.mod.common.entity.living.EntityDeer;
import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.entity.living.EntityTrader_Ammunition;
import net.belbemex.mod.common.entity.living.EntityTrader_Armor;
import net.belbemex.mod.common.entity.living.EntityTrader_Backpack;
import net.belbemex.mod.common.entity.living.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.EntityTrader_Convenience;
import net.belbemex.mod.common.entity.living.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.EntityTrader_Fortification;
import net.belbemex.mod.common.entity.living.EntityTrader_Guns;
import net.belbemex.mod.common.entity.living.EntityTrader_HeavyGuns;
import net.belbemex.mod.common.entity.living.EntityTrader_Medical;
import net.belbemex.mod.common.entity.living.EntityZombieDog;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.client.model.ModelBiped;

/**
 * Runs after ItemManager.init, so every gun exists.
 */
public class ClientRenderRegister
{
	public static void init()
	{
		RenderingRegistry.registerEntityRenderingHandler(EntityInfected.class, new RenderInfected(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityZombieDog.class, new RenderInfectedDog(new ModelBiped(), new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityDoggo.class, new RenderDoggo(new ModelBiped(), new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityBird.class, new RenderBird(new ModelBiped(), new ModelBiped(), 0.3F));
		RenderingRegistry.registerEntityRenderingHandler(EntityBoar.class, new RenderBoar(new ModelBiped(), new ModelBiped(), 0.7F));
		RenderingRegistry.registerEntityRenderingHandler(EntityDeer.class, new RenderDeer(new ModelBiped(), new ModelBiped(), 0.7F));

		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Food.class, new RenderTrader_Food(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Ammunition.class, new RenderTrader_Ammunition(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Armor.class, new RenderTrader_Armor(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Guns.class, new RenderTrader_Guns(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Medical.class, new RenderTrader_Medical(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_HeavyGuns.class, new RenderTrader_HeavyGuns(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Backpack.class, new RenderTrader_Backpack(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Convenience.class, new RenderTrader_Convenience(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Banker.class, new RenderTrader_Banker(new ModelBiped(), 0.5F));
		RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Fortification.class, new RenderTrader_Fortification(new ModelBiped(), 0.5F));

		// Every gun is a static field of ItemManager
		try
		{
			for (Field field : ItemManager.class.getFields())
			{
				Object item = field.get(null);
				if (item instanceof ItemGun)
					ClientProxy.registerItemRenderer((ItemGun) item, new RenderGun((ItemGun) item));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
