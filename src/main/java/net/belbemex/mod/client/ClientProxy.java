package net.belbemex.mod.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.cape.ModCapeManager;
import net.belbemex.mod.client.lootanim.LootAnimationTracker;
import net.belbemex.mod.client.render.blocks.RenderSupplyDrop;
import net.belbemex.mod.client.render.blocks.RenderSupplyDropParachute;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.CommonProxy;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.blockentities.TileEntitySupplyDrop;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.net.Message_LootAnimation;
import net.belbemex.mod.utilities.net.Message_PlayerData;
import net.belbemex.mod.utilities.net.Message_PlayerData_Other;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy implements CommonProxy {

	/**
	 * Resolved once at class load. A failed lookup throws and stops this class from loading.
	 */
	public static final MethodHandle canRenderName;
	public static final MethodHandle guiTopGetter;
	public static final MethodHandle guiLeftGetter;

	public static final ResourceLocation waterIcons = new ResourceLocation("deci", "textures/gui/icons_water.png");
	public static final ResourceLocation bloodIcons = new ResourceLocation("deci", "textures/gui/icons_blood.png");

	public static final ModCapeManager modCapeManager = new ModCapeManager();

	public static final ResourceLocation bloodOverlay = new ResourceLocation("deci", "textures/model/misc/blood_overlay.png");

	public static volatile ResourceLocation bannerImage;
	public static volatile ResourceLocation serverMOTDImage;

	public static File configDir;

	static {
		try {
			// Each member is looked up under both of its names, so whichever one the runtime uses
			// is found.
			Method m = ReflectionHelper.findMethod(RendererLivingEntity.class, null, new String[]{"canRenderName", "func_110813_b"}, EntityLivingBase.class);
			// ReflectionHelper returns members already made accessible, which lets publicLookup
			// unreflect private ones.
			canRenderName = MethodHandles.publicLookup().unreflect(m);
			Field f = ReflectionHelper.findField(GuiContainer.class, "guiTop", "field_147009_r");
			guiTopGetter = MethodHandles.publicLookup().unreflectGetter(f);
			f = ReflectionHelper.findField(GuiContainer.class, "guiLeft", "field_147003_i");
			guiLeftGetter = MethodHandles.publicLookup().unreflectGetter(f);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The download runs on Decimation.executor and the completion step on Scheduler.client(). On
	 * failure only hasSeenNotification is set, and bannerImage keeps its previous value.
	 */
	private static void loadBanner(String url) {
		CompletableFuture.completedFuture(url)
				.thenApplyAsync(ClientProxy::downloadBanner, Decimation.executor)
				.whenCompleteAsync((img, x) -> {
					if (x == null) {
						bannerImage = Minecraft.func_71410_x().func_110434_K().func_110578_a("modLogo", new DynamicTexture(img));
					} else {
						ClientVariables.hasSeenNotification = true;
					}
				}, Scheduler.client());
	}

	public static BufferedImage downloadBanner(String url) {
		try {
			return ImageIO.read(new URL(url));
		} catch (IOException e) {
			// Wrapped so the IOException reaches the completion step as its failure.
			throw new CompletionException(e);
		}
	}

	public static void registerItemRenderer(Item item, IItemRenderer renderer) {
		MinecraftForgeClient.registerItemRenderer(item, renderer);
	}

	/**
	 * Interpolates along the shorter arc by bringing delta into [-180, 180). For a=170 and b=-170,
	 * delta goes from -340 to 20, so halfway gives 180, not 0.
	 */
	public static float interpolateRotation(float a, float b, float partialTicks)
	{
		float delta;

		for (delta = b - a; delta < -180.0f; delta += 360.0f);

		for (; delta >= 180.0f; delta -= 360.0f);

		return a + partialTicks * delta;
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The session check runs first and blocks preInit until the auth service answers or fails.
		ClientVariables.isSessionValid = AuthManager.isSessionValid();
		ClientWindow.init();
		ClientKeys.init();
		ClientRenderRegister.init();
		modCapeManager.init();
		configDir = event.getModConfigurationDirectory();
		RenderLiving.NAME_TAG_RANGE = 4.0f;
		RenderLiving.NAME_TAG_RANGE_SNEAK = 1.0f;
		// A render distance of 16 or more is capped to 15, and the options are saved.
		if (Minecraft.func_71410_x().field_71474_y.field_151451_c >= 16) {
			Minecraft.func_71410_x().field_71474_y.field_151451_c = 15;
			Minecraft.func_71410_x().field_71474_y.func_74303_b();
		}
		RenderingRegistry.registerEntityRenderingHandler(TileEntityFallingSupplyDrop.class, new RenderSupplyDropParachute());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySupplyDrop.class, new RenderSupplyDrop());
		MinecraftForge.EVENT_BUS.register(this);
		RenderDeciPlayer rdp = new RenderDeciPlayer();
		MinecraftForge.EVENT_BUS.register(rdp);
		FMLCommonHandler.instance().bus().register(rdp);
		loadBanner(CommonVariables.externalLocation + "menu_notification.png");
		// Picks 0 or 1 with equal chance.
		ClientVariables.menuBackgroundIndex = (int) (Math.random() * 2);
	}

	@Override
	public void handlePlayerDataMessage(Message_PlayerData message) {
		readMessage(message, Minecraft.func_71410_x().field_71439_g);
	}

	@Override
	public void otherPlayerDataReceived(int entityId, Message_PlayerData_Other message) {
		// Messages for an entity that is missing or is not a player are dropped.
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
		if (entity instanceof EntityPlayer) {
			CommonPlayerData data = CommonPlayerData.get((EntityPlayer) entity);
			data.setHumanityLevel(message.humanityLevel);
			data.setGesture(message.gesture);
			data.setSafeZoneTime(message.safezoneTimer);
			data.setpvpTimer(message.pvpTimer);
			data.setInScaryZone(message.scaryZone);
		}
	}

	public LootAnimationTracker lootAnimationTracker = new LootAnimationTracker();

	@Override
	public void handleLootAnimation(Message_LootAnimation message) {
		lootAnimationTracker.doAnimation(message.x, message.y, message.z);
	}
}
