package net.belbemex.mod.client.cape;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.utilities.Scheduler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The players' capes from the mod's web host: capes.txt lists one player name a line, and that
 * player's cape is capes/NAME.png there. A listed player is drawn with the cape as Minecraft
 * draws its own capes.
 */
public class ModCapeManager
{
	private static final Field locationCape = ReflectionHelper.findField(AbstractClientPlayer.class, "locationCape", "field_110313_e");

	public final Map<String, ResourceLocation> capes = new HashMap<String, ResourceLocation>();

	public void init()
	{
		MinecraftForge.EVENT_BUS.register(this);
		CompletableFuture.supplyAsync(ModCapeManager::downloadCapes, Decimation.executor)
				.thenAcceptAsync(images -> images.forEach((name, image) ->
						capes.put(name, Minecraft.func_71410_x().func_110434_K().func_110578_a("cape_" + name, new DynamicTexture(image)))), Scheduler.client());
	}

	private static Map<String, BufferedImage> downloadCapes()
	{
		Map<String, BufferedImage> images = new HashMap<String, BufferedImage>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(CommonVariables.externalLocation + "capes.txt").openStream(), StandardCharsets.UTF_8)))
		{
			String name;
			while ((name = reader.readLine()) != null)
			{
				name = name.trim();
				if (name.isEmpty())
					continue;
				BufferedImage image = ImageIO.read(new URL(CommonVariables.externalLocation + "capes/" + name + ".png"));
				if (image != null)
					images.put(name, image);
			}
		}
		catch (IOException e)
		{
			// The capes read so far are kept.
		}
		return images;
	}

	@SubscribeEvent
	public void onRenderPlayer(RenderPlayerEvent.Pre event) throws IllegalAccessException
	{
		ResourceLocation cape = capes.get(event.entityPlayer.func_70005_c_());
		if (cape != null && event.entityPlayer instanceof AbstractClientPlayer)
			locationCape.set(event.entityPlayer, cape);
	}
}
