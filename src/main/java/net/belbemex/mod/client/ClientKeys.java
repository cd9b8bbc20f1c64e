package net.belbemex.mod.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.belbemex.mod.utilities.net.Message_KeyboardInput;
import net.belbemex.mod.utilities.net.gun.MessageReload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

/**
 * Registers the mod's key bindings. On each client tick it applies the local effects of pressed
 * keys and sends every press to the server.
 */
public class ClientKeys {

	/**
	 * A HashMap, so bindings pressed in the same tick are handled in no fixed order.
	 */
	private static final Map<KeyBinding, Message_KeyboardInput.Type> typeMap = new HashMap<>();

	public static KeyBinding keyGUI;
	public static KeyBinding keyStats;
	public static KeyBinding keyWhistle;
	public static KeyBinding keyCrouch, keyProne;
	public static KeyBinding fireMode;
	public static KeyBinding keyReload;
	public static KeyBinding keyGesture_Surrender, keyGesture_Wave, keyGesture_Clap, keyAttach;

	public static void init() {
		reg(keyWhistle = new KeyBinding("key.decimation.whistle.desc", Keyboard.KEY_F, "key.decimation.category"), Message_KeyboardInput.Type.WHISTLE);
		reg(keyGUI = new KeyBinding("key.decimation.gui.cancelgui", Keyboard.KEY_O, "key.decimation.category"), Message_KeyboardInput.Type.CANCEL_GUI);
		reg(keyStats = new KeyBinding("key.decimation.gui.ingamestats", Keyboard.KEY_G, "key.decimation.category"), Message_KeyboardInput.Type.SHOW_STATS);
		reg(keyCrouch = new KeyBinding("key.decimation.gui.crouch", Keyboard.KEY_C, "key.decimation.category"), Message_KeyboardInput.Type.CROUCH);
		reg(keyProne = new KeyBinding("key.decimation.gui.prone", Keyboard.KEY_Z, "key.decimation.category"), Message_KeyboardInput.Type.PRONE);
		reg(fireMode = new KeyBinding("key.decimation.gui.firemode", Keyboard.KEY_X, "key.decimation.category"), Message_KeyboardInput.Type.FIREMODE);
		reg(keyReload = new KeyBinding("key.decimation.gui.reload", Keyboard.KEY_R, "key.decimation.category"), Message_KeyboardInput.Type.RELOAD);
		reg(keyGesture_Surrender = new KeyBinding("key.decimation.gui.gesture.surrender", Keyboard.KEY_LBRACKET, "key.decimation.category"), Message_KeyboardInput.Type.GESTURE_SURRENDER);
		reg(keyGesture_Wave = new KeyBinding("key.decimation.gui.gesture.wave", Keyboard.KEY_RBRACKET, "key.decimation.category"), Message_KeyboardInput.Type.GESTURE_WAVE);
		reg(keyGesture_Clap = new KeyBinding("key.decimation.gui.gesture.clap", Keyboard.KEY_SEMICOLON, "key.decimation.category"), Message_KeyboardInput.Type.GESTURE_CLAP);
		reg(keyAttach = new KeyBinding("key.decimation.gui.attach", Keyboard.KEY_I, "key.decimation.category"), Message_KeyboardInput.Type.ATTACH);

		// An instance is registered because clientTick is an instance method.
		FMLCommonHandler.instance().bus().register(new ClientKeys());
	}

	/**
	 * Registers the binding with the game and records which message type a press of it sends.
	 */
	private static void reg(KeyBinding kb, Message_KeyboardInput.Type type) {
		ClientRegistry.registerKeyBinding(kb);
		typeMap.put(kb, type);
	}

	@SubscribeEvent
	@SuppressWarnings("unused")
	public void clientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase is handled, so each press is processed once per tick.
		if (event.phase != TickEvent.Phase.END) return;
		// With no player there is no player data to read or change.
		if (Minecraft.func_71410_x().field_71439_g == null) return;
		CommonPlayerData data = CommonPlayerData.get(Minecraft.func_71410_x().field_71439_g);
		// The old stance is saved before any toggle below, so a change made this tick shows as
		// previous vs current.
		data.setPrevStance(data.getStance());

