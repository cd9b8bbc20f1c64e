package net.belbemex.mod.common.looting;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * The loot table, read from decimation_loot.properties. Each line gives a block's loot:
 *
 *   block[/meta]=maxItems, item weight, item weight, ...
 *
 * e.g. "minecraft:chest=4, minecraft:apple 10, minecraft:bread 5". Names are registry names
 * (domain:name, "minecraft:" when no domain is given). A block without /meta stands for every
 * meta. Blank lines and lines starting with # are skipped; items that are not registered are left
 * out.
 */
public class LootManager
{
	private Map<String, LootCollection> collections = new HashMap<String, LootCollection>();

	/**
	 * Replaces the table with the file's.
	 */
	public void read(Path path) throws IOException
	{
		Map<String, LootCollection> read = new HashMap<String, LootCollection>();
		for (String line : Files.readAllLines(path, StandardCharsets.UTF_8))
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;

			String[] keyValue = line.split("=", 2);
			String[] entries = keyValue[1].split(",");
			LootCollection collection = new LootCollection(Integer.parseInt(entries[0].trim()));
			for (int i = 1; i < entries.length; i++)
			{
				String[] entry = entries[i].trim().split("\\s+");
				String[] id = fullName(entry[0]).split(":", 2);
				Item item = GameRegistry.findItem(id[0], id[1]);
				if (item != null)
					collection.add(item, Integer.parseInt(entry[1]));
			}
			String[] block = keyValue[0].trim().split("/");
			read.put(fullName(block[0]) + (block.length > 1 ? "/" + block[1] : ""), collection);
		}
		collections = read;
	}

	/**
	 * The collection for the block with this meta, else for the block, else null.
	 */
	public LootCollection getCollection(Block block, int meta)
	{
		GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(block);
		if (id == null)
			return null;

		String name = id.modId + ":" + id.name;
		LootCollection collection = collections.get(name + "/" + meta);
		return collection != null ? collection : collections.get(name);
	}

	private static String fullName(String name)
	{
		return name.contains(":") ? name : "minecraft:" + name;
	}
}
