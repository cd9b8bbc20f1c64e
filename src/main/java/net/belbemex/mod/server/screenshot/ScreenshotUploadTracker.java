package net.belbemex.mod.server.screenshot;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.net.Message_Screenshot_Display;
import net.belbemex.mod.utilities.net.Message_Screenshot_Request;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Asks each player's client for a screenshot every INTERVAL, collects the pieces it sends back
 * and shows the finished picture to every op online. Pieces nobody asked for are dropped.
 */
public class ScreenshotUploadTracker
{
	public static final long INTERVAL = 30 * 60 * 1000L;

	private static final Map<EntityPlayer, ScreenshotUploadTracker> trackers = Collections.synchronizedMap(new WeakHashMap<EntityPlayer, ScreenshotUploadTracker>());

	private final WeakReference<EntityPlayerMP> player;
	private long nextRequest = -1;
	private ByteArrayOutputStream upload;

	private ScreenshotUploadTracker(EntityPlayerMP player)
	{
		this.player = new WeakReference<EntityPlayerMP>(player);
	}

	public static void register(EntityPlayerMP player)
	{
		trackers.put(player, new ScreenshotUploadTracker(player));
	}

	public static ScreenshotUploadTracker get(EntityPlayer player)
	{
		return trackers.get(player);
	}

	/**
	 * The first request goes out one INTERVAL after the first tick.
	 */
	public synchronized void tick(long nowMillis)
	{
		if (nextRequest < 0)
			nextRequest = nowMillis + INTERVAL;

		EntityPlayerMP thePlayer = player.get();
		if (nowMillis >= nextRequest && thePlayer != null)
		{
			nextRequest = nowMillis + INTERVAL;
			upload = new ByteArrayOutputStream();
			Decimation.mainNetworkChannel.sendTo(new Message_Screenshot_Request(), thePlayer);
		}
	}

	/**
	 * Adds a piece of the requested screenshot; the last one sends the picture to the ops.
	 */
	public synchronized void onPiece(byte[] data, boolean last)
	{
		if (upload == null)
			return;

		upload.write(data, 0, data.length);
		if (!last)
			return;

		byte[] image = upload.toByteArray();
		upload = null;
		EntityPlayerMP thePlayer = player.get();
		String name = thePlayer != null ? thePlayer.func_70005_c_() : "?";
		MinecraftServer server = MinecraftServer.func_71276_C();
		List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;
		for (EntityPlayerMP op : players)
		{
			if (server.func_71203_ab().func_152603_m().func_152700_a(op.func_70005_c_()) != null)
			{
				op.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Screenshot of " + name));
				Decimation.mainNetworkChannel.sendTo(new Message_Screenshot_Display(image), op);
			}
		}
	}
}