		typeMap.forEach((keyBinding, type) -> {
			if (keyBinding.func_151468_f()) {
				if (type == Message_KeyboardInput.Type.CANCEL_GUI) {
					ClientVariables.ingameGUI = !ClientVariables.ingameGUI;
				}
				if (type == Message_KeyboardInput.Type.RELOAD) {
					EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

					// reload isn't already ongoing
					if (!data.reloading()) {

						// actually has gun
						if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
							ItemStack stack = player.func_71124_b(0);
							ItemGun gun = (ItemGun) stack.func_77973_b();
							boolean found = false;
							for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
								ItemStack it = player.field_71071_by.func_70301_a(i);

								// has ammo
								if (it != null && it.func_77973_b() instanceof ItemAmmo) {

									// for all types of stackable ammo
									for (int x = 0; x < gun.ammo.length; x++) {

										// search for matches
										if(gun.ammo[x] == it.func_77973_b()) {

											// reload speedloader
											if (gun.ammo[x].type == AmmoType.bullet) {

												// Loose bullets may fill one round past the magazine
												// size unless the gun is open-bolt. With a max of
												// 30, a closed-bolt gun takes rounds up to 31 and an
												// open-bolt gun up to 30.
												if (gun.getAmmoCount(stack) < gun.getMaxAmmo(stack) + (gun.stats.openBolt ? 0 : 1)) {
													found = true;
													// This break leaves only the ammo-type loop; the
													// found check below leaves the slot loop.
													break;
												}
											} else // reload stripper clip
												if (gun.ammo[x].type == AmmoType.sclip) {

													// A stripper clip qualifies only if its full load
													// fits. With a max of 30 and a 5-round clip, 25
													// loaded qualifies and 26 does not.
													if (gun.getAmmoCount(stack) + gun.ammo[x].maxAmmo <= gun.getMaxAmmo(stack)) {
														found = true;
														break;
													}
												} else // reload single item
												{
													// Any other matching ammo qualifies while it holds
													// at least one round.
													if (((ItemAmmo) it.func_77973_b()).getAmmo(it) > 0) {
														found = true;
														break;
													}
												}
										}
									}
								}
								if (found) {
									break;
								}
							}

							// The reload message and animation need both matching ammo and a
							// first-person renderer. If either is missing, nothing is sent here.
							if (found && RenderGun.fpRG != null) {
								Decimation.mainNetworkChannel.sendToServer(new MessageReload(2));
								RenderGun.fpRG.anim = Animation.readAnim(new ResourceLocation("deci:animations/" + gun.resourceName + "/" + gun.resourceName + "Reload1.anib"));
								RenderGun.fpRG.anim.active = true;
								RenderGun.fpRG.anim.reload = true;
								// Starting a reload leaves sighted state 1.
								if (data != null && data.getSighted() == 1) {
									data.setSighted(0);
								}
							}
						}
					}
				}
				if (type == Message_KeyboardInput.Type.FIREMODE) {
					EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
					if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
						ItemGun gun = (ItemGun) player.func_71124_b(0).func_77973_b();
						int md = gun.getMode(player.func_71124_b(0));
						// Cycles through the fire modes and wraps after the last one. With three
						// modes: 0, 1, 2, 0.
						player.func_71124_b(0).field_77990_d.func_74768_a("mode", (md < gun.stats.fireModes.length - 1 ? md + 1 : 0));
						player.func_85030_a("deci:fireMode", 1.0F, 1.0F);
					}
				}
				if (type == Message_KeyboardInput.Type.SHOW_STATS) {
					ClientVariables.ingameStats = !ClientVariables.ingameStats;
				}
				if (type == Message_KeyboardInput.Type.PRONE) {
					// Prone and crouch each toggle against stance 0. Pressing one while in the
					// other switches straight across, so crouch from stance 2 gives 1.
					data.setStance(data.getStance() == 2 ? 0 : 2);
					data.sync(true);
				}
				if (type == Message_KeyboardInput.Type.CROUCH) {
					data.setStance(data.getStance() == 1 ? 0 : 1);
					data.sync(true);
				}
				// Every press is sent, including those already handled locally above.
				Decimation.mainNetworkChannel.sendToServer(new Message_KeyboardInput(type));
			}
		});
	}
}
