/*
 * Registers Forge and FML event handlers that apply the mod's gameplay rules to players, blocks,
 * items and combat on both sides. Each handler looks up the per-player CommonPlayerData object
 * that onEntityConstruct registers and changes it. The ServerVariables switches decide whether
 * block placing, block breaking, leg breaking, infection and random spawns apply. Results reach
 * clients as messages on Decimation.mainNetworkChannel. Many handlers decide things by setting the
 * event as cancelled, and later checks read that state, as in the blood-particle step at the end
 * of the LivingHurtEvent handler. The static spawnPoints array is shared across respawns and keeps
 * its last contents between them.
 */
package net.belbemex.mod.common.common_events;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.AchievementManager;
import net.belbemex.mod.common.BlockManager;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.DamageSourceManager;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.block.props.BlockStereo;
import net.belbemex.mod.common.entity.driveable.EntityQuadBike;
import net.belbemex.mod.common.entity.living.EntityDoggo;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.common.entity.living.EntityTraderMob;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmoBox;
import net.belbemex.mod.common.item.itemTemplates.ItemAxeDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemChainsaw;
import net.belbemex.mod.common.item.itemTemplates.ItemMelee;
import net.belbemex.mod.common.item.itemTemplates.ItemPickDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemRiotshield;
import net.belbemex.mod.common.item.itemTemplates.ItemSelectionTool;
import net.belbemex.mod.common.item.itemTemplates.ItemShovelDeci;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.belbemex.mod.common.looting.LootTimeTracker;
import net.belbemex.mod.server.ServerVariables;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.net.Message_ArmorPack;
import net.belbemex.mod.utilities.net.Message_DeathSound;
import net.belbemex.mod.utilities.net.Message_HurtSound;
import net.belbemex.mod.utilities.net.Message_Interactive_StereoMusic_Stop;
import net.belbemex.mod.utilities.net.Message_Particle;
import net.belbemex.mod.utilities.net.Message_PlayerData_Other;
import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockStone;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.world.BlockEvent;

public class CommonEvents
{	
	/**
	 * Looked up once when the class loads, through ReflectionHelper, on Container under either of
	 * the two listed names, taking one Slot parameter.
	 */
	private static final Method addSlot = ReflectionHelper.findMethod(Container.class, null, new String[] { "addSlotToContainer", "func_75146_a" }, Slot.class);
	/**
	 * Game rule key read at the START phase and written back at the END phase of each player tick
	 * in onPlayerTick.
	 */
	private static final String NATURAL_REGENERATION = "naturalRegeneration";
	
	private static final int SLOT_X = 77;
    private static final int SLOT_Y = 62;
	         
    /**
     * Inclusive on both ends: 0 and 16 pass, while -1 and 17 fail.
     */
    public static boolean isBetween(int x) {
        return 0 <= x && x <= 16;
    }
    
	// Takes the held item-stack out of the player's inventory and returns it
	static ItemStack withdrawHeldItem(EntityPlayer player) {
		ItemStack item = player.func_70694_bm();
		
		if(item == null)
			return null;
		
		// Stacks are matched by reference, not by contents, so only the slot holding that exact
		// stack object is emptied, and at most one slot is touched because of the break. If no
		// slot holds it, the inventory is left unchanged but the stack is still returned.
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			if(player.field_71071_by.func_70301_a(i) != null && item == player.field_71071_by.func_70301_a(i)) {
				player.field_71071_by.func_70299_a(i, null);
				break;
			}
		}
		
