// Stand-in for Minecraft 1.7.10's net.minecraft.client.network.NetHandlerPlayClient (the client's side of a connection to a
// dedicated server: the join, chat lines, sounds, the mods' channels, the kick).
package net.minecraft.client.network;

import java.io.DataInputStream;
import java.io.IOException;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class NetHandlerPlayClient implements NetworkManager.Handler {
	private final Minecraft mc;
	private final GuiScreen parent;
	private final NetworkManager manager;

	public NetHandlerPlayClient(Minecraft mc, GuiScreen parent, NetworkManager manager) {
		this.mc = mc;
		this.parent = parent;
		this.manager = manager;
	}

	public void received(int id, DataInputStream in) throws IOException {
		switch (id) {
			// A flat world of the client's own, no blocks or other entities from the server; our player has the server's entity id.
			case NetworkManager.JOIN: mc.enterWorld(new World(true) {}, in.readInt(), in.readDouble(), in.readDouble(), in.readDouble(), 0, 0); break;
			case NetworkManager.CHAT: mc.field_71439_g.func_145747_a(new ChatComponentText(in.readUTF())); break;
			case NetworkManager.CUSTOM: SimpleNetworkWrapper.received(in.readUTF(), NetworkManager.readBytes(in), Side.CLIENT, null); break;
			case NetworkManager.SOUND: {
				ResourceLocation sound = new ResourceLocation(in.readUTF());
				double x = in.readDouble(), y = in.readDouble(), z = in.readDouble();
				mc.func_147118_V().func_147682_a(new PositionedSoundRecord(sound, in.readFloat(), in.readFloat(), (float) x, (float) y, (float) z));
				break;
			}
			case NetworkManager.DISCONNECT: manager.func_150718_a(in.readUTF()); break;
		}
	}

	/** Out of the world, to the disconnected screen with the reason. */
	public void disconnected(String reason) {
		mc.leaveWorld();
		mc.func_147108_a(new GuiDisconnected(parent, "Connection Lost", new ChatComponentText(reason)));
	}
}
