// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP (the client's own player, linked to
// its player on the server: chat it gets is printed, closing a screen closes the server's container too).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
	private final StatFileWriter stats = new StatFileWriter();

	public EntityClientPlayerMP(Minecraft mc, World world, Session session) {
		super(mc, world, session);
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println("[" + func_70005_c_() + "] " + EnumChatFormatting.func_110646_a(message.getText()));
	}

	public StatFileWriter func_146107_m() {
		return stats;
	}

	/** The forward key gives our player's forward input; while it rides, the input goes to its player on the server
	 * (Minecraft's input packet), which steers the mount. */
	public void func_70636_d() {
		field_70701_bs = field_71159_c.field_71474_y.field_74351_w.func_151470_d() ? 1.0F : 0.0F;
		super.func_70636_d();
		EntityPlayerMP server = field_71159_c.serverPlayer();
		if (server != null && field_70154_o != null) server.field_70701_bs = field_70701_bs;
		// The sneak key, held, makes our player sneak, also on the server (Minecraft's entity action packet).
		func_70095_a(field_71159_c.field_71474_y.field_74311_E.func_151470_d());
		if (server != null && server.func_70093_af() != func_70093_af()) field_71159_c.onServer(() -> server.func_70095_a(func_70093_af()));
	}

	/** Closes the open screen: the server player's container is closed, then the client's. */
	public void func_71053_j() {
		EntityPlayerMP server = field_71159_c.serverPlayer();
		if (server != null) field_71159_c.onServer(server::closeScreen);
		field_71071_by.func_70437_b(null);
		field_71159_c.func_147108_a(null);
		field_71070_bA = field_71069_bz;
	}
}