		return item;
	}
	
	/**
	 * Runs while any entity is being built. It creates the player's CommonPlayerData only when
	 * none exists yet, so a second construction of the same player does not replace data already
	 * attached. Every other handler here calls CommonPlayerData.get and relies on this having
	 * happened first.
	 */
	@SubscribeEvent
	public void onEntityConstruct(EntityEvent.EntityConstructing event) {
		if (event.entity instanceof EntityPlayer && CommonPlayerData.get((EntityPlayer) event.entity) == null)
			CommonPlayerData.register((EntityPlayer) event.entity);
		
		// Only the EntityPlayerMP subtype gets a ScreenshotUploadTracker registration.
		if (event.entity instanceof EntityPlayerMP)
			ScreenshotUploadTracker.register((EntityPlayerMP) event.entity);
	}
	
	public static String[] spawnPoints;
	
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
						
		// The player work runs only when field_72995_K of the entity's world is false. data.sync()
		// is called both before and after the container call on field_71069_bz, with the armor
		// pack broadcast to everyone in between.
		if ((!event.entity.field_70170_p.field_72995_K) && event.entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entity;
			CommonPlayerData data = CommonPlayerData.get(player);
				
			data.sync();
			Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
			player.field_71069_bz.func_75142_b();
		    data.sync();
		}
		// A joining EntityDoggo whose func_70902_q() is null is refused 55% of the time. A roll of
		// 0.3 cancels the join, while a roll of 0.7 lets it in. A doggo with a non-null
		// func_70902_q() is never cancelled here.
		if ((event.entity != null) && (event.entity instanceof EntityDoggo)) {
			if ((((EntityDoggo)event.entity).func_70902_q() == null)) {
				double d = Math.random();
				if (d < 0.55)
					event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void playerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		CommonPlayerData data = CommonPlayerData.get(event.player);
	    // Logging in while the pvp timer is still positive applies func_70606_j(0) and clears the
	    // timer. Players whose field_75098_d flag is set are exempt.
	    if (data.getpvpTimer() > 0 && !event.player.field_71075_bZ.field_75098_d) {
	    	System.out.println(data.getpvpTimer());
	    	event.player.func_70606_j(0);
	    	data.setpvpTimer(0);
	    }
		// Sync runs on every login, but the armor pack broadcast is sent only where field_72995_K
		// is false.
		data.sync();
		if (!event.player.field_70170_p.field_72995_K)
			Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				
		AchievementManager.tryAchievement(event.player, AchievementManager.achivementWelcomeToDecimation);
	}
	
	/**
	 * Fires when a new player object replaces the old one. It copies the old CommonPlayerData into
	 * the new player's data, so stored values carry over to the replacement.
	 */
	@SubscribeEvent
	public void playerDeath(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
		EntityPlayer playerOrig = event.original;
		EntityPlayer playerNew = event.entityPlayer;
		CommonPlayerData.get(playerNew).copy(CommonPlayerData.get(playerOrig));
	}
	
	/**
	 * Cancels every player drops event unconditionally, so no drops are spawned through this
	 * event.
	 */
	@SubscribeEvent
	public void playerDrops(PlayerDropsEvent event) {
		event.setCanceled(true);
	}
	
	/**
	 * When a player starts tracking another player, the tracked player's data is sent only to the
	 * tracking player. Targets that are not players are ignored.
	 */
	@SubscribeEvent
	public void startTracking(net.minecraftforge.event.entity.player.PlayerEvent.StartTracking event) {
		if (!(event.target instanceof EntityPlayer))
			return;
		Decimation.mainNetworkChannel.sendTo(new Message_PlayerData_Other(CommonPlayerData.get((EntityPlayer) event.target)), (EntityPlayerMP) event.entityPlayer);
	}
	
	/**
	 * resetRespawn runs on every respawn. The random relocation that follows runs only on a server
	 * side with allowRandomSpawns enabled.
	 */
	@SubscribeEvent
	public void onEvent(PlayerEvent.PlayerRespawnEvent event) throws IOException {			
		CommonPlayerData data = CommonPlayerData.get(event.player);
		data.resetRespawn();
	    	
		if (FMLCommonHandler.instance().getSide().isServer() && ServerVariables.allowRandomSpawns) {
			// The file is read again on every respawn while it exists. If it is missing,
			// spawnPoints keeps whatever an earlier respawn loaded.
			File file = new File("decimation_spawnpoints.properties");
			
			if (file.exists()) { 
			    BufferedReader in = new BufferedReader(new FileReader("decimation_spawnpoints.properties"));
			    List<String> list = new ArrayList<String>();
			    String str;
			    // Each line of the file becomes one spawn entry, in file order.
			    while ((str = in.readLine()) != null) {
			          list.add(str);
			    }
			    spawnPoints = list.toArray(new String[0]);
			    in.close();
			}
			// With no entries at all, the player stays at the ordinary respawn point.
			if (spawnPoints == null || spawnPoints.length == 0)
				return;
			
			Random r = new Random();
			int index = r.nextInt(spawnPoints.length);
			
			String coords = spawnPoints[index];
			// An entry is split on "/" into x, y and z integers, and anything after the third part
			// is ignored. The entry "100/64/-20" sends the player to 100, 65, -20, because y is
			// raised by one at the teleport.
			int x = Integer.parseInt(coords.split("/")[0]);
			int y = Integer.parseInt(coords.split("/")[1]);
			int z = Integer.parseInt(coords.split("/")[2]);
			
			event.player.func_70634_a(x, y+1, z);
		    // The effect lasts 40 ticks at amplifier 1. It is added after the teleport.
		    event.player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 1, true));
		}
	 }
	
	/**
	 * Empties LootTimeTracker before the server starts, so no loot timing from an earlier run
	 * carries over.
	 */
	@Mod.EventHandler
	public void onServerStart(FMLServerAboutToStartEvent event) {
		LootTimeTracker.clear();
	}
	
	/**
	 * Players with either capability flag, field_75098_d or field_75099_e, are never restricted.
	 * Client-side events return without cancelling, so the server decides.
	 */
	@SubscribeEvent
	public void onBlockPlace(BlockEvent.PlaceEvent event) {
		if ((!event.player.field_71075_bZ.field_75098_d) && !(event.player.field_71075_bZ.field_75099_e)) {
			if (FMLCommonHandler.instance().getSide().isClient()) {
				return; 
			}
			else if (FMLCommonHandler.instance().getSide().isServer() && (ServerVariables.enableBlockPlacing == false)) {
				// With placing disabled, every block except blockSupplyDrop is refused, and the
				// player is told why in chat.
				if (!(event.block == BlockManager.blockSupplyDrop)) {
					event.player.func_145747_a(new ChatComponentText("Can't place that!"));
					event.setCanceled(true);
				}
			}
		}
	}
	
	/**
	 * Has two modes. On a server with breaking disabled, for a player without field_75098_d, the
	 * break is always cancelled and the tools only hand out items. Otherwise the break proceeds,
	 * apart from the stereo stop message and the selection-tool handling in the else branch.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!(event.getPlayer().field_71075_bZ.field_75098_d) && FMLCommonHandler.instance().getSide().isServer() && (ServerVariables.enableBlockBreaking == false)) {
			EntityPlayer player = event.getPlayer();
			ItemStack playerHand = player.func_70694_bm();
			Block block = event.block;
			// One roll is shared by every tool check below. This ties the pick's coal chance to
			// its rock chance.
			double probability = Math.random();
			
			if (playerHand != null) {
				Item playerItem = playerHand.func_77973_b();
				
			    // Only the exact block Blocks.field_150348_b yields anything. Other BlockStone
			    // blocks that pass the roll give nothing and print nothing, but failed rolls on
			    // any BlockStone still print the failure message.
			    if (playerItem instanceof ItemPickDeci) {
				    if (block instanceof BlockStone) {
				    	if (probability < 0.5) {
					        if (block == Blocks.field_150348_b) {
					            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Rock " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.GREEN + "+1 Rock" + EnumChatFormatting.GRAY + ")"));
					            player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemRockDeci, 1));
					            
					            AchievementManager.tryAchievement(player, AchievementManager.achivementToolPick);
					            
					            // Coal is nested inside the rock success, so a roll of 0.2 gives
					            // both a rock and coal, 0.4 gives a rock only, and 0.6 gives
					            // nothing. Overall, coal comes with 25% of breaks.
					            if (probability < 0.25) {
					            	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Coal Rock " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.AQUA + "+1 Coal Rock" + EnumChatFormatting.GRAY + ")"));
					            	player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemRockCoalDeci, 1));
					            }
					        }
				    	} else {
				    		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Unsuccessfully gathered Stone"));
				    	}
				    }
			    }
			    
			    // Same pattern as the pick, with a 50% chance, and only Blocks.field_150364_r pays
			    // out a log.
			    if (playerItem instanceof ItemAxeDeci) {
				    if (block instanceof BlockLog) {
				    	if (probability < 0.5) {
					        if (block == Blocks.field_150364_r) {
					            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Log " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.GREEN + "+1 Log" + EnumChatFormatting.GRAY + ")"));
					            player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemLogDeci, 1));
					            
					            AchievementManager.tryAchievement(player, AchievementManager.achivementToolAxe);
					        }
				    	} else {
				    		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Unsuccessfully gathered a Log"));
				    	}
				    }
			    }
			    
			    if (playerItem instanceof ItemChainsaw) {
				    if (block instanceof BlockLog) {
				    	ItemChainsaw theChainsaw = (ItemChainsaw) playerItem;
				    	
				    	if (probability < 0.75) {
					        // The chainsaw has a 75% chance, but a roll that passes while the
					        // chainsaw is off gives no log and no failure message.
					        if (block == Blocks.field_150364_r && theChainsaw.isOn(playerHand)) {
					            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Log " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.GREEN + "+1 Log" + EnumChatFormatting.GRAY + ")"));
					            player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemLogDeci, 1));
					            
					            AchievementManager.tryAchievement(player, AchievementManager.achivementToolAxe);
					        }
				    	} else {
				    		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Unsuccessfully gathered a Log"));
				    	}
				    }
			    }
			    
			    // Dirt and grass give a dirt lump and sand gives a sand lump. The shovel
			    // achievement is tried on every passing roll, whichever of the three blocks was
			    // hit.
			    if (playerItem instanceof ItemShovelDeci) {
				    if (block instanceof BlockDirt || block instanceof BlockGrass || block == Blocks.field_150354_m) {
				    	if (probability < 0.5) {
					        if (block == Blocks.field_150346_d || block == Blocks.field_150349_c) {
					            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Dirt Lump " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.GREEN + "+1 Dirt Lump" + EnumChatFormatting.GRAY + ")"));
					            player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemDirtLumpDeci, 1));
					        }
					        
					        if (block == Blocks.field_150354_m) {
					            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully gathered a Sand Lump " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.GREEN + "+1 Sand Lump" + EnumChatFormatting.GRAY + ")"));
					            player.field_71071_by.func_70441_a(new ItemStack(ItemManager.itemSandLumpDeci, 1));
					        }

					        AchievementManager.tryAchievement(player, AchievementManager.achivementToolShovel);
				    	} else {
				    		player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Unsuccessfully gathered Dirt/Sand"));
				    	}
				    }
			    }
			}
	        // Called after any items were added to the inventory, and before the break is
	        // cancelled.
	        player.field_71069_bz.func_75142_b();
	        event.setCanceled(true);
		} else {
			// Every client is told to stop stereo music at the broken block's coordinates.
			if (event.block instanceof BlockStereo) {
				Decimation.mainNetworkChannel.sendToAll(new Message_Interactive_StereoMusic_Stop(event.x, event.y, event.z));
		    }
			
			// Breaking with a selection tool never removes the block. Instead it stores the
			// coordinates as position 1 and syncs them.
			if (event.getPlayer().func_70694_bm() != null)
				if (event.getPlayer().func_70694_bm().func_77973_b() instanceof ItemSelectionTool) {
					event.setCanceled(true);
					
					CommonPlayerData data = CommonPlayerData.get(event.getPlayer());
					data.setCoordX_1(event.x);
				    // The stored y is one above the broken block, but the chat message shows the
				    // raw y. Breaking at 10/64/-5 stores 10/65/-5 and prints 10/64/-5.
				    data.setCoordY_1(event.y+1);
				    data.setCoordZ_1(event.z);
				    data.sync();
				   				    			    				    
				    event.getPlayer().func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 1 at " + event.x + "/" + event.y + "/" + event.z));
				}
		}
	}
	
	/**
	 * Tossing the item form of Blocks.field_150357_h is blocked for players without field_75098_d.
	 * Tossing an ItemGun is blocked while the player's data reports reloading.
	 */
	@SubscribeEvent
	public void onItemToss(ItemTossEvent event) {
	    if ((event.entityItem != null) && (event.entityItem.func_92059_d() != null) ) {
			if ((event.entityItem.func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150357_h)) && !(event.player.field_71075_bZ.field_75098_d)) {
	            event.setCanceled(true);
	            return;
	        }
			
			if (event.entityItem.func_92059_d().func_77973_b() instanceof ItemGun) {
				CommonPlayerData thePlayer = CommonPlayerData.get(event.player);
				if (thePlayer.reloading())
					event.setCanceled(true);
			}
		}
	}
	
	/**
	 * Replaces the whole tooltip for three item families: ammo, ammo boxes and guns. Each family's
	 * section clears the vanilla lines first and then rebuilds them from the item's own fields.
	 */
	@SuppressWarnings("unchecked")
	@SubscribeEvent
	public void onItemInformation(ItemTooltipEvent event) {
		if (event.itemStack.func_77973_b() instanceof ItemAmmo) {
			event.toolTip.clear();
			
			ItemStack ammoItemStack = event.itemStack;
			ItemAmmo ammoItem = (ItemAmmo) ammoItemStack.func_77973_b();
			
			String itemName = event.itemStack.func_82833_r();
			// When the field_82882_x option is set, the numeric item id is appended to the name.
			if (Minecraft.func_71410_x().field_71474_y.field_82882_x) {
				itemName += " (#" + Item.func_150891_b(ammoItem) + ")";
			}
			event.toolTip.add(itemName);
			
			// The count line needs tag data on the stack, a type other than AmmoType.bullet, and a
			// maxAmmo above 1. A count of 0 shows "Empty" instead of "0/max".
			if ((ammoItemStack.field_77990_d != null) && (ammoItem.type != AmmoType.bullet && ammoItem.maxAmmo > 1)) {
				event.toolTip.add((ammoItem.getAmmo(ammoItemStack) > 0 ? EnumChatFormatting.GRAY + "" + ammoItem.getAmmo(ammoItemStack)  + EnumChatFormatting.DARK_GRAY + "/" + EnumChatFormatting.GRAY + ammoItem.maxAmmo : EnumChatFormatting.DARK_GRAY + "Empty"));
			}
			
			if (ammoItem.cartridge != null) {
				event.toolTip.add("");	
				event.toolTip.add(EnumChatFormatting.GRAY + "Cartridge");
				// The cartridge line shows the name returned by func_77653_i when it is given a
				// null stack.
				event.toolTip.add("" + EnumChatFormatting.RED + ammoItem.cartridge.func_77653_i(null));
			}
		}
		
		if (event.itemStack.func_77973_b() instanceof ItemAmmoBox) {
			event.toolTip.clear();
			
			ItemStack ammoItemStack = event.itemStack;
			ItemAmmoBox ammoItem = (ItemAmmoBox) ammoItemStack.func_77973_b();
			ItemStack heldAmmoItemStack = new ItemStack(ammoItem.getAmmoItem());
			
			event.toolTip.add(ammoItemStack.func_82833_r());
			
			event.toolTip.add("");
			event.toolTip.add(EnumChatFormatting.GRAY + "Holds");
			event.toolTip.add(EnumChatFormatting.RED + heldAmmoItemStack.func_82833_r());
		
			event.toolTip.add("");
			event.toolTip.add(EnumChatFormatting.GRAY + "Storing");
			// Stored ammo is derived from damage as (max - damage + 1) out of (max + 1). A box
			// with func_77958_k() of 29 and damage 9 shows 21/30, and one with damage 29 shows
			// 1/30.
			event.toolTip.add(EnumChatFormatting.RED + "" + (((ammoItemStack.func_77958_k() - ammoItemStack.func_77973_b().getDamage(ammoItemStack)) + 1)) + EnumChatFormatting.GRAY + "/" + EnumChatFormatting.RED + (ammoItemStack.func_77958_k() + 1));
		}
		
		if (event.itemStack.func_77973_b() instanceof ItemGun) {
			event.toolTip.clear();
			
			ItemStack gunItemStack = event.itemStack;
			ItemGun gunItem = (ItemGun) gunItemStack.func_77973_b();
			
			event.toolTip.add(gunItemStack.func_82833_r());
			
			event.toolTip.add("");
			
			if ((gunItemStack.field_77990_d != null) ) {
				event.toolTip.add("Ammo Count " + EnumChatFormatting.RED + gunItem.getAmmoCount(gunItemStack));
			
				// The mode index from getMode selects the entry in stats.fireModes whose text is
				// shown.
				event.toolTip.add("Mode " + EnumChatFormatting.RED + gunItem.stats.fireModes[gunItem.getMode(gunItemStack)].toString());
			}
			
			event.toolTip.add(EnumChatFormatting.GRAY + "Feed");
			
			// Lists every accepted ammo item in array order under the Feed heading.
			for (int i = 0; i < gunItem.ammo.length; i++) {
				ItemStack gunAmmo = new ItemStack(gunItem.ammo[i]);
				event.toolTip.add(EnumChatFormatting.GRAY + "- " + EnumChatFormatting.RED + gunAmmo.func_82833_r());
			}
		}
	}
	
	/**
	 * Both phases run for every player. The START branch takes a copy of the natural regeneration
	 * rule, and the END branch writes that copy back, so the two branches work as a pair.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		CommonPlayerData data = CommonPlayerData.get(event.player);
		
		if(event.phase == TickEvent.Phase.START) {
			data.tick();
			
			GameRules gr = event.player.field_70170_p.func_82736_K();
			
			// The value is read after data.tick(), so a change made inside tick is part of what
			// gets restored later.
			data.setGameRuleBackup(gr.func_82767_a(NATURAL_REGENERATION));
		} else
			if(data.getGameRuleBackup() != null) {
				// At the END phase the saved value is written back and cleared. Any change made to
				// the rule between this player's START and END is therefore undone before
				// data.endTick().
				event.player.field_70170_p.func_82736_K().func_82764_b(NATURAL_REGENERATION, data.getGameRuleBackup());
				data.setGameRuleBackup(null);
			}
		
		if(event.phase == TickEvent.Phase.END)
			data.endTick();
		
		// While riding an EntityQuadBike, field_70702_br is zeroed on every phase.
		if(event.player.field_70154_o != null && event.player.field_70154_o instanceof EntityQuadBike)
			event.player.field_70702_br = 0f;
	}
	
	/**
	 * Covers three separate cases in turn: the death sound for dying players, rewards for a
	 * killing player, and bottlecap loss for a dead player.
	 */
	@SubscribeEvent
	public void onEntityKill(LivingDeathEvent event) {
		if (event.entityLiving instanceof EntityPlayer) {
			Decimation.mainNetworkChannel.sendToAll(new Message_DeathSound(event.entityLiving.func_145782_y()));
		}
		
		// The killer is taken from func_76346_g(). Any source whose func_76346_g() is not a player
		// grants no rewards.
		if (event.source.func_76346_g() instanceof EntityPlayer) {
			EntityPlayer sourcePlayer = (EntityPlayer) event.source.func_76346_g();
			
			CommonPlayerData data = CommonPlayerData.get(sourcePlayer);
			
			// Killing a non-player adds 1 humanity, and killing a player removes 10. When the
			// killer is in a clan, the clan's total changes instead of the player's own.
			// IOExceptions from ClanManager are printed, and the rest of the handler carries on.
			if (!(event.entityLiving instanceof EntityPlayer)) {
				try {
					if (ClanManager.isPlayerInClan(sourcePlayer))
						ClanManager.addHumanity(ClanManager.getClanNameFromPlayer(sourcePlayer));
					else
						data.addHumanity(1);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				try {
					if (ClanManager.isPlayerInClan(sourcePlayer))
						ClanManager.removeHumanity(ClanManager.getClanNameFromPlayer(sourcePlayer));
					else
						data.removeHumanity(10);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// The skill is chosen by the killer's held item at the moment of death. ItemSword or
			// ItemMelee raises sword skill, and ItemGun raises gun skill.
			if (sourcePlayer.func_70694_bm() != null) {
				
				if ((sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemSword) || (sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemMelee))
					data.addSwordSkill(1);
				
				if (sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemGun)
					data.addGunSkill(1);
			}
			
			// Shield skill rises only when the killer's func_110143_aJ() is below 20.
			if (sourcePlayer.func_110143_aJ() < 20f)
				data.addShieldSkill();

		}
		
		if ((event.entity instanceof EntityPlayer)) {
			CommonPlayerData data = CommonPlayerData.get((EntityPlayer) event.entity);
			
			if (data.getBottleCaps() != 0) {
				// The roll is a whole percentage from 1 to 80.
				int randomNum = 1 + (int)(Math.random() * 80.0D);
				
				// Integer division drops the remainder first. With 250 caps and a roll of 40, (250
				// / 100) * 40 takes 80. With fewer than 100 caps, nothing is taken.
				int takenBottlecaps = (data.getBottleCaps() / 100) * randomNum;
				
				EntityPlayer thePlayer = ((EntityPlayer)event.entity);
				thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + "-" + takenBottlecaps + EnumChatFormatting.GRAY + " bottlecaps"));
				
				// The taken caps are dropped as one item stack at the dead player's position, and
				// then subtracted from the stored total.
				EntityItem item = new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(ItemManager.itemBottleCap, takenBottlecaps));
				event.entity.field_70170_p.func_72838_d(item);
				
				data.setBottleCaps(data.getBottleCaps() - takenBottlecaps);
			}
		}
	}
	
	/**
	 * Interacting with a dropped item hands its stack straight to the player's inventory through
	 * func_70441_a.
	 */
	@SubscribeEvent
	public void onEntityInteract(EntityInteractEvent event) {
		if ((event.target instanceof EntityItem) && (event.entityPlayer != null)) {
			EntityItem theItem = ((EntityItem)event.target);
			EntityPlayer thePlayer = event.entityPlayer;
			thePlayer.field_71071_by.func_70441_a(theItem.func_92059_d());
		}
	}
	
	/**
	 * Whenever func_72820_D() exceeds 24000 on a world tick, it is reset to 0.
	 */
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.world.func_72820_D() > 24000L)
			event.world.func_72877_b(0L);
	}
	
	/**
	 * Checks run in this order: the safezone cancel, player-specific damage rules, the trader mob
	 * cancel, melee or gun attacker effects, and finally blood particles. A return after the
	 * safezone or same-clan cancel skips every later step.
	 */
	@SubscribeEvent
	public void onEvent(LivingHurtEvent event)
	{
		
		// Rolled once per hurt event, and used only in the EntityInfected branch.
		double infectionRoll = Math.random();
	    
		if (event.entity instanceof EntityPlayer) {
			EntityPlayer theAttackedPlayer = (EntityPlayer) event.entity;
			CommonPlayerData data = CommonPlayerData.get(theAttackedPlayer);

			try {
				// A player inside a SAFEZONE zone with no safe zone time left takes no damage.
				// IOException from the zone lookup is printed, and the hit then continues.
				if (ZoneManager.isPlayerInZone(theAttackedPlayer, EnumZoneType.SAFEZONE) && data.getSafeZoneTime() <= 0) {
					event.setCanceled(true);
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// The source is compared by reference with DamageSource.field_76379_h, and the player
			// must have the field_75099_e flag set.
			if ((event.source == DamageSource.field_76379_h) && (event.isCancelable()) && (((EntityPlayerMP) event.entity).field_71075_bZ.field_75099_e)) {
				// Needs field_70143_R of at least 5 and at least 0.5 damage. On the client side
				// the setting is ignored, while on the server enableLegBreaking must be true.
				if (event.entity.field_70143_R >= 5.0F && event.ammount >= 0.5D && (FMLCommonHandler.instance().getSide().isClient() ||
						(FMLCommonHandler.instance().getSide().isServer() && ServerVariables.enableLegBreaking == true))) {
					event.entity.field_70170_p.func_72956_a(event.entity, "deci:mob.human.legbreak", 0.1F, 0.5F);
					data.setConditionBrokenleg(true);
					((EntityPlayerMP) event.entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 1, true));
				}
			}
			else if (event.source.func_76346_g() instanceof EntityInfected) {
				// The vest divides the damage by its defence value. With defence 4, a 10-point hit
				// becomes 2.5.
				if (data.getVest() != null) {
					ItemArmorDeci theArmor = (ItemArmorDeci)data.getVest().func_77973_b();
					event.ammount = (event.ammount / theArmor.getDefenceValue());
					// The infection roll is divided by a quarter of the vest's defence value. A
					// defence value of 8 halves the roll, so any raw roll below 0.16 now passes the 0.08
					// check below.
					infectionRoll = infectionRoll / (theArmor.getDefenceValue() / 4);
				}
				
				// On the effective server side, infection depends on enableInfection and grants no
				// achievement. On the other side, the message, achievement and infection apply
				// whenever the roll passes.
				if (infectionRoll < 0.08D)
					if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
						if (ServerVariables.enableInfection) {
						    ((EntityPlayerMP) event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You've been bitten!"));
						    data.setConditionInfected(true);
						}
					} else {
						((EntityPlayerMP) event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You've been bitten!"));
						AchievementManager.tryAchievement(((EntityPlayerMP) event.entity), AchievementManager.achivementCondition_Infected);
					    data.setConditionInfected(true);
					}
			}
						
			else if (event.source.func_76346_g() instanceof EntityPlayer) {				
				CommonPlayerData theirData = CommonPlayerData.get(((EntityPlayer)event.source.func_76346_g()));
				
				// Every player-on-player hit restarts both timers at 300. A player who logs in with
				// a positive timer is handled in playerLogin.
				data.setpvpTimer(300);
				theirData.setpvpTimer(300);
				
				EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();
				
				// In player-versus-player hits, the vest divides damage exactly as for infected
				// attackers, before any weapon checks.
				if (data.getVest() != null) {
					ItemArmorDeci theArmor = (ItemArmorDeci) (data.getVest().func_77973_b());
					event.ammount = (event.ammount / theArmor.getDefenceValue());
				}
						
				if (attacker.func_70694_bm() != null) {
				
					// Only gun hits trigger the suicide vest, the riot shield and bleeding. Other
					// held items and empty hands just broadcast the hurt sound.
					if (attacker.func_70694_bm().func_77973_b() instanceof ItemGun) {
						
						if (data.getVest() != null) {
							if (data.getVest().func_77973_b() == ItemManager.itemSuicideVest) {
								// Gives the victim upward motion of 2.0 and plays the explosion
								// sound four times.
								theAttackedPlayer.field_70181_x = 2.0D;
								theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0F, 1.0F);
								theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0F, 1.0F);
								theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0F, 1.0F);
								theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0F, 1.0F);
								// Five explosions of strength 2, with the flag argument false. One
								// is centred on the victim and four are at offsets of 3 blocks
								// around them.
								theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v, 2.0F, false);
								theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t + 3.0D, theAttackedPlayer.field_70163_u + 3.0D, theAttackedPlayer.field_70161_v, 2.0F, false);
								theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t + 3.0D, theAttackedPlayer.field_70163_u - 1.0D, theAttackedPlayer.field_70161_v, 2.0F, false);
								theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t - 3.0D, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v + 3.0D, 2.0F, false);
								theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t - 3.0D, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v - 3.0D, 2.0F, false);
								
								// Players with field_75098_d survive the blast. All others take
								// 100 damage from the suicideVest source.
								if (!theAttackedPlayer.field_71075_bZ.field_75098_d)
								    theAttackedPlayer.func_70097_a(DamageSourceManager.suicideVest, 100);
							}
						}
																
						// Holding a riot shield in defence costs it 1 durability and cuts the
						// vest-reduced damage to a quarter, so 8 becomes 2. A held shield not in
						// defence still gets the hurt sound rather than the death sound.
						if (theAttackedPlayer.func_70694_bm() != null && theAttackedPlayer.func_70694_bm().func_77973_b() instanceof ItemRiotshield) {
							ItemRiotshield theRiotshield = (ItemRiotshield) theAttackedPlayer.func_70694_bm().func_77973_b();
							if (theRiotshield.isHoldingInDefence(theAttackedPlayer.func_70694_bm())) {	
							    theAttackedPlayer.func_70694_bm().func_77972_a(1, theAttackedPlayer);
								event.ammount = (event.ammount / 4.0F);
							}
							
							Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
							
						} else {
							// When not shielded, the death sound is broadcast. Bleeding is set
							// with a 10% chance, and only outside the server side.
							Decimation.mainNetworkChannel.sendToAll(new Message_DeathSound(event.entityLiving.func_145782_y()));
							
							double probability = Math.random();
							
							if (FMLCommonHandler.instance().getSide().isServer()) {
			                    EntityPlayerMP theTarget = (EntityPlayerMP) event.entity;
			                    EntityPlayerMP mp = (EntityPlayerMP) event.source.func_76346_g();	                    
							} else 	if (probability < 0.1D)
								     data.setConditionBleeding(true);
						}
					} else {
						Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
					}
				} else {
					Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
				}
			}
		}		
		
		// Trader mobs are marked cancelled here, but the melee and gun steps below still run. The
		// mark does suppress the blood particles at the end.
		if (event.entityLiving instanceof EntityTraderMob) {
			event.setCanceled(true);
		}

		// Applies per-weapon effects whenever a player is the attacker, whatever the victim is.
		if (event.source.func_76346_g() instanceof EntityPlayer) {
			EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();
			if ((attacker.func_70694_bm() != null) && (attacker.func_70694_bm().func_77973_b() instanceof ItemMelee)) {		

				if (event.entity instanceof EntityPlayer) {
					EntityPlayer theDefender = (EntityPlayer) event.entity;					
					
					try {
						// Melee hits between two members of the same clan are cancelled, and the
						// return skips the blood particles. IOException is printed, and the hit
						// then goes on.
						if ((ClanManager.isPlayerInClan(attacker) && ClanManager.isPlayerInClan(theDefender)) && ClanManager.getClanNameFromPlayer(attacker).equals(ClanManager.getClanNameFromPlayer(theDefender))) {
							event.setCanceled(true);
							return;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}			
				
				attacker.func_130014_f_().func_72956_a(attacker, "deci:mob.impact", 1F, 1F);
				
				ItemMelee meleeWeapon = (ItemMelee) attacker.func_70694_bm().func_77973_b();
				
				// Melee damage is taken directly from health with func_70606_j, as well as the
				// event's own damage amount. The weapon then loses 1 durability.
				event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() - meleeWeapon.getDamageValue());
				
				attacker.func_70694_bm().func_77972_a(1, attacker);
				
 				if (meleeWeapon instanceof ItemChainsaw) {
					ItemChainsaw theChainsaw = (ItemChainsaw) meleeWeapon;
					
					if (theChainsaw.playerHasFuel(attacker) && theChainsaw.isOn(attacker.func_70694_bm())) {							
						// A running chainsaw with fuel takes 4 more health directly, on top of the
						// melee damage value.
						event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() - 4f);
					}
				}
			} else {
				if ((attacker.func_70694_bm() != null) && (attacker.func_70694_bm().func_77973_b() instanceof ItemGun)) {
					EntityLivingBase e = event.entityLiving;
					
					// The distance is the sum of the absolute axis differences, not a
					// straight-line distance. Offsets of 1, 0.5 and 0.3 give 1.8, which counts as
					// close.
					double distance = (Math.abs(attacker.field_70165_t - e.field_70165_t) 
				                     + Math.abs(attacker.field_70163_u - e.field_70163_u) 
				                     + Math.abs(attacker.field_70161_v - e.field_70161_v));
					
					if (distance < 2) {
						ItemStack stack = attacker.func_70694_bm();
						ItemGun gun = (ItemGun) stack.func_77973_b();
						
						// Blood on the gun rises by 1 per close hit and stops at 7.
						if (gun.getBloodAmount(stack) < 7) {
							gun.setBloodAmount(stack, gun.getBloodAmount(stack) + 1);
						}
					}
				}
			}
		}

		// Whatever is hurt by an attacker bleeds: a spray from its body and a pool at its feet.
		if (!event.isCanceled() && event.source.func_76346_g() != null) {
			// The spray is placed at half the entity's field_70131_O above its base position. The
			// pool is placed at the base position.
			Decimation.mainNetworkChannel.sendToAll(new Message_Particle("Blood", event.entity.field_70165_t, event.entity.field_70163_u + event.entity.field_70131_O / 2, event.entity.field_70161_v));
			Decimation.mainNetworkChannel.sendToAll(new Message_Particle("GroundBlood", event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v));
		}
	}
	
	/**
	 * Applies the trader-mob and safezone cancels at the attack stage, matching the first checks
	 * of the LivingHurtEvent handler.
	 */
	@SubscribeEvent
	public void onEntityHurt(LivingAttackEvent event)
	{
		if (event.entityLiving instanceof EntityTraderMob) {
			event.setCanceled(true);
		}
		
		// Same safezone rule as in the hurt handler: inside a SAFEZONE zone with time at or below
		// 0, the attack is cancelled.
		if (event.entityLiving instanceof EntityPlayer) {
			CommonPlayerData data = CommonPlayerData.get((EntityPlayer) event.entityLiving);
			
			try {
				if (ZoneManager.isPlayerInZone(((EntityPlayer)event.entityLiving), EnumZoneType.SAFEZONE)) {
					if (data.getSafeZoneTime() <= 0) {
						event.setCanceled(true);
						return;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * On the server side, pickups by players without field_75098_d are cancelled. The bottlecap
	 * and supply-drop checks below still run after that cancel.
	 */
	@SubscribeEvent
	public void onItemPickup(EntityItemPickupEvent event) {
		if (event.entity instanceof EntityPlayer) {
			if (!(event.entityPlayer.field_71075_bZ.field_75098_d) && (FMLCommonHandler.instance().getSide().isServer()))
			    event.setCanceled(true);
			
			// Bottlecaps go into the player's stored total rather than the inventory. The count is
			// added and synced, and the player is told how many were gained.
			if (event.item.func_92059_d().func_77973_b() == ItemManager.itemBottleCap && !((EntityPlayer)event.entity).field_71075_bZ.field_75098_d) {
			    if (event.item.func_92059_d().field_77994_a > 0) {
					CommonPlayerData data = CommonPlayerData.get(event.entityPlayer);
					data.addBottleCaps(event.item.func_92059_d().field_77994_a);
					data.sync();
					
					int stackSize = event.item.func_92059_d().field_77994_a;
					
					EntityPlayer thePlayer = ((EntityPlayer)event.entity);
					thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "+" + stackSize + EnumChatFormatting.GRAY + " bottlecaps"));
					
					// Setting the stack size to 0 after counting means the same stack cannot be
					// credited again.
					event.item.func_92059_d().field_77994_a = 0;
					
			        event.entity.field_70170_p.func_72956_a(event.entity, "deci:misc.bottlecap.pickup", 2.0F, 1.0F);
			    }
			}
			
			// For players without field_75098_d, a supply-drop item entity has func_70106_y()
			// called on it when touched.
			if (event.item.func_92059_d().func_77973_b() == Item.func_150898_a(BlockManager.blockSupplyDrop) && !((EntityPlayer)event.entity).field_71075_bZ.field_75098_d) {
				event.item.func_70106_y();
			}
		}
	}
}
