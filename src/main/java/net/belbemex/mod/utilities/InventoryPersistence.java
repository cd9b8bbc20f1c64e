/*
 * Saves the local player's worn items to one file and later dresses the menu's fake player from
 * it. persistInventory builds one compound with a sub-compound per place and writes it.
 * injectPersistedInventory reads that compound back into the factory's player by the same keys, so
 * a key renamed on one side must be renamed on the other. Writing and reading use matching calls
 * of CompressedStreamTools, and the two must change together.
 */
package net.belbemex.mod.utilities;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.belbemex.mod.client.gui.api.player_factory.FakePlayerFactory;
import net.belbemex.mod.common.CommonPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps what the local player wears (armour, backpack, mask and vest) in the config directory,
 * so the main menu's model is dressed the same way. ClientEvents saves it when the pause menu opens.
 */
public class InventoryPersistence {

	private static final String FILE_NAME = "decimation_menu_inventory.dat";

	public static void persistInventory(File configDir, EntityPlayer player) {
		CommonPlayerData data = CommonPlayerData.get(player);
		NBTTagCompound tag = new NBTTagCompound();
		// The four armour slots are stored as armor0 to armor3 with their index kept, so each item
		// goes back to the same slot on load.
		for(int i = 0; i < 4; i++) {
			tag.func_74782_a("armor" + i, write(player.field_71071_by.field_70460_b[i]));
		}
		tag.func_74782_a("backpack", write(data.getBackpack()));
		tag.func_74782_a("mask", write(data.getMask()));
		tag.func_74782_a("vest", write(data.getVest()));

		// Opening the output stream replaces the previous file; an IOException is only printed, so
		// a failed save does not stop the game.
		try(DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(configDir, FILE_NAME)))) {
			CompressedStreamTools.func_74800_a(tag, out);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty place is still written, as an empty compound, so every key is present in the file.
	 */
	private static NBTTagCompound write(ItemStack stack) {
		NBTTagCompound tag = new NBTTagCompound();
		if(stack != null) {
			stack.func_77955_b(tag);
		}
		return tag;
	}

	/**
	 * Does nothing until something was saved; empty places stay empty.
	 */
	public static void injectPersistedInventory(File configDir, FakePlayerFactory factory) {
		File file = new File(configDir, FILE_NAME);
		if(!file.exists()) {
			return;
		}

		try(DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			NBTTagCompound tag = CompressedStreamTools.func_74794_a(in);
			EntityPlayer player = factory.getPlayer();
			CommonPlayerData data = CommonPlayerData.get(player);
			for(int i = 0; i < 4; i++) {
				// Every armour slot is assigned, so whatever the fake player wore before is
				// replaced by the saved contents.
				player.field_71071_by.field_70460_b[i] = ItemStack.func_77949_a(tag.func_74775_l("armor" + i));
			}
			data.setBackpack(ItemStack.func_77949_a(tag.func_74775_l("backpack")));
			data.setMask(ItemStack.func_77949_a(tag.func_74775_l("mask")));
			data.setVest(ItemStack.func_77949_a(tag.func_74775_l("vest")));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
