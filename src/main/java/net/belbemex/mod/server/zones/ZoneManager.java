package net.belbemex.mod.server.zones;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.living.EntityInfected;
import net.belbemex.mod.utilities.net.Message_DeleteMilitaryZones;
import net.belbemex.mod.utilities.net.Message_DeleteRadiationZones;
import net.belbemex.mod.utilities.net.Message_DeleteSafeZones;
import net.belbemex.mod.utilities.net.Message_DeleteScaryZones;
import net.belbemex.mod.utilities.net.Message_GetMilitaryZones;
import net.belbemex.mod.utilities.net.Message_GetRadiationZones;
import net.belbemex.mod.utilities.net.Message_GetSafeZones;
import net.belbemex.mod.utilities.net.Message_GetScaryZones;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Zones are boxes listed in decimation_zones.properties in the working directory, one a line:
 * the type, then two opposite corner blocks as x/y/z (what /deci pos1 and pos2 print), e.g.
 * "SAFEZONE 100/60/-20 140/90/20". Both corners are inside the zone. Blank lines are skipped. The
 * file is read again whenever it changes, so edits apply at once; without it there are no zones.
 */
public class ZoneManager
{
	public static final String ZONE_FILE = "decimation_zones.properties";

	/**
	 * How far around a zone counts as near it.
	 */
	public static final int NEAR_DISTANCE = 16;

	private static List<String> lines;
	private static long readAt;

	/**
	 * The zones of a type, each as {minX, minY, minZ, maxX, maxY, maxZ}.
	 */
	public static List<int[]> getZones(EnumZoneType type) throws IOException
	{
		List<int[]> zones = new ArrayList<int[]>();
		File file = new File(ZONE_FILE);
		if (!file.exists())
			return zones;

		// Players are checked several times a tick, so the lines are read again only when the file changes.
		if (file.lastModified() != readAt)
		{
			lines = Files.readAllLines(file.toPath());
			readAt = file.lastModified();
		}
		for (String line : lines)
		{
			String[] parts = line.trim().split("\\s+");
			if (parts.length < 3 || !parts[0].equalsIgnoreCase(type.name()))
				continue;

			String[] a = parts[1].split("/");
			String[] b = parts[2].split("/");
			int[] zone = new int[6];
			for (int i = 0; i < 3; i++)
			{
				zone[i] = Math.min(Integer.parseInt(a[i]), Integer.parseInt(b[i]));
				zone[i + 3] = Math.max(Integer.parseInt(a[i]), Integer.parseInt(b[i]));
			}
			zones.add(zone);
		}
		return zones;
	}

	/**
	 * True when the entity's position is inside a zone of the type grown by margin blocks on
	 * every side.
	 */
	private static boolean isInZone(Entity entity, EnumZoneType type, int margin) throws IOException
	{
		for (int[] zone : getZones(type))
		{
			if (entity.field_70165_t >= zone[0] - margin && entity.field_70165_t < zone[3] + 1 + margin
					&& entity.field_70163_u >= zone[1] - margin && entity.field_70163_u < zone[4] + 1 + margin
					&& entity.field_70161_v >= zone[2] - margin && entity.field_70161_v < zone[5] + 1 + margin)
				return true;
		}
		return false;
	}

	public static boolean isEntityInZone(Entity entity, EnumZoneType type) throws IOException
	{
		return isInZone(entity, type, 0);
	}

	public static boolean isPlayerInZone(EntityPlayer player, EnumZoneType type) throws IOException
	{
		return isInZone(player, type, 0);
	}

	public static boolean isInfectedInZone(EntityInfected infected, EnumZoneType type) throws IOException
	{
		return isInZone(infected, type, 0);
	}

	/**
	 * True inside a zone of the type or within NEAR_DISTANCE blocks of it.
	 */
	public static boolean isPlayerNearZone(EntityPlayer player, EnumZoneType type) throws IOException
	{
		return isInZone(player, type, NEAR_DISTANCE);
	}

	/**
	 * Sends every player the zones: first each type's clear, then one message per zone.
	 */
	public static void refreshZones() throws IOException
	{
		Decimation.mainNetworkChannel.sendToAll(new Message_DeleteSafeZones(0));
		Decimation.mainNetworkChannel.sendToAll(new Message_DeleteRadiationZones(0));
		Decimation.mainNetworkChannel.sendToAll(new Message_DeleteScaryZones(0));
		Decimation.mainNetworkChannel.sendToAll(new Message_DeleteMilitaryZones(0));

		for (int[] zone : getZones(EnumZoneType.SAFEZONE))
			Decimation.mainNetworkChannel.sendToAll(new Message_GetSafeZones(0, zone));
		for (int[] zone : getZones(EnumZoneType.RADIATION))
			Decimation.mainNetworkChannel.sendToAll(new Message_GetRadiationZones(0, zone));
		for (int[] zone : getZones(EnumZoneType.SCARY))
			Decimation.mainNetworkChannel.sendToAll(new Message_GetScaryZones(0, zone));
		for (int[] zone : getZones(EnumZoneType.MILITARY))
			Decimation.mainNetworkChannel.sendToAll(new Message_GetMilitaryZones(0, zone));
	}
}
